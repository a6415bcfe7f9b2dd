/*
 * Holds one trip-history entry together with a position and a checkbox-selected flag, and lets the
 * three travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor mirror each other field for field, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistory;

public class TripHistoryCheckboxSelectedModel implements Parcelable {


    private int position;
    private boolean historyCheckBoxSelected;
    private TripHistory tripHistoryList;


    public TripHistoryCheckboxSelectedModel(int position, boolean historyCheckBoxSelected, TripHistory tripHistoryList) {
        this.position = position;
        this.historyCheckBoxSelected = historyCheckBoxSelected;
        this.tripHistoryList = tripHistoryList;
    }

    public int getPosition() {
        return position;
    }

    public TripHistory getTripHistoryList() {
        return tripHistoryList;
    }

    public boolean isHistoryCheckBoxSelected() {
        return historyCheckBoxSelected;
    }

    public void setHistoryCheckBoxSelected(boolean historyCheckBoxSelected) {
        this.historyCheckBoxSelected = historyCheckBoxSelected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTripHistoryList(TripHistory tripHistoryList) {
        this.tripHistoryList = tripHistoryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fields are written as int, then byte, then parcelable, and the Parcel constructor must
        // read them in this same order or every later field is misread; true is stored as byte 1
        // and false as 0.
        parcel.writeInt(position);
        parcel.writeByte((byte) (historyCheckBoxSelected ? 1 : 0));
        parcel.writeParcelable(tripHistoryList, i);
    }

    public TripHistoryCheckboxSelectedModel(Parcel parcel) {

        position = parcel.readInt();
        // Any nonzero byte reads back as true, which matches the 1 or 0 written by writeToParcel.
        historyCheckBoxSelected = parcel.readByte() != 0;
        // TripHistory's class loader lets the nested parcelable be resolved; a null
        // tripHistoryList written by writeParcelable comes back as null.
        tripHistoryList = parcel.readParcelable(TripHistory.class.getClassLoader());


    }

    /**
     * Parcelable needs this for unmarshalling: createFromParcel delegates to the Parcel
     * constructor and newArray only allocates an empty array.
     */
    public static final Creator<TripHistoryCheckboxSelectedModel> CREATOR = new Creator<TripHistoryCheckboxSelectedModel>() {
        @Override
        public TripHistoryCheckboxSelectedModel createFromParcel(Parcel in) {
            return new TripHistoryCheckboxSelectedModel(in);
        }

        @Override
        public TripHistoryCheckboxSelectedModel[] newArray(int size) {
            return new TripHistoryCheckboxSelectedModel[size];
        }
    };


}
