/*
 * Response body holding a nested EwRsaAddressDetails object under "addressDetails" and a sale date
 * string. Gson builds the nested object from the matching JSON object, and leaves it null if the
 * key is missing.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data;

import com.google.gson.annotations.SerializedName;

public class EwRsaInfoAddressResponse {
    @SerializedName("addressDetails")
    private EwRsaAddressDetails addressDetails;
    @SerializedName("vehSaleDate")
    private String vehSaleDate;

    public EwRsaAddressDetails getAddressDetails() {
        return addressDetails;
    }

    public String getVehSaleDate() {
        return vehSaleDate;
    }

    public void setAddressDetails(EwRsaAddressDetails addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setVehSaleDate(String vehSaleDate) {
        this.vehSaleDate = vehSaleDate;
    }
}
