/*
 * Gson model of a place reply: the JSON results array is read into a list of Place entries.
 */
package com.weldazo.services.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the reverse-geocode and place-detail requests: the places found.
 */
public class PlaceResponse {
    /**
     * Starts as an empty list, so a reply with no results key yields no places rather than null.
     */
    @SerializedName("results")
    private List<Place> places = new ArrayList<>();

    public List<Place> getPlaces() {
        return places;
    }
}
