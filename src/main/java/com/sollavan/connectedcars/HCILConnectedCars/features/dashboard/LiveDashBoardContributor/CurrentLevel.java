/*
 * Only Gson sets the two fields, as there are no setters. The value is a string, so callers parse
 * it before any arithmetic.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

/**
 * Fuel now in the tank: a value and its unit.
 */
public class CurrentLevel {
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
