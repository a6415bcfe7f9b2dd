/*
 * Gson is the only writer of value and unit. The value arrives as text, so callers convert it
 * before comparing or calculating with it.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

/**
 * Distance the car can still drive on its fuel: a value and its unit.
 */
public class DriveRange {
	@SerializedName("value")
	private String value;

	@SerializedName("unit")
	private String unit;

	public String getValue(){
		return value;
	}

	public String getUnit(){
		return unit;
	}
}
