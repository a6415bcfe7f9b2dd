/*
 * Gson maps one place of the map reply onto this class. The name field reads the "placeName" key,
 * so renaming the field leaves the mapping unchanged. Coordinates and distance are boxed Doubles
 * that stay null when absent, and only name, address and richInfo have setters.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.mmi_response_contributor;

import com.google.gson.annotations.SerializedName;

/**
 * One place of a nearby or search reply of the map services.
 */
public class SuggestedLocation {
    @SerializedName("placeName")
    private String name;

    @SerializedName("placeAddress")
    private String placeAddress;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    /**
     * Distance from the reference location, in metres.
     */
    @SerializedName("distance")
    private Double distance;

    /**
     * Null for a place that carries no dealer details, so callers must check it before reading the
     * dealer code or phone number.
     */
    @SerializedName("richInfo")
    private RichInfo richInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getDistance() {
        return distance;
    }

    public RichInfo getRichInfo() {
        return richInfo;
    }

    public void setRichInfo(RichInfo richInfo) {
        this.richInfo = richInfo;
    }
}
