/*
 * Gson model of one geocoding hit; coordinates are boxed Doubles, so a missing value reads as
 * null.
 */
package com.weldazo.services.api.geocoding;

import com.google.gson.annotations.SerializedName;

/**
 * One result of a geocoding reply.
 */
public class GeoCode {
    @SerializedName("formattedAddress")
    public String formattedAddress;

    @SerializedName("eLoc")
    public String eLoc;

    @SerializedName("latitude")
    public Double latitude;

    @SerializedName("longitude")
    public Double longitude;
}
