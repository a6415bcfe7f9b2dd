/*
 * Holds the lock and open state of the first-row driver door as raw strings. The two values are
 * read independently, and each is null when its key is missing.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class FirstRowDriver{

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
