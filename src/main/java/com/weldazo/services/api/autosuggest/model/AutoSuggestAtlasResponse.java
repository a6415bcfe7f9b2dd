/*
 * Gson model of the search reply, mapping the suggestedLocations array to ELocation entries.
 */
package com.weldazo.services.api.autosuggest.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the place search: the suggested places.
 */
public class AutoSuggestAtlasResponse {
    /**
     * Left as an empty list when the reply has no suggestedLocations key.
     */
    @SerializedName("suggestedLocations")
    private ArrayList<ELocation> suggestedLocations = new ArrayList<>();

    public ArrayList<ELocation> getSuggestedLocations() {
        return suggestedLocations;
    }
}
