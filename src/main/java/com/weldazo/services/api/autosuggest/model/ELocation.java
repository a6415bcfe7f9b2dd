/*
 * Gson model of one suggestion; every field is kept as the string the reply holds.
 */
package com.weldazo.services.api.autosuggest.model;

import com.google.gson.annotations.SerializedName;

/**
 * One suggested place of an auto-suggest or text-search reply.
 */
public class ELocation {
    @SerializedName("eLoc")
    public String eLoc;

    @SerializedName("placeName")
    public String placeName;

    @SerializedName("placeAddress")
    public String placeAddress;

    /**
     * Latitude and longitude are strings, so a caller must parse them before using them as
     * numbers.
     */
    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;
}
