/*
 * Gson fills each field from its service_ key, except that category_id maps to serviceCatId. Lists
 * of these sit in ServicelistdataItem and reach the services list in SubCategoryFragment.
 */
package com.selrinex.duet_service.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A service; the discount is a percentage of the price and serviceTtken the time it takes in minutes.
 */
public class ServiceListItem {

    @SerializedName("service_id")
    private String serviceId;

    @SerializedName("category_id")
    private String serviceCatId;

    @SerializedName("service_title")
    private String serviceTitle;

    @SerializedName("service_sdesc")
    private String serviceSdesc;

    /**
     * Price and discount are doubles, so a missing key leaves 0.0 rather than null.
     */
    @SerializedName("service_price")
    private double servicePrice;

    @SerializedName("service_discount")
    private double serviceDiscount;

    /**
     * Kept as a string, so it is not parsed as a number here.
     */
    @SerializedName("service_ttken")
    private String serviceTtken;

    @SerializedName("service_img")
    private List<String> serviceImg;

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceCatId() {
        return serviceCatId;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public String getServiceSdesc() {
        return serviceSdesc;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public double getServiceDiscount() {
        return serviceDiscount;
    }

    public String getServiceTtken() {
        return serviceTtken;
    }

    public List<String> getServiceImg() {
        return serviceImg;
    }
}
