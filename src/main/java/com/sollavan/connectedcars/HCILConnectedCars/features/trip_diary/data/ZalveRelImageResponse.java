/*
 * Describes one diary image with its URLs, location and time stamp as strings. Gson can read it
 * through the empty constructor, and it can pass between components as a Parcelable. writeToParcel
 * and the Parcel constructor share one order for the seven strings.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ZalveRelImageResponse implements Parcelable
{
    @SerializedName("zalveRelId")
    public String zalveRelId;
    @SerializedName("imageId")
    public String imageId;
    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("imageThumbnailUrl")
    public String imageThumbnailUrl;
    /**
     * Coordinates and the time stamp stay as text; parse them before any numeric use or ordering.
     */
    @SerializedName("imageLat")
    public String imageLat;
    @SerializedName("imageLong")
    public String imageLong;
    @SerializedName("imageTimeStamp")
    public String imageTimeStamp;


    public static final Creator<ZalveRelImageResponse> CREATOR = new Creator<ZalveRelImageResponse>() {
        public ZalveRelImageResponse createFromParcel(Parcel in) {
            return new ZalveRelImageResponse(in);
        }

        public ZalveRelImageResponse[] newArray(int size) {
            return new ZalveRelImageResponse[size];
        }
    };

    public ZalveRelImageResponse() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not needed because every field is a plain string; the constructor
     * below must read the fields in this same order.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.zalveRelId);
        parcel.writeString(this.imageId);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.imageThumbnailUrl);
        parcel.writeString(this.imageLat);
        parcel.writeString(this.imageLong);
        parcel.writeString(this.imageTimeStamp);
    }

    public ZalveRelImageResponse(Parcel in) {
        this.zalveRelId = in.readString();
        this.imageId = in.readString();
        this.imageUrl = in.readString();
        this.imageThumbnailUrl = in.readString();
        this.imageLat = in.readString();
        this.imageLong = in.readString();
        this.imageTimeStamp = in.readString();
    }
}
