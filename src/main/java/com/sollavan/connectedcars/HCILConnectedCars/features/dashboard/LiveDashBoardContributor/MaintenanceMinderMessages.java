/*
 * Holds one maintenance message, a code and its text, mapped from JSON and able to pass between
 * Android components as a Parcelable.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MaintenanceMinderMessages implements Parcelable{

	@SerializedName("mmCode")
	private String mmCode;

	@SerializedName("mmString")
	private String mmString;



	/**
	 * Reads fields in the same order writeToParcel writes them, code first and then text; swapping
	 * either order would put each value into the other field.
	 */
	public MaintenanceMinderMessages(Parcel in) {
		mmCode = in.readString();
		mmString = in.readString();
	}

	/**
	 * Android looks up this static CREATOR to rebuild instances, and arrays of them, from a
	 * Parcel.
	 */
	public static final Creator<MaintenanceMinderMessages> CREATOR = new Creator<MaintenanceMinderMessages>() {
		@Override
		public MaintenanceMinderMessages createFromParcel(Parcel in) {
			return new MaintenanceMinderMessages(in);
		}

		@Override
		public MaintenanceMinderMessages[] newArray(int size) {
			return new MaintenanceMinderMessages[size];
		}
	};

	public String getMmCode(){
		return mmCode;
	}

	public String getMmString(){
		return mmString;
	}

	public void setMmCode(String mmCode) {
		this.mmCode = mmCode;
	}

	public void setMmString(String mmString) {
		this.mmString = mmString;
	}

	@Override
	public int describeContents() {
		// Zero tells Android that the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mmCode);
		dest.writeString(mmString);
	}
}
