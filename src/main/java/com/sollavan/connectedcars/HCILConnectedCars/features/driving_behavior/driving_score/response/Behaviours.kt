/*
 * Holds one behaviour reading with nullable fields, made Parcelable so it can be passed in a
 * Bundle. The type writes itself to a Parcel and rebuilds itself from one in the same field order.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response

import android.os.Parcel
import android.os.Parcelable

data class Behaviours(
    val behaviour: String?,
    val `value`: Int?,
    val color: Boolean?
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. The safe casts turn a stored null,
     * or a value of an unexpected type, into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    /**
     * writeValue records a type tag with each value, so a null Int or Boolean survives the round
     * trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(behaviour)
        parcel.writeValue(value)
        parcel.writeValue(color)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Behaviours> {
        override fun createFromParcel(parcel: Parcel): Behaviours = Behaviours(parcel)

        override fun newArray(size: Int): Array<Behaviours?> = arrayOfNulls(size)
    }
}
