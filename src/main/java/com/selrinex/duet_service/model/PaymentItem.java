/*
 * Gson fills the three fields from the keys id, title and attributes, and nothing else sets them;
 * Serializable lets an item travel in an Intent or Bundle.
 */
package com.selrinex.duet_service.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A payment gateway; attributes holds its keys separated by ",".
 */
public class PaymentItem implements Serializable {

    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("attributes")
    private String mAttributes;

    public String getmId() {
        return mId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmAttributes() {
        return mAttributes;
    }
}
