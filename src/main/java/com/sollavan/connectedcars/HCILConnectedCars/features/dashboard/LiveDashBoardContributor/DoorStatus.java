/*
 * Groups the state of each opening of the vehicle, each in its own small holder class mapped from
 * one JSON key. The four door holders carry both a lock state and an open state, while hood and
 * trunk carry only an open state.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class DoorStatus{

	/**
	 * The door fields are separate types with the same shape, so a change to one door's keys must
	 * be repeated in FirstRowDriver, FirstRowPassenger, SecondRowDriver and SecondRowPassenger.
	 */
	@SerializedName("firstRowDriver")
	private FirstRowDriver firstRowDriver;

	@SerializedName("firstRowPassenger")
	private FirstRowPassenger firstRowPassenger;

	@SerializedName("hood")
	private Hood hood;

	@SerializedName("secondRowDriver")
	private SecondRowDriver secondRowDriver;

	@SerializedName("secondRowPassenger")
	private SecondRowPassenger secondRowPassenger;

	@SerializedName("trunk")
	private Trunk trunk;

	/**
	 * Returns null when "firstRowDriver" was absent from the JSON and never set; the same holds
	 * for every getter in this class.
	 */
	public FirstRowDriver getFirstRowDriver(){
		return firstRowDriver;
	}

	public FirstRowPassenger getFirstRowPassenger(){
		return firstRowPassenger;
	}

	public Hood getHood(){
		return hood;
	}

	public SecondRowDriver getSecondRowDriver(){
		return secondRowDriver;
	}

	public SecondRowPassenger getSecondRowPassenger(){
		return secondRowPassenger;
	}

	public Trunk getTrunk(){
		return trunk;
	}

	public void setFirstRowDriver(FirstRowDriver firstRowDriver) {
		this.firstRowDriver = firstRowDriver;
	}

	public void setFirstRowPassenger(FirstRowPassenger firstRowPassenger) {
		this.firstRowPassenger = firstRowPassenger;
	}

	public void setHood(Hood hood) {
		this.hood = hood;
	}

	public void setSecondRowDriver(SecondRowDriver secondRowDriver) {
		this.secondRowDriver = secondRowDriver;
	}

	public void setSecondRowPassenger(SecondRowPassenger secondRowPassenger) {
		this.secondRowPassenger = secondRowPassenger;
	}

	public void setTrunk(Trunk trunk) {
		this.trunk = trunk;
	}

}
