/*
 * Wraps the single "delayStartTime" value of a remote engine start; the time is kept as the raw
 * string from the JSON and is not parsed.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class DelayStart{

	@SerializedName("delayStartTime")
	private String delayStartTime;

	public String getDelayStartTime(){
		return delayStartTime;
	}

	public void setDelayStartTime(String delayStartTime) {
		this.delayStartTime = delayStartTime;
	}
}
