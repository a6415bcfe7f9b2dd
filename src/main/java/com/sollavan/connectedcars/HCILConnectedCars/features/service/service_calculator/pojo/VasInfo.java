/*
 * Gson-mapped record of one value-added service, holding a name, a labour code and a cost. It is
 * the element type of the vas list in ServiceCostCalculateResponseV2.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo;

import com.google.gson.annotations.SerializedName;

public class VasInfo {

    @SerializedName("name")
    private String name;

    /**
     * A boxed Integer, so a missing key leaves it null, and a fractional JSON number cannot be
     * read into it.
     */
    @SerializedName("cost")
    private Integer cost;

    @SerializedName("labourCode")
    private String labourCode;


    public Integer getCost() {
        return cost;
    }

    public String getLabourCode() {
        return labourCode;
    }

    public String getName() {
        return name;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public void setLabourCode(String labourCode) {
        this.labourCode = labourCode;
    }

    public void setName(String name) {
        this.name = name;
    }
}
