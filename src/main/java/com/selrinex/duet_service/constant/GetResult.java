package com.selrinex.duet_service.constant;

import android.util.Log;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a call and hands its JSON answer to the listener under the caller's tag. A failed call is
 * logged and handed on as an error object under the tag "error", so a caller's tag check skips it.
 */
public class GetResult {

    private MyListener myListener;

    public interface MyListener {
        void callback(JsonObject result, String callNo);
    }

    public void setMyListener(MyListener myListener) {
        this.myListener = myListener;
    }

    public void callForLogin(Call<JsonObject> call, String callNo) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    myListener.callback(response.body(), callNo);
                } else {
                    onFailure(call, new Exception("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("GetResult", "call " + callNo + " failed", t);
                JsonObject error = new JsonObject();
                error.addProperty("ResponseCode", "500");
                error.addProperty("Result", "false");
                error.addProperty("ResponseMsg", String.valueOf(t.getMessage()));
                myListener.callback(error, "error");
            }
        });
    }
}
