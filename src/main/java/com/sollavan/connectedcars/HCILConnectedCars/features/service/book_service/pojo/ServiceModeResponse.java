/*
 * Holds the activity id, booking id, status code and status message of a response that Gson
 * decodes from capitalized JSON keys. It can also be passed between Android components as a
 * Parcelable. writeToParcel writes the four strings in a fixed order, and the Parcel constructor
 * reads them back in that same order.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ServiceModeResponse implements Parcelable {

    @SerializedName("ActivityId")
    private String activityId;
    @SerializedName("BookingId")
    private String bookingId;
    @SerializedName("StatusCode")
    private String statusCode;
    @SerializedName("StatusMessage")
    private String statusMessage;

    /**
     * Reads must match writeToParcel field for field: swapping two lines here would silently put,
     * for example, the booking id into activityId.
     */
    public ServiceModeResponse(Parcel parcel) {
        activityId = parcel.readString();
        bookingId = parcel.readString();
        statusCode = parcel.readString();
        statusMessage = parcel.readString();
    }

    public String getActivityId() {
        return activityId;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    /**
     * Android finds this by the exact public static final name CREATOR when rebuilding the object
     * from a Parcel.
     */
    public static final Parcelable.Creator<ServiceModeResponse> CREATOR
            = new Parcelable.Creator<ServiceModeResponse>() {
        @Override
        public ServiceModeResponse createFromParcel(Parcel in) {
            return new ServiceModeResponse(in);
        }

        @Override
        public ServiceModeResponse[] newArray(int size) {
            return new ServiceModeResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityId);
        dest.writeString(bookingId);
        dest.writeString(statusCode);
        dest.writeString(statusMessage);
    }
}
