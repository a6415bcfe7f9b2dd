package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import b.f.e.v.b_2;

/**
 * Same lock and open pair as the other doors.
 */
public class SecondRowPassenger{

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
