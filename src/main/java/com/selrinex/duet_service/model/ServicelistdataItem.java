package com.selrinex.duet_service.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of Servicelistdata; Gson fills its service list from the key Servicelist.
 */
public class ServicelistdataItem {

    @SerializedName("Servicelist")
    private List<ServiceListItem> serviceList;

    public List<ServiceListItem> getServiceList() {
        return serviceList;
    }
}
