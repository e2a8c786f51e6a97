package com.selrinex.duet_service.constant;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /**
     * The backend's address: this machine unless the system property "baseUrl" or an assignment
     * names another. Images are loaded from baseUrl + "/" + path.
     */
    public static String baseUrl = System.getProperty("baseUrl", "http://localhost:8080");

    public static APIService getInterface() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // Answers on the main thread, as Retrofit does on a phone (off a phone it would not).
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .build();
        return retrofit.create(APIService.class);
    }
}
