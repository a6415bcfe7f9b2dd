/*
 * Reads one trip entry of a diary response through Gson into public fields. Each field has a plain
 * getter and setter that only read or assign it. The nested tripSummary reuses TripSummary from
 * the trip response package.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import com.google.gson.annotations.SerializedName;

import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripSummary;

/**
 * Trip entry with the same JSON keys as TripHistory but without tripStatus, tripHistoryId or any
 * local selection state. It is not Parcelable, so it cannot be put in a Bundle the way TripHistory
 * can. Coordinates, times and dalreRen stay strings as sent, so callers must parse them before
 * doing any arithmetic or comparison.
 */
public class ZalveRelTrips {
    /**
     * Each field is filled only when its annotated key is present; a missing key leaves the field
     * null.
     */
    @SerializedName("tripId")
    public String tripId;
    @SerializedName("tripStartTime")
    public String tripStartTime;
    @SerializedName("tripStartLat")
    public String tripStartLat;
    @SerializedName("tripStartLong")
    public String tripStartLong;
    @SerializedName("tripStartLocation")
    public String tripStartLocation;
    @SerializedName("tripEndTime")
    public String tripEndTime;
    @SerializedName("tripEndLat")
    public String tripEndLat;
    @SerializedName("tripEndLong")
    public String tripEndLong;
    @SerializedName("tripEndLocation")
    public String tripEndLocation;



    /**
     * TripSummary is Parcelable on its own, so the summary can be passed separately even though
     * this class cannot; it is null when the key is absent.
     */
    @SerializedName("tripSummary")
    public TripSummary tripSummary;

    @SerializedName("dalreRen")
    public String dalreRen;

    /**
     * The accessors only read or assign the field, so writing the public field directly has the
     * same effect.
     */
    public String getDalreRen() {
        return dalreRen;
    }

    public void setDalreRen(String dalreRen) {
        this.dalreRen = dalreRen;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getTripStartTime() {
        return tripStartTime;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public String getTripStartLat() {
        return tripStartLat;
    }

    public void setTripStartLat(String tripStartLat) {
        this.tripStartLat = tripStartLat;
    }

    public String getTripStartLong() {
        return tripStartLong;
    }

    public void setTripStartLong(String tripStartLong) {
        this.tripStartLong = tripStartLong;
    }

    public String getTripStartLocation() {
        return tripStartLocation;
    }

    public void setTripStartLocation(String tripStartLocation) {
        this.tripStartLocation = tripStartLocation;
    }

    public String getTripEndTime() {
        return tripEndTime;
    }

    public void setTripEndTime(String tripEndTime) {
        this.tripEndTime = tripEndTime;
    }

    public String getTripEndLat() {
        return tripEndLat;
    }

    public void setTripEndLat(String tripEndLat) {
        this.tripEndLat = tripEndLat;
    }

    public String getTripEndLong() {
        return tripEndLong;
    }

    public void setTripEndLong(String tripEndLong) {
        this.tripEndLong = tripEndLong;
    }

    public String getTripEndLocation() {
        return tripEndLocation;
    }

    public void setTripEndLocation(String tripEndLocation) {
        this.tripEndLocation = tripEndLocation;
    }

    /**
     * Returns the shared TripSummary instance, not a copy, so changes made through it alter this
     * trip's summary.
     */
    public TripSummary getTripSummary() {
        return tripSummary;
    }

    public void setTripSummary(TripSummary tripSummary) {
        this.tripSummary = tripSummary;
    }
}
