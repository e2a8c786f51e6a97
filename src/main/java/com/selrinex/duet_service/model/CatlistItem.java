/*
 * Holds one cart category's image, name, subtitle, id and entry count, all set once by the
 * constructor; the getters only read them and nothing changes them later.
 */
package com.selrinex.duet_service.model;

/**
 * A category that has entries in the cart, with their count.
 */
public class CatlistItem {

    private String catImg;
    private String catName;
    private String catSubtitle;
    private String catId;
    private int count;

    public CatlistItem(String catImg, String catName, String catSubtitle, String catId, int count) {
        this.catImg = catImg;
        this.catName = catName;
        this.catSubtitle = catSubtitle;
        this.catId = catId;
        this.count = count;
    }

    public String getCatImg() {
        return catImg;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatId() {
        return catId;
    }

    public int getCount() {
        return count;
    }
}
