/*
 * Gson request body carrying only a "vas" string list; if it is left unset it stays null, and
 * Gson's default settings omit it from the JSON.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CalculateCostV2RequestBody {
    @SerializedName("vas")
    private ArrayList<String> vas;

    public ArrayList<String> getVas() {
        return vas;
    }

    public void setVas(ArrayList<String> vas) {
        this.vas = vas;
    }
}
