package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper around the "zalveRel" object.
 */
public class ZalveRelGetDetailResponse {


    @SerializedName("zalveRel")
    public ZalveRelDetail zalveRel;

    public ZalveRelDetail getZalveRel() {
        return zalveRel;
    }

    /**
     * Despite its name, this replaces the whole zalveRel.
     */
    public void setTrips(ZalveRelDetail zalveRel) {
        this.zalveRel = zalveRel;
    }
}
