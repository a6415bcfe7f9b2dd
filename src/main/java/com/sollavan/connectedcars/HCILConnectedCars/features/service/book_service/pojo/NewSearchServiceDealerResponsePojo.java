/*
 * Holds one response as Gson fills it from JSON: a status code and message, one nested DealerInfo,
 * and repair-order details such as odometer reading, order number, close date and total. Most keys
 * are capitalized on the wire and mapped through @SerializedName. The fields code and message
 * carry no annotation, so they use their field names as keys. Only code and message have setters;
 * every other field is written solely by deserialization and read through getters.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo;

import com.google.gson.annotations.SerializedName;

public class NewSearchServiceDealerResponsePojo {
    /**
     * A primitive int, so an absent "code" key leaves it at 0 rather than null.
     */
    private int code;
    @SerializedName("dealerInfo")
    private DealerInfo dealerInfo;
    @SerializedName("DealerVisitDetail")
    private String dealerVisitDetail;
    private String message;
    /**
     * Odometer reading, close date and total arrive as strings, so any numeric or date handling
     * needs parsing by the caller.
     */
    @SerializedName("OdometerReading")
    private String odometerReading;
    @SerializedName("OrderCloseDate")
    private String orderCloseDate;
    @SerializedName("OrderNumber")
    private String orderNumber;
    @SerializedName("RepairOrderTotal")
    private String repairOrderTotal;
    @SerializedName("SAName")
    private String sAName;

    public int getCode() {
        return code;
    }

    public DealerInfo getDealerInfo() {
        return dealerInfo;
    }

    public String getDealerVisitDetail() {
        return dealerVisitDetail;
    }

    public String getMessage() {
        return message;
    }

    public String getOdometerReading() {
        return odometerReading;
    }

    public String getOrderCloseDate() {
        return orderCloseDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getRepairOrderTotal() {
        return repairOrderTotal;
    }

    /**
     * The getter name keeps the field's lower-case s prefix, giving getsAName rather than
     * getSAName.
     */
    public String getsAName() {
        return sAName;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public class DealerInfo {

        @SerializedName("address")
        private String address;
        @SerializedName("city")
        private String city;
        @SerializedName("contactNo")
        private String contactNo;
        @SerializedName("dealerCode")
        private String dealerCode;
        @SerializedName("dealerName")
        private String dealerName;
        /**
         * Declared as Object, so Gson stores whatever JSON type arrives: a String, Double,
         * Boolean, List or map. Callers must check the runtime type before casting.
         */
        @SerializedName("dealerType")
        private Object dealerType;
        @SerializedName("iws")
        private Object iws;
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("pinCode")
        private String pinCode;
        @SerializedName("state")
        private String state;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getContactNo() {
            return contactNo;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public String getDealerName() {
            return dealerName;
        }

        public Object getDealerType() {
            return dealerType;
        }

        public Object getIws() {
            return iws;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getPinCode() {
            return pinCode;
        }

        public String getState() {
            return state;
        }

    }
}
