package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import b.f.e.v.b_2;

/**
 * Top-level snapshot of vehicle state; every nested object is null when its key is absent, so each
 * getter result needs a null check before chaining.
 */
public class Datum{

	@b_2("doorStatus")
	private DoorStatus doorStatus;

	@b_2("fuelLevel")
	private FuelLevel fuelLevel;

	@b_2("gpsData")
	private GpsData gpsData;

	@b_2("lightStatus")
	private LightStatus lightStatus;

	@b_2("odometer")
	private Odometer odometer;

	@b_2("remoteEngineStart")
	private RemoteEngineStart remoteEngineStart;

	/**
	 * Kept as a raw string; no parsing or time-zone handling happens here.
	 */
	@b_2("timestamp")
	private String timestamp;

	@b_2("warningLamps")
	private WarningLamps warningLamps;

	@b_2("windowStatus")
	private WindowStatus windowStatus;

	public DoorStatus getDoorStatus(){
		return doorStatus;
	}

	public FuelLevel getFuelLevel(){
		return fuelLevel;
	}

	public GpsData getGpsData(){
		return gpsData;
	}

	public LightStatus getLightStatus(){
		return lightStatus;
	}

	public Odometer getOdometer(){
		return odometer;
	}

	public RemoteEngineStart getRemoteEngineStart(){
		return remoteEngineStart;
	}

	public String getTimestamp(){
		return timestamp;
	}

	public WarningLamps getWarningLamps(){
		return warningLamps;
	}

	public WindowStatus getWindowStatus(){
		return windowStatus;
	}
}
