/*
 * Holds one health snapshot that Gson fills from JSON: two coolant temperature readings kept as
 * text and a list of DTCUEvents records. Each field has a plain getter and setter. The JSON key
 * for each field is fixed by its @SerializedName annotation.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo;

import com.google.gson.annotations.SerializedName;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle.DTCUEvents;

import java.util.ArrayList;

public class Health {

    @SerializedName("coolantTemperature")
    private String coolantTemperature;

    @SerializedName("coolantTemperatureMax")
    private String coolantTemperatureMax;

    /**
     * Starts as an empty list when the default constructor runs, so a JSON object without this key
     * gives an empty list rather than null, but setDtcEvents(null) can still make it null.
     */
    @SerializedName("dtcEvents")
    private ArrayList<DTCUEvents> dtcEvents = new ArrayList<>();


    public String getCoolantTemperature() {
        return coolantTemperature;
    }

    public String getCoolantTemperatureMax() {
        return coolantTemperatureMax;
    }

    /**
     * Returns the held list itself, so changes made through the result also change this object.
     */
    public ArrayList<DTCUEvents> getDtcEvents() {
        return dtcEvents;
    }

    public void setCoolantTemperature(String coolantTemperature) {
        this.coolantTemperature = coolantTemperature;
    }

    public void setCoolantTemperatureMax(String coolantTemperatureMax) {
        this.coolantTemperatureMax = coolantTemperatureMax;
    }

    public void setDtcEvents(ArrayList<DTCUEvents> dtcEvents) {
        this.dtcEvents = dtcEvents;
    }
}
