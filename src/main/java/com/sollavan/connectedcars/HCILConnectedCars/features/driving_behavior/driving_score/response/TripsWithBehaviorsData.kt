/*
 * Pairs an average behaviour string with a list of TripsData and makes the pair Parcelable. The
 * list is written and read through TripsData's own Parcelable methods.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response

import android.os.Parcel
import android.os.Parcelable

data class TripsWithBehaviorsData(
    val avgBehaviour: String?,
    val trips: MutableList<TripsData>?
) : Parcelable {
    /**
     * Reads the string first and then the list, matching writeToParcel. createTypedArrayList
     * builds each element with TripsData.CREATOR and returns null when a null list was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(TripsData.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(avgBehaviour)
        // writeTypedList writes a marker for a null list, so a null trips value is still null
        // after it is read back.
        dest?.writeTypedList(trips)
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<TripsWithBehaviorsData> {
        override fun createFromParcel(parcel: Parcel): TripsWithBehaviorsData {
            return TripsWithBehaviorsData(parcel)
        }

        override fun newArray(size: Int): Array<TripsWithBehaviorsData?> {
            return arrayOfNulls(size)
        }
    }
}
