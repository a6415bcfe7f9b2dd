/*
 * Carries one GPS fix: an accuracy object, a coordinate object, and two strings for course heading
 * and time. Heading and time are stored unconverted, so callers must parse them, and both nested
 * objects are null when their keys are absent.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class GpsData{

	@SerializedName("accuracy")
	private Accuracy accuracy;

	@SerializedName("coordinate")
	private Coordinate coordinate;

	@SerializedName("courseHeading")
	private String courseHeading;

	@SerializedName("dtTime")
	private String dtTime;

	public Accuracy getAccuracy(){
		return accuracy;
	}

	public Coordinate getCoordinate(){
		return coordinate;
	}

	public String getCourseHeading(){
		return courseHeading;
	}

	public String getDtTime(){
		return dtTime;
	}

	public void setAccuracy(Accuracy accuracy) {
		this.accuracy = accuracy;
	}

	public void setCoordinate(Coordinate coordinate) {
		this.coordinate = coordinate;
	}

	public void setCourseHeading(String courseHeading) {
		this.courseHeading = courseHeading;
	}

	public void setDtTime(String dtTime) {
		this.dtTime = dtTime;
	}
}
