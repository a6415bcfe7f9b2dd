package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import b.f.e.v.b_2;

/**
 * The delay time stays a string as received; callers convert it before any arithmetic.
 */
public class DelayStart{

	@b_2("delayStartTime")
	private String delayStartTime;

	public String getDelayStartTime(){
		return delayStartTime;
	}

	public void setDelayStartTime(String delayStartTime) {
		this.delayStartTime = delayStartTime;
	}
}
