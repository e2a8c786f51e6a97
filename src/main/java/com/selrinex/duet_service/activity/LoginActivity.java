/*
 * Entry screen that skips itself when SessionManager already holds a user. Otherwise it checks
 * that both fields are filled and posts mobile and password as JSON. A reply whose Result is
 * "true" (any letter case) stores the returned user and moves on to MainActivity; any other reply
 * shows its ResponseMsg. openMain finishes this screen in both paths, so back from the main screen
 * does not land here.
 */
package com.selrinex.duet_service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrinex.duet_service.R;
import com.selrinex.duet_service.constant.APIClient;
import com.selrinex.duet_service.constant.GetResult;
import com.selrinex.duet_service.model.User;
import com.selrinex.duet_service.utils.SessionManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import ph.talrenor.materialloadingindicator.MaterialCircularIndicator;

import retrofit2.Call;

/**
 * The launcher: goes straight to MainActivity when a user is stored, else signs in by mobile and
 * password.
 */
public class LoginActivity extends BasicActivity {

    SessionManager sessionManager;
    EditText edMobile;
    EditText edPassword;
    MaterialCircularIndicator progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);
        // The check runs before setContentView, so a signed-in user never sees the form.
        if (sessionManager.getUserDetails("") != null) {
            openMain();
            // return keeps the rest of onCreate from touching views that were never inflated.
            return;
        }
        setContentView(R.layout.activity_login);
        edMobile = findViewById(R.id.ed_mobile);
        edPassword = findViewById(R.id.ed_password);
        progressBar = new MaterialCircularIndicator(this);

        findViewById(R.id.btn_signin).setOnClickListener(v -> {
            // Mobile is checked first, and the password only when mobile is filled, so at most one
            // error shows at a time.
            if (edMobile.getText().toString().isEmpty()) {
                edMobile.setError("Enter mobile number");
            } else if (edPassword.getText().toString().isEmpty()) {
                edPassword.setError("Enter password");
            } else {
                loginUser();
            }
        });
    }

    private void loginUser() {
        progressBar.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", edMobile.getText().toString());
            jsonObject.put("password", edPassword.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody bodyRequest = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<JsonObject> call = APIClient.getInterface().loginUser(bodyRequest);
        GetResult getResult = new GetResult();
        getResult.setMyListener(new GetResult.MyListener() {
            @Override
            public void callback(JsonObject result, String callNo) {
                // The indicator closes on every answer, before the result is inspected.
                progressBar.dismiss();
                if (callNo.equalsIgnoreCase("1")) {
                    if (result.get("Result").getAsString().equalsIgnoreCase("true")) {
                        // The stored user is what the getUserDetails check in onCreate finds on
                        // the next start.
                        sessionManager.setUserDetails(new Gson().fromJson(result.get("UserLogin"), User.class));
                        openMain();
                    } else {
                        Toast.makeText(LoginActivity.this, result.get("ResponseMsg").getAsString(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        getResult.callForLogin(call, "1");
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
