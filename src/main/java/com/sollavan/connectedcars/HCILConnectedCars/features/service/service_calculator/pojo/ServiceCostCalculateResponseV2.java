/*
 * Gson target for a cost-calculation reply. It holds the discount, labour, parts, value-added
 * service, total and final amounts as nullable Doubles, plus itemised lists of parts and
 * value-added services. It does no arithmetic: every amount is taken as sent, and fields missing
 * from the JSON stay null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServiceCostCalculateResponseV2 {

    @SerializedName("discount")
    private Double discount;

    @SerializedName("finalCost")
    private Double finalCost;

    @SerializedName("labourCost")
    private Double labourCost;

    /**
     * Each item keeps its cost as a string while partsCost is a Double, and nothing here checks
     * the two against each other.
     */
    @SerializedName("parts")
    private ArrayList<ServiceCalculatorParts> parts;

    @SerializedName("partsCost")
    private Double partsCost;

    @SerializedName("totalCost")
    private Double totalCost;

    /**
     * The items are VasInfo, whose cost is an Integer, not ServiceCalculatorVasInfo with its
     * Double cost.
     */
    @SerializedName("vas")
    private ArrayList<VasInfo> vas;

    @SerializedName("vasCost")
    private Double vasCost;


    public ServiceCostCalculateResponseV2() {
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getFinalCost() {
        return finalCost;
    }

    public Double getLabourCost() {
        return labourCost;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this object.
     */
    public ArrayList<ServiceCalculatorParts> getParts() {
        return parts;
    }

    public Double getPartsCost() {
        return partsCost;
    }

    public Double getTotalCost() {
        return totalCost;
    }

    public ArrayList<VasInfo> getVas() {
        return vas;
    }

    public Double getVasCost() {
        return vasCost;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setFinalCost(Double finalCost) {
        this.finalCost = finalCost;
    }

    public void setLabourCost(Double labourCost) {
        this.labourCost = labourCost;
    }

    public void setParts(ArrayList<ServiceCalculatorParts> parts) {
        this.parts = parts;
    }

    public void setPartsCost(Double partsCost) {
        this.partsCost = partsCost;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public void setVas(ArrayList<VasInfo> vas) {
        this.vas = vas;
    }

    public void setVasCost(Double vasCost) {
        this.vasCost = vasCost;
    }
}
