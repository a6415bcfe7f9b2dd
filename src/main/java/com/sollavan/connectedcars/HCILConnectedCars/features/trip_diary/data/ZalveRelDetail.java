/*
 * Maps the detail response for one diary: its trips become TripHistory objects, its images become
 * ZalveRelImageResponse objects, and it carries a map URL. Every field is public and can also be
 * reached through a getter and setter pair. The class is not Parcelable, although both of its
 * element types are.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import com.google.gson.annotations.SerializedName;

import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistory;

import java.util.List;

/**
 * Full diary as returned by the detail call. Unlike ZalveRel, trips holds whole TripHistory
 * objects and images come as a separate list.
 */
public class ZalveRelDetail {

    @SerializedName("zalveRelId")
    public String zalveRelId;
    @SerializedName("vinNumber")
    public String vinNumber;
    @SerializedName("tripName")
    public String tripName;
    @SerializedName("tripStartDate")
    public String tripStartDate;
    @SerializedName("tripEndDate")
    public String tripEndDate;
    /**
     * Gson builds each TripHistory through its no-argument constructor, so isSelected begins as
     * false before the JSON keys are applied.
     */
    @SerializedName("trips")
    public List<TripHistory> trips;


    /**
     * Each entry carries its own zalveRelId, imageId, URLs, coordinate strings and time stamp.
     */
    @SerializedName("tripImages")
    public List<ZalveRelImageResponse> tripImages;
    @SerializedName("mapUrl")
    public String mapUrl;


    public String getZalveRelId() {
        return zalveRelId;
    }

    public void setZalveRelId(String zalveRelId) {
        this.zalveRelId = zalveRelId;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    public String getTripName() {
        return tripName;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }

    public String getTripStartDate() {
        return tripStartDate;
    }

    public void setTripStartDate(String tripStartDate) {
        this.tripStartDate = tripStartDate;
    }

    public String getTripEndDate() {
        return tripEndDate;
    }

    public void setTripEndDate(String tripEndDate) {
        this.tripEndDate = tripEndDate;
    }

    public List<TripHistory> getTrips() {
        // Returns the stored list itself, so changes made through it alter this object.
        return trips;
    }

    public void setTrips(List<TripHistory> trips) {
        this.trips = trips;
    }

    public List<ZalveRelImageResponse> getTripImages() {
        return tripImages;
    }

    public void setTripImages(List<ZalveRelImageResponse> tripImages) {
        this.tripImages = tripImages;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }
}
