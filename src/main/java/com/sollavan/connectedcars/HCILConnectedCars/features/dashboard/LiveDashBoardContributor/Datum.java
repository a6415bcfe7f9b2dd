/*
 * Top-level record of one vehicle status reading. Each field maps one JSON key to a nested holder
 * for doors, fuel, GPS, lights, odometer, remote start, warning lamps and windows, plus a
 * timestamp string. The class has getters but no setters, so its values come from JSON mapping
 * rather than from calls in code.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class Datum{

	@SerializedName("doorStatus")
	private DoorStatus doorStatus;

	@SerializedName("fuelLevel")
	private FuelLevel fuelLevel;

	@SerializedName("gpsData")
	private GpsData gpsData;

	@SerializedName("lightStatus")
	private LightStatus lightStatus;

	@SerializedName("odometer")
	private Odometer odometer;

	@SerializedName("remoteEngineStart")
	private RemoteEngineStart remoteEngineStart;

	@SerializedName("timestamp")
	private String timestamp;

	@SerializedName("warningLamps")
	private WarningLamps warningLamps;

	@SerializedName("windowStatus")
	private WindowStatus windowStatus;

	/**
	 * Each getter returns null when its key was absent, so a deeper read such as
	 * getDoorStatus().getHood() needs a null check at every level.
	 */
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
