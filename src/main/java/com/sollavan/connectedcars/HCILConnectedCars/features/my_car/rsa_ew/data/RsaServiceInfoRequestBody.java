/*
 * Request body of twelve public fields that callers assign directly, since there are no accessors
 * or constructor. Its keys match ExtendedWarrantyServiceInfoRequestBody except for
 * "serviceProvider", which stands where that class has "policySlab".
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data;

import com.google.gson.annotations.SerializedName;

public class RsaServiceInfoRequestBody {
    @SerializedName("HCTransactionId")
    public String HCTransactionId;
    @SerializedName("dealerCode")
    public String dealerCode;
    @SerializedName("paymentId")
    public String paymentId;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("serviceProvider")
    public String serviceProvider;
    @SerializedName("programType")
    public String programType;
    @SerializedName("vinNumber")
    public String vinNumber;
    @SerializedName("policyPrice")
    public String policyPrice;
    /**
     * This is the only non-String field. If left null, it is left out of the JSON under Gson's
     * default settings.
     */
    @SerializedName("discount")
    public Integer discount;
    @SerializedName("KFCPercent")
    public String KFCPercent;
    @SerializedName("transactionStatus")
    public String transactionStatus;
    @SerializedName("policyPurchaseDate")
    public String policyPurchaseDate;
}
