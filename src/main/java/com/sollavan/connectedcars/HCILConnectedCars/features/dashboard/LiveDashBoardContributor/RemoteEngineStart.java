package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import b.f.e.v.b_2;

/**
 * Delay setting and last start event are independent and either may be null.
 */
public class RemoteEngineStart{

	@b_2("delayStart")
	private DelayStart delayStart;

	@b_2("vehicleStartEvent")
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
