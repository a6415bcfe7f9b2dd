/*
 * Gson fills the remarks list from the reply's "remarks" array, mapping each element to a Remark
 * through its "remark" key. Remark implements Parcelable, so a single remark can travel in a
 * Bundle or Intent. Its toString returns the bare text, so an ArrayAdapter shows that text
 * unchanged.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The remarks a customer can pick from when booking a service.
 */
public class GetRemarksData {
    @SerializedName("remarks")
    private ArrayList<Remark> remarks;

    public ArrayList<Remark> getRemarks() {
        return remarks;
    }

    public void setRemarks(ArrayList<Remark> remarks) {
        this.remarks = remarks;
    }

    /**
     * One remark; drop-down lists show it through toString.
     */
    public static class Remark implements Parcelable {
        @SerializedName("remark")
        private String remark;

        public Remark(String remark) {
            this.remark = remark;
        }

        /**
         * Reads back the single string that writeToParcel wrote. The two methods must stay in
         * step, because a Parcel holds values in order and keeps no field names.
         */
        protected Remark(Parcel in) {
            remark = in.readString();
        }

        public static final Creator<Remark> CREATOR = new Creator<Remark>() {
            @Override
            public Remark createFromParcel(Parcel in) {
                return new Remark(in);
            }

            @Override
            public Remark[] newArray(int size) {
                return new Remark[size];
            }
        };

        public String getRemark() {
            return remark;
        }

        @Override
        public String toString() {
            return remark;
        }

        @Override
        public int describeContents() {
            // Nothing here is a file descriptor, so the content flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(remark);
        }
    }
}
