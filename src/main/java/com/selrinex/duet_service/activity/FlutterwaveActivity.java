/*
 * Starts a Rave (Flutterwave) checkout for a USD amount passed in the intent and reports the
 * outcome back to the caller. onCreate reads the user from SessionManager, parses the amount and
 * splits the PaymentItem attributes into keys before startFlutterwave builds and launches the
 * payment screen. onActivityResult then turns that screen's result into a Result extra of SUCCESS
 * or FAILED and finishes.
 */
package com.selrinex.duet_service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RaveUiManager;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.model.PaymentItem;
import com.selrinex.duet_service.model.User;
import com.selrinex.duet_service.utils.SessionManager;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class FlutterwaveActivity extends AppCompatActivity {

    User user;
    SessionManager sessionManager;
    double amount = 0;
    List<String> attList;
    PaymentItem paymentItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);
        user = sessionManager.getUserDetails("");

        // The amount extra must be a decimal string such as "12.50", giving 12.5; a missing or
        // malformed extra makes parseDouble throw and the activity crash in onCreate.
        amount = Double.parseDouble(getIntent().getStringExtra("amount"));
        paymentItem = (PaymentItem) getIntent().getSerializableExtra("detail");
        Log.v("CHECKAMOUNT", amount + "");

        // attributes hold the public key followed by the encryption key
        attList = Arrays.asList(paymentItem.getmAttributes().split(","));
        // startFlutterwave reads attList entries 0 and 1, so the attributes need at least one
        // comma: "a,b" gives two entries, while a string without a comma gives one and get(1)
        // throws.
        startFlutterwave();
    }

    private void startFlutterwave() {
        // The transaction reference is the user's email, a space and a random UUID, so each launch
        // gets a fresh reference.
        String trans_ref = user.getEmail() + " " + UUID.randomUUID().toString();

        new RaveUiManager(this)
                .setAmount(amount)
                .setCurrency("USD")
                .setEmail(user.getEmail())
                .setfName(user.getName())
                .setlName("")
                .setNarration("Topup")
                .setPublicKey(attList.get(0))
                .setEncryptionKey(attList.get(1))
                .setTxRef(trans_ref)
                .setPhoneNumber(user.getMobile(), true)
                .acceptAccountPayments(true)
                .acceptCardPayments(true)
                .acceptMpesaPayments(true)
                .acceptAchPayments(true)
                .acceptGHMobileMoneyPayments(true)
                .acceptUgMobileMoneyPayments(true)
                .acceptZmMobileMoneyPayments(true)
                .acceptRwfMobileMoneyPayments(true)
                .acceptSaBankPayments(true)
                .acceptUkPayments(true)
                .acceptBankTransferPayments(true)
                .acceptUssdPayments(true)
                .acceptBarterPayments(true)
                .allowSaveCardFeature(true)
                .onStagingEnv(true)
                .withTheme(R.style.FlutterwaveTheme)
                .isPreAuth(true)
                .shouldDisplayFee(true)
                .showStagingLabel(true)
                .initialize();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4199 is the request code used by the Rave payment screen
        if (requestCode == 4199 && data != null) {
            // The response text is only used for the error log below.
            String message = data.getStringExtra("response");
            if (resultCode == RavePayActivity.RESULT_SUCCESS) {

                Intent intent = new Intent();
                intent.putExtra("Result", "SUCCESS");
                setResult(RESULT_OK, intent);
                finish();

            } else if (resultCode == RavePayActivity.RESULT_ERROR) {
                Log.e("FLUTTERWAVEERROR", message);

                Intent intent = new Intent();
                intent.putExtra("Result", "FAILED");
                // A failed payment also returns RESULT_OK; the caller tells the cases apart by the
                // Result extra, not by the result code.
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
