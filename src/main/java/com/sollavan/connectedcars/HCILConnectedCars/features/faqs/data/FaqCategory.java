/*
 * Plain holder for a FAQ category's id, name and sub-categories. The getter returns the stored
 * list itself, so changes made through it alter this object.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data;

import java.util.ArrayList;

public class FaqCategory {
    private String categoryId, categoryName;
    /**
     * These fields have no SerializedName, so Gson matches JSON keys to the field names exactly.
     */
    private ArrayList<FaqSubCategory> subCategories;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<FaqSubCategory> getSubCategories() {
        return subCategories;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSubCategories(ArrayList<FaqSubCategory> subCategories) {
        this.subCategories = subCategories;
    }
}
