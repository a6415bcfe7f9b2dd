/*
 * Plain Gson model for an engine alert that holds an alert type and its active status as strings.
 * Each is read from the JSON key in its annotation and left null when absent, and the class
 * defines no Parcelable support.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import com.google.gson.annotations.SerializedName;

public class EngineAlerts {
    @SerializedName("activeStatus")
    private String activeStatus;
    @SerializedName("alertType")
    private String alertType;

    public String getActiveStatus() {
        return activeStatus;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setActiveStatus(String str) {
        this.activeStatus = str;
    }

    public void setAlertType(String str) {
        this.alertType = str;
    }
}
