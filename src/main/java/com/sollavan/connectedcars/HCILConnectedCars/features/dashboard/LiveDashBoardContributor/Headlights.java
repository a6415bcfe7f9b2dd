package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import b.f.e.v.b_2;

/**
 * Maps only "lightState", as the other light classes do.
 */
public class Headlights{

	@b_2("lightState")
	private String lightState;

	public String getLightState(){
		return lightState;
	}

	public void setLightState(String lightState) {
		this.lightState = lightState;
	}
}
