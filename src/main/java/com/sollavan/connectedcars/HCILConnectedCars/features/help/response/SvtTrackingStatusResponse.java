/*
 * Holds a tracking status for one vehicle request, read from JSON through the @SerializedName
 * keys, and makes it Parcelable so it can travel between Android components. The Parcel
 * constructor and writeToParcel must handle the four strings in the same order. That order is
 * trackingStatus, vinNumber, requestId, responseBody, which is not the order the fields are
 * declared in.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.help.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SvtTrackingStatusResponse implements Parcelable {

    @SerializedName("vinNumber")
    private String vinNumber;

    @SerializedName("requestId")
    private String requestId;

    @SerializedName("trackingStatus")
    private String trackingStatus;

    @SerializedName("responseBody")
    private String responseBody;

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Swapping two lines
     * here without swapping them there would put, for example, the VIN into trackingStatus.
     */
    public SvtTrackingStatusResponse(Parcel in) {
        this.trackingStatus = in.readString();
        this.vinNumber = in.readString();
        this.requestId = in.readString();
        this.responseBody = in.readString();
    }

    /**
     * The framework uses this to rebuild single instances and arrays when the object is
     * unparcelled.
     */
    public static final Creator<SvtTrackingStatusResponse> CREATOR = new Creator<SvtTrackingStatusResponse>() {
        @Override
        public SvtTrackingStatusResponse createFromParcel(Parcel in) {
            return new SvtTrackingStatusResponse(in);
        }

        @Override
        public SvtTrackingStatusResponse[] newArray(int size) {
            return new SvtTrackingStatusResponse[size];
        }
    };

    public String getRequestId() {
        return requestId;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public String getTrackingStatus() {
        return trackingStatus;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setTrackingStatus(String trackingStatus) {
        this.trackingStatus = trackingStatus;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trackingStatus);
        dest.writeString(vinNumber);
        dest.writeString(requestId);
        dest.writeString(responseBody);
    }

}
