/*
 * Carries four string fields for a dashboard request. The Gson SerializedName annotations fix each
 * JSON key, so renaming a Java field leaves the serialized form unchanged. No field is checked, so
 * a null given here is stored as null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor;

import com.google.gson.annotations.SerializedName;

public class AsyncDashboardRequest {
    /**
     * Gson reads and writes the annotation value as the JSON key, not the field name, so keep
     * these values unchanged when refactoring.
     */
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("deviceType")
    private String deviceType;
    @SerializedName("customerType")
    private String customerType;
    @SerializedName("commandType")
    private String commandType;

    /**
     * Argument order is deviceId, deviceType, customerType, commandType. All four are strings, so
     * swapped arguments still compile.
     */
    public AsyncDashboardRequest(String deviceId, String deviceType, String customerType, String commandType) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.customerType = customerType;
        this.commandType = commandType;
    }

    public String getCommandType() {
        return commandType;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setCommandType(String commandType) {
        this.commandType = commandType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
