/*
 * Holds one cart line: the service's title, price, discount, image list, ids, the quantity and the
 * category. The constructor sets all ten fields, and each has a plain getter and setter. It
 * implements Serializable so a whole instance can travel in a Bundle or Intent extra. Prices are
 * kept as doubles, while ids and quantity are kept as strings.
 */
package com.selrinex.duet_service.model;

import java.io.Serializable;
import java.util.List;

public class CartItemModel implements Serializable {
    private String serviceTitle;
    /**
     * Stored as a double alongside servicePrice. No code here combines the two into a final price.
     */
    private double serviceDiscount;
    private double servicePrice;
    /**
     * Serialization succeeds only if the list object passed in is itself serializable, as
     * ArrayList is.
     */
    private List<String> serviceImg;
    private String  serviceId;
    private String serviceSdesc;
    private String serviceTtken;
    private String id;
    /**
     * Kept as text, so callers must parse it before doing arithmetic.
     */
    private String qty;

    private String categoryId;

    /**
     * Parameters are taken in the same order as the fields above. Both doubles sit between the
     * title and the image list, so swapping price and discount still compiles.
     */
    public CartItemModel(
            String serviceTitle,
            double serviceDiscount,
            double servicePrice,
            List<String> serviceImg,
            String serviceId,
            String serviceSdesc,
            String serviceTtken,
            String id,
            String qty,
            String categoryId
    ) {
        this.serviceTitle = serviceTitle;
        this.serviceDiscount = serviceDiscount;
        this.servicePrice = servicePrice;
        this.serviceImg = serviceImg;
        this.serviceId = serviceId;
        this.serviceSdesc = serviceSdesc;
        this.serviceTtken = serviceTtken;
        this.id = id;
        this.qty = qty;
        this.categoryId = categoryId;
    }

    public String getServiceTtken() {
        return serviceTtken;
    }

    public String getId() {
        return id;
    }

    public String getQty() {
        return qty;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public String getServiceSdesc() {
        return serviceSdesc;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also change this object.
     */
    public List<String> getServiceImg() {
        return serviceImg;
    }

    public String getServiceId() {
        return serviceId;
    }

    public double getServiceDiscount() {
        return serviceDiscount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setServiceTtken(String serviceTtken) {
        this.serviceTtken = serviceTtken;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setServiceSdesc(String serviceSdesc) {
        this.serviceSdesc = serviceSdesc;
    }

    public void setServiceImg(List<String> serviceImg) {
        this.serviceImg = serviceImg;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceDiscount(double serviceDiscount) {
        this.serviceDiscount = serviceDiscount;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
