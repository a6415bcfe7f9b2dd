package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import b.f.e.v.b_2;

public class RearFogLights{

	@b_2("lightState")
	private String lightState;

	public String getLightState(){
		return lightState;
	}

	public void setLightState(String lightState) {
		this.lightState = lightState;
	}
}
