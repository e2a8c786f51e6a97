// Billing stand-in for Stripe's Android SDK (a billing service is not rebuilt here): no sheet is
// shown and nothing is paid. It answers Canceled, unless a test's own call to setNextResult set
// the next answer.
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

public class PaymentSheet {

    private static PaymentSheetResult nextResult;
    private final PaymentSheetResultCallback callback;

    public interface PaymentSheetResultCallback {
        void onPaymentSheetResult(PaymentSheetResult result);
    }

    public static class Configuration {
        public final String merchantDisplayName;

        public Configuration(String merchantDisplayName) {
            this.merchantDisplayName = merchantDisplayName;
        }
    }

    public PaymentSheet(ComponentActivity activity, PaymentSheetResultCallback callback) {
        this.callback = callback;
    }

    public static void setNextResult(PaymentSheetResult result) {
        nextResult = result;
    }

    public void presentWithPaymentIntent(String clientSecret, Configuration configuration) {
        PaymentSheetResult result = clientSecret == null || clientSecret.isEmpty()
                ? new PaymentSheetResult.Failed(new IllegalArgumentException("No client secret"))
                : nextResult != null ? nextResult : new PaymentSheetResult.Canceled();
        nextResult = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentSheetResult(result));
    }
}
