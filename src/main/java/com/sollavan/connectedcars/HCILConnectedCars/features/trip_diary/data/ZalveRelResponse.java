/*
 * The inner ZalveRel is null when the key is absent; because it is Parcelable, it can be passed on
 * by itself, while this wrapper cannot.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for a single diary returned as "zalveRel".
 */
public class ZalveRelResponse {

    @SerializedName("zalveRel")
    public ZalveRel zalveRel;

    public ZalveRel getZalveRel() {
        return zalveRel;
    }

    public void setZalveRel(ZalveRel zalveRel) {
        this.zalveRel = zalveRel;
    }
}
