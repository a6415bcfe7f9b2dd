package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import b.f.e.v.b_2;

/**
 * Lock and open states are separate strings, so a door can report one without the other.
 */
public class FirstRowDriver{

	@b_2("lockState")
	private String lockState;

	@b_2("openState")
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
