/*
 * Plain Gson model that pairs a nickname and an activation setup string with a Schedule_ and a
 * SpeedSetup, each read from the JSON key in its annotation. It declares no constructor and no
 * Parcelable support, so Gson or the setters fill it. Any field missing from the JSON stays null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import com.google.gson.annotations.SerializedName;

public class Configuration_ {
    @SerializedName("activationSetup")
    private String activationSetup;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("schedule")
    private Schedule_ schedule;
    @SerializedName("speedSetup")
    private SpeedSetup speedSetup;


    public String getActivationSetup() {
        return activationSetup;
    }

    public String getNickName() {
        return nickName;
    }

    public Schedule_ getSchedule() {
        return schedule;
    }

    public SpeedSetup getSpeedSetup() {
        return speedSetup;
    }

    public void setActivationSetup(String str) {
        this.activationSetup = str;
    }

    public void setNickName(String str) {
        this.nickName = str;
    }

    public void setSchedule(Schedule_ schedule_) {
        this.schedule = schedule_;
    }

    public void setSpeedSetup(SpeedSetup speedSetup) {
        this.speedSetup = speedSetup;
    }
}
