/*
 * Gson fills each field from the key named on it, such as cat_id for catId. Serializable lets
 * HomeFragment put a list in a Bundle for DynamicAllFragment, and SubcatDatum extends this class
 * with its own id.
 */
package com.selrinex.duet_service.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A category of services.
 */
public class ServiceDataItem implements Serializable {

    @SerializedName("cat_id")
    private String catId;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("img")
    private String img;

    @SerializedName("video")
    private String video;

    public String getCatId() {
        return catId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }
}
