/*
 * Pairs two nested readings, the current fuel level and the drive range, each mapped from its own
 * JSON key. Either getter returns null when its key was missing from the response.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class FuelLevel{

	@SerializedName("currentLevel")
	private CurrentLevel currentLevel;

	@SerializedName("driveRange")
	private DriveRange driveRange;

	public CurrentLevel getCurrentLevel(){
		return currentLevel;
	}

	public DriveRange getDriveRange(){
		return driveRange;
	}

	public void setCurrentLevel(CurrentLevel currentLevel) {
		this.currentLevel = currentLevel;
	}

	public void setDriveRange(DriveRange driveRange) {
		this.driveRange = driveRange;
	}
}
