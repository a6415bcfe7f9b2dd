package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import b.f.e.v.b_2;

/**
 * Collects the five light groups; each may be null if its key is missing.
 */
public class LightStatus {

	@b_2("brightLights")
	private BrightLights brightLights;

	@b_2("fogLights")
	private FogLights fogLights;

	@b_2("headlights")
	private Headlights headlights;

	@b_2("parkingLights")
	private ParkingLights parkingLights;

	@b_2("rearFogLights")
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
