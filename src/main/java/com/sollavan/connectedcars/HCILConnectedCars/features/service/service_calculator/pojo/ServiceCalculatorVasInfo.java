/*
 * Gson-mapped record of one value-added service, holding a name, a labour code and a nullable
 * Double cost.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo;

import com.google.gson.annotations.SerializedName;

public class ServiceCalculatorVasInfo {
    @SerializedName("name")
    private String name;

    /**
     * VasInfo maps the same JSON keys but stores cost as an Integer, while this field is a Double
     * and can hold fractional amounts. It stays null when the key is absent.
     */
    @SerializedName("cost")
    private Double cost;

    @SerializedName("labourCode")
    private String labourCode;

    public ServiceCalculatorVasInfo() {
    }

    public Double getCost() {
        return cost;
    }

    public String getLabourCode() {
        return labourCode;
    }

    public String getName() {
        return name;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public void setLabourCode(String labourCode) {
        this.labourCode = labourCode;
    }

    public void setName(String name) {
        this.name = name;
    }
}
