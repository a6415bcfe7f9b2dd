/*
 * Holds one window's state as the raw "closeState" string; the shape matches FrontWindowAS,
 * FrontWindowDR and RearWindowRL.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class RearWindowRR {

	@SerializedName("closeState")
	private String closeState;

	public String getCloseState(){
		return closeState;
	}

	public void setCloseState(String closeState) {
		this.closeState = closeState;
	}
}
