/*
 * Ties one latitude and longitude pair to two lists of image strings, imageList and fullImageList.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import java.util.ArrayList;

public class GroupImageModel {

    public double latitude;
    public double longitude;
    public ArrayList<String> imageList;
    public ArrayList<String> fullImageList;


    /**
     * Leaves both coordinates at 0.0 and both lists null until the setters are called or the
     * public fields are assigned.
     */
    public GroupImageModel() {

    }

    public ArrayList<String> getFullImageList() {
        return fullImageList;
    }

    public void setFullImageList(ArrayList<String> fullImageList) {
        this.fullImageList = fullImageList;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Stores the caller's list references as given, so later changes to those lists show through
     * this object, and a null argument stays null.
     */
    public GroupImageModel(double latitude, double longitude, ArrayList<String> imageList, ArrayList<String> fullImageList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.imageList = imageList;
        this.fullImageList=fullImageList;

    }
}
