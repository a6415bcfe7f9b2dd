/*
 * totalPages is a boxed Integer, so it stays null rather than 0 when the reply omits it, and
 * callers must check before unboxing.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.mmi_response_contributor;

import com.google.gson.annotations.SerializedName;

/**
 * Paging of a nearby reply.
 */
public class PageInfo {
    @SerializedName("totalPages")
    private Integer totalPages;

    public Integer getTotalPages() {
        return totalPages;
    }
}
