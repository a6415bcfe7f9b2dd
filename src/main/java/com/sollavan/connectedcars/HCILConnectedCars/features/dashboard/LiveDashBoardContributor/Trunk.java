package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import b.f.e.v.b_2;

/**
 * The trunk reports only an open state.
 */
public class Trunk{

	@b_2("openState")
	private String openState;

	public String getOpenState(){
		return openState;
	}

	public void setOpenState(String openState) {
		this.openState = openState;
	}
}
