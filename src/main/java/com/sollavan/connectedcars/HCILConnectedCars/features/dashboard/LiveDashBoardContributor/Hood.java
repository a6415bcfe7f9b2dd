/*
 * Holds the hood state as the raw "openState" string; unlike the doors, it has no lock state.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class Hood{

	@SerializedName("openState")
	private String openState;

	public String getOpenState(){
		return openState;
	}

	public void setOpenState(String openState) {
		this.openState = openState;
	}
}
