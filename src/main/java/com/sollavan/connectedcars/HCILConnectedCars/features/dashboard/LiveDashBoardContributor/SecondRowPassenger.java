/*
 * Holds the lock and open state of the second-row passenger-side door as raw strings, with the
 * same keys as the other door holders; a missing key leaves its field null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class SecondRowPassenger{

	@SerializedName("lockState")
	private String lockState;

	@SerializedName("openState")
	private String openState;

	public String getLockState(){
		return lockState;
	}

	public String getOpenState(){
		return openState;
	}

	public void setLockState(String lockState) {
		this.lockState = lockState;
	}

	public void setOpenState(String openState) {
		this.openState = openState;
	}
}
