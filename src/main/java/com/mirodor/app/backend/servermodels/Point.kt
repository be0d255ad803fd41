/*
 * Holds one location sample with its accuracy, coordinates and timestamp, converted to JSON by a
 * Moshi-generated adapter and to a Parcel by hand.
 */
package com.mirodor.app.backend.servermodels

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Point(
    val accuracy: Double,
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long
) : Parcelable {
    /**
     * Reads the four values in the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(accuracy)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeLong(timestamp)
    }

    /**
     * Naming the companion CREATOR produces the static field that Android looks up to rebuild a
     * Point.
     */
    companion object CREATOR : Parcelable.Creator<Point> {
        override fun createFromParcel(parcel: Parcel) = Point(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Point>(size)
    }
}
