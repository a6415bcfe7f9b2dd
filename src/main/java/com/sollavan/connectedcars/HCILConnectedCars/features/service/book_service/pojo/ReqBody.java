/*
 * Carries the fields of a service booking request: VIN, remarks, service date, dealer code, mode
 * of visit, booking id, and the vas and vasCode string lists. Capitalized keys such as
 * "ServiceDate" and "BookingId" are fixed by @SerializedName, while vinNumber, vas and vasCode
 * stay lower-case. ServiceModeRequestEdit wraps an instance of this class as its reqBody.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReqBody {
    @SerializedName("vinNumber")
    private String vinNumber;
    @SerializedName("Remarks")
    private String remarks;
    /**
     * ServiceDate is a plain string; its format is whatever the caller supplies, with no parsing
     * or check here.
     */
    @SerializedName("ServiceDate")
    private String serviceDate;
    @SerializedName("DealerCode")
    private String dealerCode;
    @SerializedName("ModeOfVisit")
    private String modeOfVisit;
    @SerializedName("BookingId")
    private String BookingId;
    @SerializedName("vas")
    private ArrayList<String> vas;
    @SerializedName("vasCode")
    private ArrayList<String> vasCode;

    /**
     * The sixth parameter, speedFromServer, is what ends up in BookingId and is sent under the
     * "BookingId" key; setBookingId takes the same parameter name. Both lists are stored by
     * reference, so changes the caller makes afterwards still appear when the object is
     * serialized.
     */
    public ReqBody(String vinNumber,
                   String remarks,
                   String serviceDate,
                   String dealerCode,
                   String modeOfVisit,
                   String speedFromServer,
                   ArrayList<String> vas,
                   ArrayList<String> vasCode) {
        this.vinNumber = vinNumber;
        this.remarks = remarks;
        this.serviceDate = serviceDate;
        this.dealerCode = dealerCode;
        this.modeOfVisit = modeOfVisit;
        this.BookingId = speedFromServer;
        this.vas = vas;
        this.vasCode = vasCode;
    }

    public String getBookingId() {
        return BookingId;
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

    public ArrayList<String> getVasCode() {
        return vasCode;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    public void setBookingId(String speedFromServer) {
        this.BookingId = speedFromServer;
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

    public void setVasCode(ArrayList<String> vasCode) {
        this.vasCode = vasCode;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

}
