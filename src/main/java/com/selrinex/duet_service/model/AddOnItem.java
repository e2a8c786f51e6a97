package com.selrinex.duet_service.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An add-on of a category; Serializable so the checked ones travel to CartActivity in the Intent.
 */
public class AddOnItem implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("price")
    private double price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }
}
