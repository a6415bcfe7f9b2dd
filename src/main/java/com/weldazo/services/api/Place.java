/*
 * Gson model of a single place, holding only the address text read from the reply's
 * formatted_address key.
 */
package com.weldazo.services.api;

import com.google.gson.annotations.SerializedName;

/**
 * One place of a reverse-geocode or place-detail reply.
 */
public class Place {
    @SerializedName("formatted_address")
    private String formattedAddress;

    public String getFormattedAddress() {
        return formattedAddress;
    }
}
