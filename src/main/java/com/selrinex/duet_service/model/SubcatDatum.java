package com.selrinex.duet_service.model;

import com.google.gson.annotations.SerializedName;

/**
 * A sub-category: the fields of a category, plus its own id.
 */
public class SubcatDatum extends ServiceDataItem {

    @SerializedName("subcat_id")
    private String subcatId;

    public String getSubcatId() {
        return subcatId;
    }

    public String getCatid() {
        return getCatId();
    }
}
