package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import b.f.e.v.b_2;

/**
 * Heading and time are raw strings; accuracy and coordinate are nested objects that may be null.
 */
public class GpsData{

	@b_2("accuracy")
	private Accuracy accuracy;

	@b_2("coordinate")
	private Coordinate coordinate;

	@b_2("courseHeading")
	private String courseHeading;

	@b_2("dtTime")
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
