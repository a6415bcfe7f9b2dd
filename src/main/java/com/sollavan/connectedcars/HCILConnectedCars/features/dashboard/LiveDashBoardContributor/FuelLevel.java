package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import b.f.e.v.b_2;

/**
 * Either part may be null when the payload carries only a level or only a range.
 */
public class FuelLevel{

	@b_2("currentLevel")
	private CurrentLevel currentLevel;

	@b_2("driveRange")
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
