package com.selrinex.duet_service.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as Gson reads it from id, name, email and mobile; SessionManager stores it as
 * JSON, and the fragments send its id as uid.
 */
public class User {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }
}
