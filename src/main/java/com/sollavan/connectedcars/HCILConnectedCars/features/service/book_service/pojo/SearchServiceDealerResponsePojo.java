/*
 * Receives a list of dealers decoded by Gson from the "dealerInfo" JSON array. Each DealerInfo
 * exposes address, location, contact and dealer identity fields through getters only, so its
 * values come solely from deserialization. It repeats the fields of
 * NewSearchServiceDealerResponsePojo.DealerInfo and adds merchantId and merchantKey.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchServiceDealerResponsePojo {

    @SerializedName("dealerInfo")
    private List<DealerInfo> dealerInfo = null;

    public List<DealerInfo> getDealerInfo() {
        return dealerInfo;
    }

    public void setDealerInfo(List<DealerInfo> dealerInfo) {
        this.dealerInfo = dealerInfo;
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
         * Object-typed, so the runtime class depends on the JSON value Gson meets, and callers
         * must check it before casting.
         */
        @SerializedName("dealerType")
        private Object dealerType;
        @SerializedName("iws")
        private Object iws;
        /**
         * Latitude and longitude are strings, so any numeric use needs Double.parseDouble or
         * similar first; a malformed value fails only at that parse.
         */
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("merchantId")
        private String merchantId;
        @SerializedName("merchantKey")
        private String merchantKey;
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

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantKey() {
            return merchantKey;
        }

        public String getPinCode() {
            return pinCode;
        }

        public String getState() {
            return state;
        }

    }

}
