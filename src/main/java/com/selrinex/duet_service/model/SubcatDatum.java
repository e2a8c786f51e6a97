package com.selrinex.duet_service.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A sub-category of a category.
 */
public class SubcatDatum implements Serializable {

    @SerializedName("subcat_id")
    private String subcatId;

    @SerializedName("cat_id")
    private String catid;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("img")
    private String img;

    @SerializedName("video")
    private String video;

    public String getSubcatId() {
        return subcatId;
    }

    public String getCatid() {
        return catid;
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
