/*
 * Bundles a remote command for a device: five private strings set by the constructor, plus four
 * nested AC objects that start null and are filled through public fields or setters. No field
 * carries a SerializedName annotation. A serializer such as Gson with default settings would
 * therefore use the Java field names as keys.
 */
package com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.AcDefrosterMode;

public class RemoteApiPojo {
    /**
     * These four nested objects are public and the constructor never sets them. Each stays null
     * until it is assigned directly or through its setter, and until then its getter returns null.
     */
    public AcDefrosterMode acDefrosterMode;
    public AcSetting acSetting;
    public AcTemporarySetting acTemporarySetting;
    /**
     * The field is named vehicleStartTimer although its type is AcDelayTimer, and a default
     * serializer would emit the field name.
     */
    public AcDelayTimer vehicleStartTimer;
    private String deviceId;
    private String deviceType;
    private String commandType;
    private String command;
    private String customerType;


    /**
     * Argument order is deviceId, deviceType, commandType, command, customerType. In
     * AsyncDashboardRequest, customerType comes before commandType. All are strings, so a swap
     * compiles without error.
     */
    public RemoteApiPojo(String deviceId, String deviceType, String commandType, String command, String customerType) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.commandType = commandType;
        this.command = command;
        this.customerType = customerType;
    }

    public AcDefrosterMode getAcDefrosterMode() {
        return acDefrosterMode;
    }

    public AcSetting getAcSetting() {
        return acSetting;
    }

    public AcTemporarySetting getAcTemporarySetting() {
        return acTemporarySetting;
    }

    public String getCommand() {
        return command;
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

    public AcDelayTimer getVehicleStartTimer() {
        return vehicleStartTimer;
    }

    public void setAcDefrosterMode(AcDefrosterMode acDefrosterMode) {
        this.acDefrosterMode = acDefrosterMode;
    }

    public void setAcSetting(AcSetting acSetting) {
        this.acSetting = acSetting;
    }

    public void setAcTemporarySetting(AcTemporarySetting acTemporarySetting) {
        this.acTemporarySetting = acTemporarySetting;
    }

    public void setCommand(String command) {
        this.command = command;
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

    public void setVehicleStartTimer(AcDelayTimer vehicleStartTimer) {
        this.vehicleStartTimer = vehicleStartTimer;
    }
}
