/*
 * Receives one page of history as Gson maps it: alerts from the alertHistory key, reminders from
 * reminderHistory, and the page total from totalPageNo, held as a nullable Integer.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlertHistoryResponse {


    public ArrayList<Alert> getAlerts() {
        return alerts;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public ArrayList<ReminderHistory> getReminderHistory() {
        return reminderHistory;
    }

    public void setAlerts(ArrayList<Alert> alerts) {
        this.alerts = alerts;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public void setReminderHistory(ArrayList<ReminderHistory> reminderHistory) {
        this.reminderHistory = reminderHistory;
    }

    /**
     * Both lists begin empty, so a new response returns empty lists rather than null until a
     * setter or parsing replaces them.
     */
    @SerializedName("alertHistory")
    private ArrayList<Alert> alerts=new ArrayList<>();

    @SerializedName("totalPageNo")
    private Integer pageCount;


    @SerializedName("reminderHistory")
    private ArrayList<ReminderHistory> reminderHistory=new ArrayList<>();



}
