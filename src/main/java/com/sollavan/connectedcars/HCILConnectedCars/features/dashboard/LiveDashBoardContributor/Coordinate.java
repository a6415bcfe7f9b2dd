/*
 * Holds one GPS position as read from the "coordinate" object inside GpsData. Gson fills each
 * field from the key named in its @SerializedName, and a key absent from the JSON leaves that
 * field null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class Coordinate{

	@SerializedName("datum")
	private String datum;

	@SerializedName("format")
	private String format;

	/**
	 * Latitude and longitude stay as the strings received, so any distance or map calculation must
	 * parse them first and handle null or non-numeric text.
	 */
	@SerializedName("latitude")
	private String latitude;

	@SerializedName("longitude")
	private String longitude;

	public String getDatum(){
		return datum;
	}

	public String getFormat(){
		return format;
	}

	public String getLatitude(){
		return latitude;
	}

	public String getLongitude(){
		return longitude;
	}

	public void setDatum(String datum) {
		this.datum = datum;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
