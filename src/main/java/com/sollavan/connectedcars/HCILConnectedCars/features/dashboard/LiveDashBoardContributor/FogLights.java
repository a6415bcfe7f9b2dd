/*
 * Holds the fog light state as the raw string under "lightState", the same key used by every light
 * holder in LightStatus.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class FogLights{

	@SerializedName("lightState")
	private String lightState;

	public String getLightState(){
		return lightState;
	}

	public void setLightState(String lightState) {
		this.lightState = lightState;
	}
}
