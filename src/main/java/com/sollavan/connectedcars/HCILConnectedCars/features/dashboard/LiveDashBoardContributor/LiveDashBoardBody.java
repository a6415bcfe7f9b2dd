/*
 * Two-field body identifying a device by type and id. The fields are public and not final, so the
 * getters are not the only way to read or change them.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

public class LiveDashBoardBody {

    public String deviceType;
    public String deviceId;

    public LiveDashBoardBody(String deviceType, String deviceId) {
        this.deviceType = deviceType;
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
