/*
 * Holds the geocoding results list, which stays null until setResults fills it; getResults hands
 * out that same list.
 */
package com.weldazo.services.api.geocoding;

import java.util.List;

/**
 * Reply of a geocoding request; GeoCodeJsonDeserializer fills the results.
 */
public class GeoCodeResponse {
    private List<GeoCode> results;

    public List<GeoCode> getResults() {
        return results;
    }

    public void setResults(List<GeoCode> results) {
        this.results = results;
    }
}
