/*
 * Holds three ignition-related status strings, each under a JSON key equal to its field name.
 * Values are stored exactly as received, and any missing key leaves its field null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class IginationStatus{

	@SerializedName("ig1AT")
	private String ig1AT;

	@SerializedName("ig1BCM")
	private String ig1BCM;

	@SerializedName("tsuIG")
	private String tsuIG;

	public String getIg1AT(){
		return ig1AT;
	}

	public String getIg1BCM(){
		return ig1BCM;
	}

	public String getTsuIG(){
		return tsuIG;
	}

	public void setIg1AT(String ig1AT) {
		this.ig1AT = ig1AT;
	}

	public void setIg1BCM(String ig1BCM) {
		this.ig1BCM = ig1BCM;
	}

	public void setTsuIG(String tsuIG) {
		this.tsuIG = tsuIG;
	}
}
