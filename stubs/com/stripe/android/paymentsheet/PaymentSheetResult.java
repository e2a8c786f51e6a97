// Billing stand-in for Stripe's Android SDK: the outcomes of a payment sheet.
package com.stripe.android.paymentsheet;

public abstract class PaymentSheetResult {

    public static class Completed extends PaymentSheetResult {
    }

    public static class Canceled extends PaymentSheetResult {
    }

    public static class Failed extends PaymentSheetResult {
        private final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }
}
