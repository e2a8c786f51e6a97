// Billing stand-in for Flutterwave's Rave Android SDK (a billing service is not rebuilt here): it
// takes the payment's details and starts the stand-in RavePayActivity for a result with request
// code 4199. The options it is given change nothing here.
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;

public class RaveUiManager {

    private final Activity activity;
    private final Intent intent;

    public RaveUiManager(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, RavePayActivity.class);
    }

    public RaveUiManager setAmount(double value) {
        intent.putExtra("amount", value);
        return this;
    }

    public RaveUiManager setCurrency(String value) {
        intent.putExtra("currency", value);
        return this;
    }

    public RaveUiManager setEmail(String value) {
        intent.putExtra("email", value);
        return this;
    }

    public RaveUiManager setfName(String value) {
        return this;
    }

    public RaveUiManager setlName(String value) {
        return this;
    }

    public RaveUiManager setNarration(String value) {
        return this;
    }

    /**
     * The key is dropped here, so a payment runs with no public key at all, whereas the real SDK
     * needs one to reach Flutterwave.
     */
    public RaveUiManager setPublicKey(String value) {
        return this;
    }

    public RaveUiManager setEncryptionKey(String value) {
        return this;
    }

    public RaveUiManager setTxRef(String value) {
        intent.putExtra("txRef", value);
        return this;
    }

    public RaveUiManager setPhoneNumber(String phoneNumber, boolean displayPhoneNumber) {
        return this;
    }

    public RaveUiManager withTheme(int theme) {
        return this;
    }

    public RaveUiManager acceptAccountPayments(boolean value) {
        return this;
    }

    public RaveUiManager acceptCardPayments(boolean value) {
        return this;
    }

    public RaveUiManager acceptMpesaPayments(boolean value) {
        return this;
    }

    public RaveUiManager acceptAchPayments(boolean value) {
        return this;
    }

    public RaveUiManager acceptGHMobileMoneyPayments(boolean value) {
        return this;
    }

    public RaveUiManager acceptUgMobileMoneyPayments(boolean value) {
        return this;
    }

    public RaveUiManager acceptZmMobileMoneyPayments(boolean value) {
        return this;
    }

    public RaveUiManager acceptRwfMobileMoneyPayments(boolean value) {
        return this;
    }

    public RaveUiManager acceptSaBankPayments(boolean value) {
        return this;
    }

    public RaveUiManager acceptUkPayments(boolean value) {
        return this;
    }

    public RaveUiManager acceptBankTransferPayments(boolean value) {
        return this;
    }

    public RaveUiManager acceptUssdPayments(boolean value) {
        return this;
    }

    public RaveUiManager acceptBarterPayments(boolean value) {
        return this;
    }

    public RaveUiManager allowSaveCardFeature(boolean value) {
        return this;
    }

    public RaveUiManager onStagingEnv(boolean value) {
        return this;
    }

    public RaveUiManager isPreAuth(boolean value) {
        return this;
    }

    public RaveUiManager shouldDisplayFee(boolean value) {
        return this;
    }

    public RaveUiManager showStagingLabel(boolean value) {
        return this;
    }

    public void initialize() {
        activity.startActivityForResult(intent, 4199);
    }
}
