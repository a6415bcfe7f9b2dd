package com.weldazo.services.api.distance.legacy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *
 * LegacyDistance Response model which holds the result obtained from the call
 */
public class LegacyDistanceResponse {

    /**
     * A missing responseCode reads as 0, since the field is a primitive long.
     */
    @SerializedName("responseCode")
    private long responseCode;
    @SerializedName("version")
    private String version;
    /**
     * results stays null, not an empty list, when the key is absent. Callers of getResults must
     * handle null.
     */
    @SerializedName("results")
    private List<Distance> results = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public LegacyDistanceResponse() {
    }

    /**
     * 
     * @return
     *     The responseCode
     */
    public long getResponseCode() {
        return responseCode;
    }

    /**
     * 
     * @param responseCode
     *     The responseCode
     */
    public void setResponseCode(long responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * 
     * @return
     *     The results
     */
    public List<Distance> getResults() {
        return results;
    }

    /**
     * 
     * @param results
     *     The results
     */
    public void setResults(List<Distance> results) {
        this.results = results;
    }

    /**
     * 
     * @return
     *     The version
     */
    public String getVersion() {
        return version;
    }

    /**
     * 
     * @param version
     *     The version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public LegacyDistanceResponse withResponseCode(long responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    /**
     * The given list is stored by reference, so later changes to it show up in this response.
     */
    public LegacyDistanceResponse withResults(List<Distance> results) {
        this.results = results;
        return this;
    }

    public LegacyDistanceResponse withVersion(String version) {
        this.version = version;
        return this;
    }

}
