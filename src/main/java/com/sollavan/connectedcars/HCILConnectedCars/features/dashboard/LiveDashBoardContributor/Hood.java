package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import b.f.e.v.b_2;

/**
 * The hood reports an open state but no lock state.
 */
public class Hood{

	@b_2("openState")
	private String openState;

	public String getOpenState(){
		return openState;
	}

	public void setOpenState(String openState) {
		this.openState = openState;
	}
}
