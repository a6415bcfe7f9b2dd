/*
 * Request body with a single "vas" key holding a list of strings, set and read through its one
 * setter and getter.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceBookingVasRequest {

    @SerializedName("vas")
    private ArrayList<String> vas;

    public ArrayList<String> getVas() {
        return vas;
    }

    public void setVas(ArrayList<String> vas) {
        this.vas = vas;
    }

}
