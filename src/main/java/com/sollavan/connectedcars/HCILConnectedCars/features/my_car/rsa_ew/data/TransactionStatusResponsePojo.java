/*
 * Maps the upper-case STATUS and RESPMSG keys of the status reply onto camel-case fields through
 * @SerializedName, so renaming the Java fields does not change parsing. The getters and setters
 * hold no logic, and an absent key yields null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data;

import com.google.gson.annotations.SerializedName;

/**
 * Unwrapped response of the payment transaction-status query: the status ("TXN_SUCCESS",
 * "TXN_FAILURE", ...) and the gateway's message.
 */
public class TransactionStatusResponsePojo {
    @SerializedName("STATUS")
    private String status;

    @SerializedName("RESPMSG")
    private String responseMessage;

    public String getStatus() {
        return status;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
