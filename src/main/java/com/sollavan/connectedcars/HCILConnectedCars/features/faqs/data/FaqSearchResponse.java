/*
 * Holds the list Gson reads from the "results" field; it is null if that field is missing.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FaqSearchResponse {
    @SerializedName("results")
    public ArrayList<FaqSearchResult> results;
}
