/*
 * Java-serializable record of one part and its cost as Gson reads them from JSON, used as the item
 * type of the parts list in ServiceCostCalculateResponseV2.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceCalculatorParts implements Serializable {

    /**
     * Kept as text rather than a number, so any arithmetic on it needs parsing by the caller.
     */
    @SerializedName("cost")
    private String cost;

    @SerializedName("part")
    private String part;

    public ServiceCalculatorParts() {
    }

    public String getCost() {
        return cost;
    }

    public String getPart() {
        return part;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setPart(String part) {
        this.part = part;
    }
}
