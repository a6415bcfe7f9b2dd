/*
 * Holds one trip's behaviour, value, trip id and start and end times as nullable strings, and
 * makes them Parcelable so they can be passed in a Parcel field by field.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response

import android.os.Parcel
import android.os.Parcelable

data class TripsData(
    val behaviour: String?,
    val value: String?,
    val tripId: String?,
    val tripStartTime: String?,
    val tripEndTime: String?
) : Parcelable {
    /**
     * Reads the five strings in the same order that writeToParcel writes them, so adding or
     * reordering a field means changing both places together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes each field as a string, and nulls are kept as nulls.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(behaviour)
        dest?.writeString(value)
        dest?.writeString(tripId)
        dest?.writeString(tripStartTime)
        dest?.writeString(tripEndTime)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Android Parcelable contract looks up a static field with that
     * name.
     */
    public companion object CREATOR : Parcelable.Creator<TripsData> {
        override fun createFromParcel(parcel: Parcel): TripsData {
            return TripsData(parcel)
        }

        override fun newArray(size: Int): Array<TripsData?> {
            return arrayOfNulls(size)
        }
    }
}
