/*
 * Holds the trunk state as the raw "openState" string; like the hood, it has no lock state.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class Trunk{

	@SerializedName("openState")
	private String openState;

	public String getOpenState(){
		return openState;
	}

	public void setOpenState(String openState) {
		this.openState = openState;
	}
}
