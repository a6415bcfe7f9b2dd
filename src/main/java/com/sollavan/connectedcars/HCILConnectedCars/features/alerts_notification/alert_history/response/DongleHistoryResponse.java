/*
 * Mirrors AlertHistoryResponse key for key and reuses Alert and ReminderHistory, but keeps
 * totalPageNo as a String, so callers that need a page count must convert it to a number
 * themselves.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DongleHistoryResponse {


    public ArrayList<Alert> getAlerts() {
        return alerts;
    }

    public String getPageCount() {
        return pageCount;
    }

    public ArrayList<ReminderHistory> getReminderHistory() {
        return reminderHistory;
    }

    public void setAlerts(ArrayList<Alert> alerts) {
        this.alerts = alerts;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public void setReminderHistory(ArrayList<ReminderHistory> reminderHistory) {
        this.reminderHistory = reminderHistory;
    }

    @SerializedName("alertHistory")
    private ArrayList<Alert> alerts=new ArrayList<>();

    /**
     * Null when the JSON lacks totalPageNo; a conversion such as Integer.parseInt would then
     * throw, as it would for any non-numeric text.
     */
    @SerializedName("totalPageNo")
    private String pageCount;


    @SerializedName("reminderHistory")
    private ArrayList<ReminderHistory> reminderHistory=new ArrayList<>();



}
