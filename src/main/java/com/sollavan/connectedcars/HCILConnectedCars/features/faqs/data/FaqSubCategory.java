/*
 * Gson fills the id and the name from subCategoryId and subCategoryName. Without setters, only
 * deserialization writes them, and either one stays null when its key is absent.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data;

import com.google.gson.annotations.SerializedName;

/**
 * One sub-category of an FAQ category.
 */
public class FaqSubCategory {
    @SerializedName("subCategoryId")
    private String subCategoryId;

    @SerializedName("subCategoryName")
    private String subCategoryName;

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }
}
