/*
 * Gson fills the place list and the paging block from the reply. suggestedLocations keeps the
 * reply's order, and pageInfo tells how many pages a nearby search holds.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.mmi_response_contributor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the map services' nearby and place search requests.
 */
public class MMISuggestedLocationContributor {
    @SerializedName("suggestedLocations")
    private List<SuggestedLocation> suggestedLocations;

    @SerializedName("pageInfo")
    private PageInfo pageInfo;

    public List<SuggestedLocation> getSuggestedLocations() {
        return suggestedLocations;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }
}
