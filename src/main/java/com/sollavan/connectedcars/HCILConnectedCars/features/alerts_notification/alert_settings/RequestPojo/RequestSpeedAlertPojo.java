/*
 * Carries the same device type and operation type as NewRequestSpeedAlertPojo, but its
 * vehicleControl is the ResponsePojo.VehicleControl type rather than the one in this package.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo;

public class RequestSpeedAlertPojo {

    private String deviceType;
    private String operationType;
    /**
     * The fully qualified name is needed because a plain VehicleControl here would resolve to the
     * RequestPojo.VehicleControl class in this same package, which is a different type.
     */
    private com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.VehicleControl vehicleControl;

    public String getDeviceType() {
        return deviceType;
    }

    public String getOperationType() {
        return operationType;
    }

    public com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.VehicleControl getVehicleControl() {
        return vehicleControl;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setVehicleControl(com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.VehicleControl vehicleControl) {
        this.vehicleControl = vehicleControl;
    }
}
