/*
 * Holds four fields describing a remote start event, namely requester, start counter, status and
 * time, each under a key equal to its field name. All four are strings, so a counter such as "3"
 * or a time value must be parsed before any arithmetic or comparison. A missing key leaves its
 * field null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class VehicleStartEvent{

	@SerializedName("resRequester")
	private String resRequester;

	@SerializedName("resStartCounter")
	private String resStartCounter;

	@SerializedName("resStatus")
	private String resStatus;

	@SerializedName("resTime")
	private String resTime;

	public String getResRequester(){
		return resRequester;
	}

	public String getResStartCounter(){
		return resStartCounter;
	}

	public String getResStatus(){
		return resStatus;
	}

	public String getResTime(){
		return resTime;
	}

	public void setResRequester(String resRequester) {
		this.resRequester = resRequester;
	}

	public void setResStartCounter(String resStartCounter) {
		this.resStartCounter = resStartCounter;
	}

	public void setResStatus(String resStatus) {
		this.resStatus = resStatus;
	}

	public void setResTime(String resTime) {
		this.resTime = resTime;
	}
}
