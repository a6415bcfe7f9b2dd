package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The car's past repair orders. The row keys start with a capital letter, as in the last-service
 * reply (NewSearchServiceDealerResponsePojo).
 */
public class ServiceHistoryResponsePojo {
    @SerializedName("serviceHistory")
    private List<ServiceHistory> serviceHistory;

    public List<ServiceHistory> getServiceHistory() {
        return serviceHistory;
    }

    public void setServiceHistory(List<ServiceHistory> serviceHistory) {
        this.serviceHistory = serviceHistory;
    }

    public static class ServiceHistory {
        /**
         * "phone|service centre name".
         */
        @SerializedName("DealerVisitDetail")
        private String dealerVisitDetail;
        @SerializedName("OdometerReading")
        private String odometerReading;
        @SerializedName("OrderCloseDate")
        private String orderCloseDate;
        @SerializedName("OrderNumber")
        private String orderNumber;
        @SerializedName("RepairOrderTotal")
        private String repairOrderTotal;
        @SerializedName("ROType")
        private String roType;
        @SerializedName("SAName")
        private String sAName;

        public String getDealerVisitDetail() {
            return dealerVisitDetail;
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

        public String getRoType() {
            return roType;
        }

        public String getsAName() {
            return sAName;
        }
    }
}
