/*
 * Carries one alert entry as Gson maps it from JSON, with each field bound by @SerializedName to
 * the key of the same name and every value, including eventstartTime, kept as a raw string with no
 * parsing or checks.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response;

import com.google.gson.annotations.SerializedName;

public class Alert{
    @SerializedName("eventstartTime")
    private String eventstartTime;
    /**
     * locationName has a getter but no setter in this class, so it is filled from the JSON key
     * locationName rather than by calling code.
     */
    @SerializedName("locationName")
    private String locationName;
    @SerializedName("messageContent")
    private String messageContent;

    public void setEventstartTime(String eventstartTime) {
        this.eventstartTime = eventstartTime;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setNotificationFeature(String notificationFeature) {
        this.notificationFeature = notificationFeature;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setVehRegNumber(String vehRegNumber) {
        this.vehRegNumber = vehRegNumber;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    /**
     * The annotation strings must match the JSON keys exactly, including case, as in
     * eventstartTime; renaming a Java field leaves the mapping intact as long as its annotation
     * stays the same.
     */
    @SerializedName("notificationFeature")
    private String notificationFeature;
    @SerializedName("notificationType")
    private String notificationType;
    @SerializedName("vehRegNumber")
    private String vehRegNumber;
    @SerializedName("vinNumber")
    private String vinNumber;

    public String getEventstartTime() {
        return eventstartTime;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getNotificationFeature() {
        return notificationFeature;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getVehRegNumber() {
        return vehRegNumber;
    }

    public String getVinNumber() {
        return vinNumber;
    }
}
