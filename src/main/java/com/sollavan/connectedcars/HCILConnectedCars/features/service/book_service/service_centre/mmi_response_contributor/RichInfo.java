/*
 * Gson fills these three dealer fields from the "richInfo" object of a SuggestedLocation. The
 * setters let callers change them after parsing, so a RichInfo instance is not fixed once read.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre.mmi_response_contributor;

import com.google.gson.annotations.SerializedName;

/**
 * Dealer details attached to a suggested place.
 */
public class RichInfo {
    @SerializedName("dealerPhNum")
    private String dealerPhNum;

    @SerializedName("dealerCode")
    private String dealerCode;

    /**
     * The JSON key is all lower case, "dealertype", and both the field and its accessors keep that
     * spelling.
     */
    @SerializedName("dealertype")
    private String dealertype;

    public String getDealerPhNum() {
        return dealerPhNum;
    }

    public void setDealerPhNum(String dealerPhNum) {
        this.dealerPhNum = dealerPhNum;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealertype() {
        return dealertype;
    }

    public void setDealertype(String dealertype) {
        this.dealertype = dealertype;
    }
}
