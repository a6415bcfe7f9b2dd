/*
 * Gson request body of five strings and two string lists, serialised under the keys in each
 * @SerializedName. Renaming a Java field leaves the wire format unchanged, but editing a key
 * string changes what the server receives. The keys mix casing: vinNumber, vas and vasCode are
 * lowercase and the rest are capitalised.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_mode.service_mode_req_pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReqBody {

    @SerializedName("vinNumber")
    private String vinNumber;

    @SerializedName("Remarks")
    private String remarks;

    @SerializedName("ServiceDate")
    private String serviceDate;

    @SerializedName("DealerCode")
    private String dealerCode;

    @SerializedName("ModeOfVisit")
    private String modeOfVisit;

    @SerializedName("vas")
    private ArrayList<String> vas;

    /**
     * vasCode has no accessors; it is set only through the constructor and is still serialised
     * from the field.
     */
    @SerializedName("vasCode")
    private ArrayList<String> vasCode;

    /**
     * Both lists are stored by reference, so later changes the caller makes to them show up when
     * the body is serialised.
     */
    public ReqBody(String vinNumber, String remarks, String serviceDate, String dealerCode, String modeOfVisit, ArrayList<String> vas,ArrayList<String> vasCode) {
        this.vinNumber = vinNumber;
        this.remarks = remarks;
        this.serviceDate = serviceDate;
        this.dealerCode = dealerCode;
        this.modeOfVisit = modeOfVisit;
        this.vas = vas;
        this.vasCode = vasCode;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getModeOfVisit() {
        return modeOfVisit;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public ArrayList<String> getVas() {
        return vas;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setModeOfVisit(String modeOfVisit) {
        this.modeOfVisit = modeOfVisit;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setVas(ArrayList<String> vas) {
        this.vas = vas;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }


}
