package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the delete-diary-images call: the ids of the images to remove.
 */
public class ZalveRelDeleteImageRequest {
    @SerializedName("imageId")
    private ArrayList<String> imageId;

    public void setImageId(ArrayList<String> imageId) {
        this.imageId = imageId;
    }
}
