/*
 * Groups the two parts of a remote engine start: the delay setting in a DelayStart and the start
 * event details in a VehicleStartEvent. Each part is mapped from its own key, and either getter
 * returns null when that key was missing.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class RemoteEngineStart{

	@SerializedName("delayStart")
	private DelayStart delayStart;

	@SerializedName("vehicleStartEvent")
	private VehicleStartEvent vehicleStartEvent;

	public DelayStart getDelayStart(){
		return delayStart;
	}

	public VehicleStartEvent getVehicleStartEvent(){
		return vehicleStartEvent;
	}

	public void setDelayStart(DelayStart delayStart) {
		this.delayStart = delayStart;
	}

	public void setVehicleStartEvent(VehicleStartEvent vehicleStartEvent) {
		this.vehicleStartEvent = vehicleStartEvent;
	}
}
