/*
 * Envelope of a snap-to-road reply. Gson reads a numeric response code, a version string and a
 * results object that holds the matchings and snapped points.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt;

import com.google.gson.annotations.SerializedName;

public class MMISnapToRoadApiResponse {

    /**
     * Primitive int, so a reply without responseCode reads as 0 rather than failing.
     */
    @SerializedName("responseCode")
    private int responseCode;

    @SerializedName("results")
    private SnapToRoadApiResult results;

    @SerializedName("version")
    private String version;

    public int getResponseCode() {
        return responseCode;
    }

    public SnapToRoadApiResult getResults() {
        return results;
    }

    public String getVersion() {
        return version;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResults(SnapToRoadApiResult results) {
        this.results = results;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
