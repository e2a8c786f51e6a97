package com.selrinex.duet_service.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The service list answer; SubCategoryFragment shows only the services of its first
 * Servicelistdata group.
 */
public class Services {

    @SerializedName("Servicelistdata")
    private List<ServicelistdataItem> servicelistdata;

    public List<ServicelistdataItem> getServicelistdata() {
        return servicelistdata;
    }
}
