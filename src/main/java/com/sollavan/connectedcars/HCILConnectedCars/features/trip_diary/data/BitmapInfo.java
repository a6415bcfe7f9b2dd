/*
 * Groups an image's file path, its URI string and a decoded Bitmap in memory; none of the fields
 * carry Gson annotations.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import android.graphics.Bitmap;

public class BitmapInfo {
    public String getBitMapFilePath() {
        return bitMapFilePath;
    }

    public void setBitMapFilePath(String bitMapFilePath) {
        this.bitMapFilePath = bitMapFilePath;
    }

    public String getBitMapUri() {
        return bitMapUri;
    }

    public void setBitMapUri(String bitMapUri) {
        this.bitMapUri = bitMapUri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Only bitMapUri is private; the other two fields can also be assigned directly, which has the
     * same effect as their setters.
     */
    private String bitMapUri;
    public  String bitMapFilePath;
    public Bitmap bitmap;

}
