/*
 * Runs a Stripe PaymentSheet checkout and hands its outcome back to the activity that started it.
 * onCreate reads the user from the session and the payment item and amount string from the intent.
 * It uses the second comma-separated value of the item's attributes to initialise Stripe,
 * registers the sheet's result callback, and then starts the request. startStripePayment posts the
 * user id and the amount in minor units to the backend, reads client_secret from the reply and
 * presents the sheet. onPaymentSheetResult turns the sheet's outcome into a "Result" extra and
 * finishes.
 */
package com.selrinex.duet_service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.constant.APIClient;
import com.selrinex.duet_service.constant.GetResult;
import com.selrinex.duet_service.model.PaymentItem;
import com.selrinex.duet_service.model.User;
import com.selrinex.duet_service.utils.SessionManager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import ph.talrenor.materialloadingindicator.MaterialCircularIndicator;

import retrofit2.Call;

public class StripeActivity extends AppCompatActivity {

    MaterialCircularIndicator progressBar;

    PaymentSheet paymentSheet;
    double amount = 0.0;

    User user;
    PaymentItem paymentItem;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strippayment_simon);
        progressBar = new MaterialCircularIndicator(StripeActivity.this);
        sessionManager = new SessionManager(StripeActivity.this);
        user = sessionManager.getUserDetails("");
        paymentItem = (PaymentItem) getIntent().getSerializableExtra("detail");
        // The amount arrives as a string; a missing or non-numeric extra makes parseDouble throw
        // here, before any network call.
        amount = Double.parseDouble(getIntent().getStringExtra("amount"));
        // Rounds to minor units, e.g. 19.99 * 100 = 1998.9999999999998, which rounds to 1999. This
        // value is only logged; the request builds its own amount string.
        long finalPrice = Math.round(amount * 100);
        Log.e("toto", "-->" + finalPrice);
        // The attributes string must have at least two comma-separated entries, because index 1 is
        // read below; fewer entries throw IndexOutOfBoundsException.
        final List<String> attList = Arrays.asList(paymentItem.getmAttributes().split(","));
        // The sheet is built in onCreate because the Stripe library registers it with the
        // activity, and that must happen before the activity is started.
        paymentSheet = new PaymentSheet(this, paymentSheetResult -> {
            onPaymentSheetResult(paymentSheetResult);
        });
        // Stripe must be initialised before presentWithPaymentIntent runs in the network callback.
        PaymentConfiguration.init(getApplicationContext(), attList.get(1));

        startStripePayment();
    }

    private void startStripePayment() {
        progressBar.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", user.getId());
            // Locale.US guarantees a '.' separator for the replace, e.g. 19.5 formats as "19.50"
            // and is sent as "1950".
            jsonObject.put("amount", String.format(Locale.US, "%.2f", amount).replace(".", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody bodyRequest = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().getPaymentIntent(bodyRequest);
        GetResult getResult = new GetResult();
        getResult.setMyListener(new GetResult.MyListener() {
            @Override
            public void callback(JsonObject result, String callNo) {
                // The indicator is dismissed before parsing. If the reply lacks client_secret, the
                // JSONException is only printed and no sheet appears.
                progressBar.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String paymentIntentSecret = jsonObject.getString("client_secret");
                    final PaymentSheet.Configuration configuration = new PaymentSheet.Configuration(getString(R.string.app_name));
                    paymentSheet.presentWithPaymentIntent(paymentIntentSecret, configuration);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // The "1" tag comes back as callNo, but the listener above does not check it.
        getResult.callForLogin(call, "1");
    }

    /**
     * Only Completed yields "SUCCESS"; both Canceled and Failed yield "FAILED", and a failure's
     * message goes only to the log.
     */
    private void onPaymentSheetResult(final PaymentSheetResult paymentSheetResult) {
        if (paymentSheetResult instanceof PaymentSheetResult.Completed) {
            Intent intent = new Intent();
            intent.putExtra("Result", "SUCCESS");
            // The result code is RESULT_OK in every branch, so callers must read the "Result"
            // extra to tell success from cancel or failure.
            setResult(RESULT_OK, intent);
            finish();
        } else if (paymentSheetResult instanceof PaymentSheetResult.Canceled) {
            Intent intent = new Intent();
            intent.putExtra("Result", "FAILED");
            setResult(RESULT_OK, intent);
            finish();
        } else if (paymentSheetResult instanceof PaymentSheetResult.Failed) {
            Throwable throwable = ((PaymentSheetResult.Failed) paymentSheetResult).getError();
            String error = throwable.getLocalizedMessage();

            Log.e("STRIPEERROR", error);


            Intent intent = new Intent();
            intent.putExtra("Result", "FAILED");
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
