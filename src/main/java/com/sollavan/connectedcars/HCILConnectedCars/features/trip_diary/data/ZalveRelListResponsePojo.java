/*
 * Reads the list of diary summaries under the zalveRel key; the list is null when the key is
 * missing.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZalveRelListResponsePojo {

    public List<ZalveRel> getZalveRel() {
        return zalveRel;
    }



    public void setZalveRel(List<ZalveRel> zalveRel) {
        this.zalveRel = zalveRel;
    }

    @SerializedName("zalveRel")
    public List<ZalveRel> zalveRel;

}
