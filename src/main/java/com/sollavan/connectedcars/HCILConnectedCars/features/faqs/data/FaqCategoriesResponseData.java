/*
 * Holds the list Gson reads from the JSON "categories" field; it stays null when that field is
 * absent.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FaqCategoriesResponseData {
    @SerializedName("categories")
    public ArrayList<FaqCategory> categories;
}
