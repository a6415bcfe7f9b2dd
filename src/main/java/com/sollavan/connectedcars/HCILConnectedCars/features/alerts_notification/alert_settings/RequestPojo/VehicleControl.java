/*
 * Wraps one EngineAlerts object from the ResponsePojo package, reachable both through the public
 * field and through its getter and setter.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo;

import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo.EngineAlerts;

public class VehicleControl {

    public EngineAlerts engineAlerts;

    public EngineAlerts getEngineAlerts() {
        return engineAlerts;
    }

    public void setEngineAlerts(EngineAlerts engineAlerts) {
        this.engineAlerts = engineAlerts;
    }
}
