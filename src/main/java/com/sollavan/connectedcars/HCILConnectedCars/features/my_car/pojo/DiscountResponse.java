/*
 * Holds discount figures and display texts for Ew, Rsa, labour, parts and value-added services,
 * plus a promo code and a value-added service code. Gson fills the private fields by key, and each
 * of the ten fields has a matching getter and setter. Every value, including the discount figures,
 * is a String, so a missing key gives null. Any arithmetic requires the caller to parse the text
 * first and to handle null or non-numeric content.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

public class DiscountResponse {
    /**
     * The discount figures are held as text. Gson stores a JSON number in one of these fields as
     * its string form, so callers receive whatever text or number the payload carried.
     */
    @SerializedName("discountOnEw")
    private String discountOnEw;
    @SerializedName("discountOnLabourServices")
    private String discountOnLabourServices;
    @SerializedName("discountOnPartServices")
    private String discountOnPartServices;
    @SerializedName("discountOnRsa")
    private String discountOnRsa;
    @SerializedName("discountOnValueAddedServices")
    private String discountOnValueAddedServices;
    /**
     * The promo code is stored exactly as received. Nothing here trims it or checks it for null or
     * empty before callers read it.
     */
    @SerializedName("promocodeToBeDisplayed")
    private String promocodeToBeDisplayed;
    @SerializedName("textForEw")
    private String textForEw;
    @SerializedName("textForRsa")
    private String textForRsa;
    @SerializedName("textForServiceBooking")
    private String textForServiceBooking;
    @SerializedName("valueAddedServiceCode")
    private String valueAddedServiceCode;

    public String getDiscountOnEw() {
        return discountOnEw;
    }

    public String getDiscountOnLabourServices() {
        return discountOnLabourServices;
    }

    public String getDiscountOnPartServices() {
        return discountOnPartServices;
    }

    public String getDiscountOnRsa() {
        return discountOnRsa;
    }

    public String getDiscountOnValueAddedServices() {
        return discountOnValueAddedServices;
    }

    public String getPromocodeToBeDisplayed() {
        return promocodeToBeDisplayed;
    }

    public String getTextForEw() {
        return textForEw;
    }

    public String getTextForRsa() {
        return textForRsa;
    }

    public String getTextForServiceBooking() {
        return textForServiceBooking;
    }

    public String getValueAddedServiceCode() {
        return valueAddedServiceCode;
    }

    /**
     * The setters assign without validation, so null and empty strings are stored as given and
     * later returned unchanged by the getters.
     */
    public void setDiscountOnEw(String discountOnEw) {
        this.discountOnEw = discountOnEw;
    }

    public void setDiscountOnLabourServices(String discountOnLabourServices) {
        this.discountOnLabourServices = discountOnLabourServices;
    }

    public void setDiscountOnPartServices(String discountOnPartServices) {
        this.discountOnPartServices = discountOnPartServices;
    }

    public void setDiscountOnRsa(String discountOnRsa) {
        this.discountOnRsa = discountOnRsa;
    }

    public void setDiscountOnValueAddedServices(String discountOnValueAddedServices) {
        this.discountOnValueAddedServices = discountOnValueAddedServices;
    }

    public void setPromocodeToBeDisplayed(String promocodeToBeDisplayed) {
        this.promocodeToBeDisplayed = promocodeToBeDisplayed;
    }

    public void setTextForEw(String textForEw) {
        this.textForEw = textForEw;
    }

    public void setTextForRsa(String textForRsa) {
        this.textForRsa = textForRsa;
    }

    public void setTextForServiceBooking(String textForServiceBooking) {
        this.textForServiceBooking = textForServiceBooking;
    }

    public void setValueAddedServiceCode(String valueAddedServiceCode) {
        this.valueAddedServiceCode = valueAddedServiceCode;
    }
}
