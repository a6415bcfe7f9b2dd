/*
 * Gson fills both fields from the pdop and hdop keys. There are no setters, and the values stay
 * strings for callers to parse.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

/**
 * Dilution of precision of a GPS fix (position and horizontal).
 */
public class Accuracy {
	@SerializedName("pdop")
	private String pdop;

	@SerializedName("hdop")
	private String hdop;

	public String getPdop(){
		return pdop;
	}

	public String getHdop(){
		return hdop;
	}
}
