/*
 * Plain Gson model that groups a speed setup's alert run timer, its threshold and the
 * reportAtIgnitionOff flag under JSON keys of the same names. It has no Parcel support and does no
 * checks, and because the Boolean is boxed it stays null when the key is missing from the JSON.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import com.google.gson.annotations.SerializedName;

public class SpeedSetup {

    @SerializedName("alertRunTimer")
    private AlertRunTimer alertRunTimer;
    @SerializedName("reportAtIgnitionOff")
    private Boolean reportAtIgnitionOff;
    @SerializedName("threshold")
    private Threshold threshold;

    public AlertRunTimer getAlertRunTimer() {
        return alertRunTimer;
    }

    public Boolean getReportAtIgnitionOff() {
        return reportAtIgnitionOff;
    }

    public Threshold getThreshold() {
        return threshold;
    }

    public void setAlertRunTimer(AlertRunTimer alertRunTimer) {
        this.alertRunTimer = alertRunTimer;
    }

    public void setReportAtIgnitionOff(Boolean reportAtIgnitionOff) {
        this.reportAtIgnitionOff = reportAtIgnitionOff;
    }

    public void setThreshold(Threshold threshold) {
        this.threshold = threshold;
    }

}
