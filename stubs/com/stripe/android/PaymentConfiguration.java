// Billing stand-in for Stripe's Android SDK (a billing service is not rebuilt here): keeps the
// publishable key that the app hands it.
package com.stripe.android;

import android.content.Context;

public class PaymentConfiguration {

    public static String publishableKey;

    public static void init(Context context, String publishableKey) {
        PaymentConfiguration.publishableKey = publishableKey;
    }
}
