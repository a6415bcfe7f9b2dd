/*
 * Gson response wrapper: the JSON "vas" array becomes a list of OtherServicesResponse items, read
 * through getOtherServicesList, and it stays null when the key is absent.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OtherServicesListVasResponse {

    public ArrayList<OtherServicesResponse> getOtherServicesList() {
        return otherServicesList;
    }

    public void setOtherServicesList(ArrayList<OtherServicesResponse> otherServicesList) {
        this.otherServicesList = otherServicesList;
    }

    @SerializedName("vas")
    private ArrayList<OtherServicesResponse> otherServicesList;
}
