/*
 * Gson fills the public url field from the JSON key url; it stays null when the key is missing.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response;

import com.google.gson.annotations.SerializedName;

/**
 * Data part of the share-my-location answer: the link to send.
 */
public class ShareURL {
    @SerializedName("url")
    public String url;
}
