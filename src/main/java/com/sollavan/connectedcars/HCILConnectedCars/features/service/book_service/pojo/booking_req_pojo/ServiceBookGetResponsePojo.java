/*
 * Gson maps the booking reply onto this read-only class and its two nested types. DealerInfo takes
 * the "dealerInfo" object and Vas takes each element of the "vas" array. With no setters, every
 * field holds whatever the reply held, and any missing key leaves its field null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.booking_req_pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A car's current service booking: "YYYY-MM-DD HH:MM" date, mode of visit, remarks joined with
 * "#", the dealer and the value-added services.
 */
public class ServiceBookGetResponsePojo {
    @SerializedName("serviceDateTime")
    private String serviceDateTime;
    @SerializedName("modeOfVisit")
    private String modeOfVisit;
    /**
     * This is one string, not a list, so callers split it themselves: splitting "Noise#Wash" on
     * "#" gives the two remarks Noise and Wash.
     */
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("dealerInfo")
    private DealerInfo dealerInfo;
    /**
     * Null, not empty, when the reply has no "vas" key.
     */
    @SerializedName("vas")
    private List<Vas> vas;

    public String getServiceDateTime() {
        return serviceDateTime;
    }

    public String getModeOfVisit() {
        return modeOfVisit;
    }

    public String getRemarks() {
        return remarks;
    }

    public DealerInfo getDealerInfo() {
        return dealerInfo;
    }

    public List<Vas> getVas() {
        return vas;
    }

    public static class DealerInfo {
        @SerializedName("dealerCode")
        private String dealerCode;
        @SerializedName("address")
        private String address;
        @SerializedName("dealerName")
        private String dealerName;
        @SerializedName("contactNo")
        private String contactNo;

        public String getDealerCode() {
            return dealerCode;
        }

        public String getAddress() {
            return address;
        }

        public String getDealerName() {
            return dealerName;
        }

        public String getContactNo() {
            return contactNo;
        }
    }

    /**
     * One value-added service of the booking: a display name plus the labour code that identifies
     * the service.
     */
    public static class Vas {
        @SerializedName("name")
        private String name;
        @SerializedName("labourCode")
        private String labourCode;

        public String getName() {
            return name;
        }

        public String getLabourCode() {
            return labourCode;
        }
    }
}
