/*
 * Builds the live-tracking view model for ViewModelProvider, supplying the activity's Application
 * and a DTCUVehicleContract callback that the default factory cannot pass.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;

public class DTCUVehicleViewModelFactory implements ViewModelProvider.Factory {
    private BaseActivity activity;
    private DTCUVehicleContract dtcuVehicleContract;

    public DTCUVehicleViewModelFactory(BaseActivity activity, DTCUVehicleContract dtcuVehicleContract) {
        this.activity = activity;
        this.dtcuVehicleContract = dtcuVehicleContract;

    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and always builds VehicleLiveTrackingViewModel; the cast is
        // unchecked, so this factory must only be asked for that class.
        return (T) new VehicleLiveTrackingViewModel(activity.getApplication(), dtcuVehicleContract);
    }
}
