/*
 * Wraps a nullable list of Behaviours so the whole list can travel in a Parcel. It pairs
 * writeTypedList with createTypedArrayList and uses the Behaviours CREATOR for each item.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response

import android.os.Parcel
import android.os.Parcelable

data class LastMonthBehavioursData(
    val behaviours: List<Behaviours>?
) : Parcelable {

    /**
     * createTypedArrayList returns null when the list was written as null, so a null list is kept
     * on the round trip.
     */
    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(Behaviours.CREATOR))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeTypedList(behaviours)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LastMonthBehavioursData> {
        override fun createFromParcel(parcel: Parcel): LastMonthBehavioursData = LastMonthBehavioursData(parcel)

        override fun newArray(size: Int): Array<LastMonthBehavioursData?> = arrayOfNulls(size)
    }
}
