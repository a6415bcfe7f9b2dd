package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import com.google.gson.annotations.SerializedName;

/**
 * Data part of the share-trip answer: the link to the shared trip diary page.
 */
public class ZalveRelShareTripData {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
