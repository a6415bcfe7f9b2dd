package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import b.f.e.v.b_2;

/**
 * Same shape as FrontWindowAS, kept as a separate type.
 */
public class FrontWindowDR{

	@b_2("closeState")
	private String closeState;

	public String getCloseState(){
		return closeState;
	}

	public void setCloseState(String closeState) {
		this.closeState = closeState;
	}

}
