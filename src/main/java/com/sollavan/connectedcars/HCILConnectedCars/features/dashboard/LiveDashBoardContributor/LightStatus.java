/*
 * Collects the state of five light groups, each in its own holder class mapped from one key. Every
 * holder has the same single "lightState" string, so reading a light takes two steps, for example
 * getHeadlights().getLightState(). The first step returns null if that group's key was absent.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class LightStatus {

	@SerializedName("brightLights")
	private BrightLights brightLights;

	@SerializedName("fogLights")
	private FogLights fogLights;

	@SerializedName("headlights")
	private Headlights headlights;

	@SerializedName("parkingLights")
	private ParkingLights parkingLights;

	@SerializedName("rearFogLights")
	private RearFogLights rearFogLights;

	public BrightLights getBrightLights(){
		return brightLights;
	}

	public FogLights getFogLights(){
		return fogLights;
	}

	public Headlights getHeadlights(){
		return headlights;
	}

	public ParkingLights getParkingLights(){
		return parkingLights;
	}

	public RearFogLights getRearFogLights(){
		return rearFogLights;
	}

	public void setBrightLights(BrightLights brightLights) {
		this.brightLights = brightLights;
	}

	public void setFogLights(FogLights fogLights) {
		this.fogLights = fogLights;
	}

	public void setHeadlights(Headlights headlights) {
		this.headlights = headlights;
	}

	public void setParkingLights(ParkingLights parkingLights) {
		this.parkingLights = parkingLights;
	}

	public void setRearFogLights(RearFogLights rearFogLights) {
		this.rearFogLights = rearFogLights;
	}
}
