/*
 * Holds the query for an alert-history lookup (which vehicles, which filter types, the
 * notification type, and paging through pageNumber with recordLimit), with every field both public
 * and reachable through a getter and setter, so either path changes the same state.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.request;

import java.util.ArrayList;

public class AlertHistoryRequest {

    /**
     * Starts as an empty list, so getVinNumber returns an empty list rather than null until
     * setVinNumber replaces it; the setter stores the caller's list itself, so later edits to that
     * list show up here.
     */
    public ArrayList<String>vinNumber=new ArrayList<>();

    public ArrayList<String>filterType=new ArrayList<>();

    /**
     * recordLimit and pageNumber are ints that stay 0 when never set.
     */
    public int recordLimit;

    public ArrayList<String> getFilterType() {
        return filterType;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getRecordLimit() {
        return recordLimit;
    }

    public ArrayList<String> getVinNumber() {
        return vinNumber;
    }

    public void setFilterType(ArrayList<String> filterType) {
        this.filterType = filterType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setRecordLimit(int recordLimit) {
        this.recordLimit = recordLimit;
    }

    public void setVinNumber(ArrayList<String> vinNumber) {
        this.vinNumber = vinNumber;
    }

    public String notificationType;

    public int pageNumber;
}
