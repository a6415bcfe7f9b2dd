/*
 * Holds one window's state as the raw "closeState" string; the shape matches FrontWindowAS,
 * RearWindowRL and RearWindowRR.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class FrontWindowDR{

	@SerializedName("closeState")
	private String closeState;

	public String getCloseState(){
		return closeState;
	}

	public void setCloseState(String closeState) {
		this.closeState = closeState;
	}

}
