/*
 * Single-method callback that receives a list of warning-lamp entries together with the vehicle,
 * customer and device identifiers they belong to.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking;

import java.util.ArrayList;

public interface DTCUVehicleContract {
    void setAlertAdapter(ArrayList<VehicleTrackingResponseModel.WarningLamps> dtcuAlertList, String vinNumber, String primaryCustomerId, String ConnectedCarDeviceID,String deviceIdValue,String deviceType);

}
