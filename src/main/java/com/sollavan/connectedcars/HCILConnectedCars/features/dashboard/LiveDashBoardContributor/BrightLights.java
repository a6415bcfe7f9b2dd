package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

/**
 * The @SerializedName annotation binds the field to the "lightState" key, so renaming the Java field does not
 * change the mapping; a missing key leaves the field null.
 */
public class BrightLights{

	@SerializedName("lightState")
	private String lightState;

	public String getLightState(){
		return lightState;
	}

	public void setLightState(String lightState) {
		this.lightState = lightState;
	}
}
