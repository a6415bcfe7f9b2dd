/*
 * Bundles a device type and an operation type with the VehicleControl from this package, whose
 * only payload is an EngineAlerts object; unlike the alert-settings response classes, its fields
 * carry no @SerializedName.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo;

public class NewRequestSpeedAlertPojo {

    private String deviceType;
    private String operationType;

    private VehicleControl vehicleControl;

    public String getDeviceType() {
        return deviceType;
    }

    public String getOperationType() {
        return operationType;
    }

    public VehicleControl getVehicleControl() {
        return vehicleControl;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setVehicleControl(VehicleControl vehicleControl) {
        this.vehicleControl = vehicleControl;
    }
}
