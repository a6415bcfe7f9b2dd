/*
 * Response wrapper whose single list holds ServiceInfoResponseData entries. Gson fills it from a
 * JSON array.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionHistoryResponse {
    /**
     * The JSON key is "transactionStatus", not the field name. The list stays null if that key is
     * missing.
     */
    @SerializedName("transactionStatus")
    public List<ServiceInfoResponseData> transactionDetails;

    public List<ServiceInfoResponseData> getTransactionDetails() {
        return transactionDetails;
    }

    public void setTransactionDetails(List<ServiceInfoResponseData> transactionDetails) {
        this.transactionDetails = transactionDetails;
    }
}
