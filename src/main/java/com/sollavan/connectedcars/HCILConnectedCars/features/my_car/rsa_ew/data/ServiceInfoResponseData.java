/*
 * Holds one entry of a transaction history, read by Gson into fifteen public String fields.
 * TransactionHistoryResponse holds a list of these.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data;

import com.google.gson.annotations.SerializedName;

public class ServiceInfoResponseData {
    @SerializedName("historyType")
    public String historyType;
    @SerializedName("customerId")
    public String customerId;
    @SerializedName("vinNumber")
    public String vinNumber;
    @SerializedName("dealerCode")
    public String dealerCode;
    @SerializedName("paymentNo")
    public String paymentNo;
    @SerializedName("invoiceNo")
    public String invoiceNo;
    @SerializedName("paymentId")
    public String paymentId;
    @SerializedName("serviceProvider")
    public String serviceProvider;
    @SerializedName("programType")
    public String programType;
    @SerializedName("policyPrice")
    public String policyPrice;
    @SerializedName("KFCPercent")
    public String KFCPercent;
    /**
     * Read from the lowercase key "hcTransactionId", while the request bodies send
     * "HCTransactionId". Gson matches keys case-sensitively.
     */
    @SerializedName("hcTransactionId")
    public String HCTransactionId;
    @SerializedName("transactionStatus")
    public String transactionStatus;
    @SerializedName("policyPurchaseDate")
    public String policyPurchaseDate;
    @SerializedName("policyName")
    public String policyName;

}
