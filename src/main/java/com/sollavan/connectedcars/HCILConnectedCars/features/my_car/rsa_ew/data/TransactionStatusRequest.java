/*
 * Request body of four strings that Gson writes under the uppercase keys MID, ORDERID,
 * CHECKSUMHASH and TXNTYPE. There is no constructor, so each value is set through its setter, and
 * an unset one stays null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data;

import com.google.gson.annotations.SerializedName;

public class TransactionStatusRequest {
    /**
     * The same "MID" key appears in CheckSumRequest. Here the field is named merchantId, but the
     * key is still sent as written.
     */
    @SerializedName("MID")
    private String merchantId;
    @SerializedName("ORDERID")
    private String orderId;
    @SerializedName("CHECKSUMHASH")
    private String checkSumHash;
    @SerializedName("TXNTYPE")
    private String transactionType;

    public String getCheckSumHash() {
        return checkSumHash;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setCheckSumHash(String checkSumHash) {
        this.checkSumHash = checkSumHash;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
