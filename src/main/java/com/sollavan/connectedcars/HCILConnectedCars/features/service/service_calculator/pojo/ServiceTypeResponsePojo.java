/*
 * Wraps the list of service types returned as JSON under serviceTime, where each entry holds one
 * typeOfPm string, and makes the list Parcelable for passing between Android components.
 * writeToParcel stores the list with writeTypedList, which writes each ServiceTime in turn. The
 * Parcel constructor reads it back through ServiceTime.CREATOR.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceTypeResponsePojo implements Parcelable {

    /**
     * Null until Gson or setServiceTime fills it. A null list survives a parcel round trip as
     * null, not as an empty list.
     */
    @SerializedName("serviceTime")
    private List<ServiceTime> serviceTime = null;

    public static final Creator<ServiceTypeResponsePojo> CREATOR = new Creator<ServiceTypeResponsePojo>() {
        @Override
        public ServiceTypeResponsePojo createFromParcel(Parcel in) {
            return new ServiceTypeResponsePojo(in);
        }

        @Override
        public ServiceTypeResponsePojo[] newArray(int size) {
            return new ServiceTypeResponsePojo[size];
        }
    };

    public ServiceTypeResponsePojo(Parcel in) {
        serviceTime = in.createTypedArrayList(ServiceTime.CREATOR);
    }

    public List<ServiceTime> getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(List<ServiceTime> serviceTime) {
        this.serviceTime = serviceTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(serviceTime);
    }

    public static class ServiceTime implements Parcelable {

        @SerializedName("typeOfPm")
        private String typeOfPm;

        public static final Creator<ServiceTime> CREATOR = new Creator<ServiceTime>() {
            @Override
            public ServiceTime createFromParcel(Parcel in) {
                return new ServiceTime(in);
            }

            @Override
            public ServiceTime[] newArray(int size) {
                return new ServiceTime[size];
            }
        };

        /**
         * Reads the single string that writeToParcel writes, so adding a field means updating both
         * methods in the same order.
         */
        public ServiceTime(Parcel in) {
            typeOfPm = in.readString();
        }

        public String getTypeOfPm() {
            return typeOfPm;
        }

        public void setTypeOfPm(String typeOfPm) {
            this.typeOfPm = typeOfPm;
        }

        /**
         * Returns the bare typeOfPm value, which is null if it was never set.
         */
        @Override
        public String toString() {
            return typeOfPm ;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(typeOfPm);
        }
    }
}
