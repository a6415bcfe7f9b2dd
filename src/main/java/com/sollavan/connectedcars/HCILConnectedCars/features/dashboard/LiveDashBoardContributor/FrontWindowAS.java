package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import b.f.e.v.b_2;

/**
 * Holds only the close state as a raw string.
 */
public class FrontWindowAS {

	@b_2("closeState")
	private String closeState;

	public String getCloseState(){
		return closeState;
	}

	public void setCloseState(String closeState) {
		this.closeState = closeState;
	}
}
