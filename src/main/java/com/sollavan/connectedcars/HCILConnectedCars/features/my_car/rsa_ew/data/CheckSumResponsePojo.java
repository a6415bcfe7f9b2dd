/*
 * Response body read by Gson with two strings, a checksum and a txnToken. Either one stays null if
 * its key is absent from the JSON.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data;

import com.google.gson.annotations.SerializedName;

public class CheckSumResponsePojo {
    @SerializedName("checksum")
    private String checksum;

    @SerializedName("txnToken")
    private String txnToken;

    public String getChecksum() {
        return checksum;
    }

    public String getTxnToken() {
        return txnToken;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setTxnToken(String txnToken) {
        this.txnToken = txnToken;
    }
}
