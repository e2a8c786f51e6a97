// Billing stand-in for Flutterwave's Rave Android SDK (a billing service is not rebuilt here): no
// payment is taken. It finishes with RESULT_ERROR and a "response" message, unless a test's own
// call to setNextSuccess asked for RESULT_SUCCESS.
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RavePayActivity extends Activity {

    public static final int RESULT_SUCCESS = 111;
    public static final int RESULT_ERROR = 222;
    private static boolean nextSuccess;

    public static void setNextSuccess(boolean success) {
        nextSuccess = success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String reference = getIntent().getStringExtra("txRef");
        setResult(nextSuccess ? RESULT_SUCCESS : RESULT_ERROR, new Intent().putExtra("response", nextSuccess
                ? "{\"status\":\"success\",\"txRef\":\"" + reference + "\"}"
                : "{\"status\":\"error\",\"message\":\"Payment was not completed\"}"));
        nextSuccess = false;
        finish();
    }
}
