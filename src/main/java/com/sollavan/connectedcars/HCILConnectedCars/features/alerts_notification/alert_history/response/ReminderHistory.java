/*
 * Holds one reminder entry from the reminderHistory array that both history responses map, with
 * every field a String bound by @SerializedName to the JSON key of the same name and no parsing or
 * checks.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response;

import com.google.gson.annotations.SerializedName;

public class ReminderHistory{
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setReminderDateTime(String reminderDateTime) {
        this.reminderDateTime = reminderDateTime;
    }

    public void setReminderName(String reminderName) {
        this.reminderName = reminderName;
    }

    public void setVehRegNumber(String vehRegNumber) {
        this.vehRegNumber = vehRegNumber;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    /**
     * Unlike Alert, each field here has both a setter and a getter; customerId, reminderDateTime
     * and reminderName occur only in this type, while messageContent, vehRegNumber and vinNumber
     * use the same keys as Alert.
     */
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("messageContent")
    private String messageContent;
    /**
     * Kept as text exactly as received; no date format is checked or parsed here.
     */
    @SerializedName("reminderDateTime")
    private String reminderDateTime;
    @SerializedName("reminderName")
    private String reminderName;
    @SerializedName("vehRegNumber")
    private String vehRegNumber;
    @SerializedName("vinNumber")
    private String vinNumber;

    public String getCustomerId() {
        return customerId;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getReminderDateTime() {
        return reminderDateTime;
    }

    public String getReminderName() {
        return reminderName;
    }

    public String getVehRegNumber() {
        return vehRegNumber;
    }

    public String getVinNumber() {
        return vinNumber;
    }
}
