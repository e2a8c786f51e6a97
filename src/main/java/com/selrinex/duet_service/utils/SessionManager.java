package com.selrinex.duet_service.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.selrinex.duet_service.model.User;

import java.text.DecimalFormat;

/**
 * Keeps the signed-in user and the settings from the home data in SharedPreferences.
 */
public class SessionManager {

    public static String currency = "currency";
    public static String about = "about";
    public static String contact = "contact";
    public static String terms = "terms";
    public static String scharge = "scharge";
    private static final String user = "user";

    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public String getStringData(String key) {
        return preferences.getString(key, "");
    }

    public void setStringData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * An amount in the stored currency, with at most two decimals.
     */
    public String money(double amount) {
        return getStringData(currency) + new DecimalFormat("##.##").format(amount);
    }

    /**
     * The stored user, or null when nobody has signed in.
     */
    public User getUserDetails(String field) {
        return new Gson().fromJson(preferences.getString(user, null), User.class);
    }

    public void setUserDetails(User value) {
        preferences.edit().putString(user, new Gson().toJson(value)).apply();
    }
}
