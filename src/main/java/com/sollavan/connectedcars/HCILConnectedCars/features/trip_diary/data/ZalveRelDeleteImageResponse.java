/*
 * Reads the failed array from an image delete response; it stays null when the key is absent.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import com.google.gson.annotations.SerializedName;

public class ZalveRelDeleteImageResponse {

    public String[] getFailed() {
        return failed;
    }

    public void setFailed(String[] failed) {
        this.failed = failed;
    }

    @SerializedName("failed")
    private String[] failed;
}
