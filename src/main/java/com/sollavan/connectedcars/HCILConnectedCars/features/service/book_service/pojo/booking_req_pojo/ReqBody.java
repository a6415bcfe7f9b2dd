/*
 * Serializes to a JSON object with one "vinNumber" key, and ServiceGetRequest sends it as its
 * "reqBody". The VIN is fixed at construction.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.booking_req_pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request for a car's current booking: the car alone.
 */
public class ReqBody {
    @SerializedName("vinNumber")
    private String vinNumber;

    public ReqBody(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    public String getVinNumber() {
        return vinNumber;
    }
}
