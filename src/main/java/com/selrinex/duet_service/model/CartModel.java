/*
 * Gson fills these fields from a JSON response whose keys match the SerializedName values. There
 * are no setters, so the fields are read-only once parsed.
 */
package com.selrinex.duet_service.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartModel {

    @SerializedName("ResponseMsg")
    private String responseMsg;

    @SerializedName("ResponseCode")
    private String responseCode;

    /**
     * CartList and Categories are read as plain strings, not parsed lists.
     */
    @SerializedName("CartList")
    private String cartList;

    @SerializedName("Categories")
    private String categories;

    @SerializedName("Result")
    private String result;

    /**
     * Only the Servicelistdata array is mapped to objects, one ServicelistdataItem per element.
     */
    @SerializedName("Servicelistdata")
    private List<ServicelistdataItem> cartListDetails;

    public String getResponseCode(){
        return responseCode;
    }

    public String getCartList(){
        return cartList;
    }

    public String getCategories(){
        return categories;
    }

    public List<ServicelistdataItem> getCartListDetails(){
        return cartListDetails;
    }

    public String getResponseMsg(){
        return responseMsg;
    }

    public String getResult(){
        return result;
    }
}
