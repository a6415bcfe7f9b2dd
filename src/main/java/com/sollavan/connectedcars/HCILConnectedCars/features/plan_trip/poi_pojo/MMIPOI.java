/*
 * Gson fills results from the results key; the list starts empty, so getResults returns an empty
 * list rather than null when the key is missing.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the places-along-route search: the places found near the route.
 */
public class MMIPOI {
    @SerializedName("results")
    private List<Result> results = new ArrayList<>();

    public List<Result> getResults() {
        return results;
    }
}
