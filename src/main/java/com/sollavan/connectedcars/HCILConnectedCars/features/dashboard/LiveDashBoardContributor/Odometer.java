/*
 * Both fields are set only by deserialization. The reading is kept as a string, so callers parse
 * it before using it as a number.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

/**
 * Odometer reading of the car: a value and its unit.
 */
public class Odometer {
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
