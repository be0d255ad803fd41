/*
 * Describes a named circular area, with a center given by latitude and longitude, a radius and an
 * optional notify flag. Moshi reads it from JSON, where the id arrives under "index", and the
 * hand-written Parcelable code lets it travel in Android parcels.
 */
package com.mirodor.app.backend.servermodels

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel

@JsonClass(generateAdapter = true)
data class WayPoint(
    @Json(name = "index")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "radius")
    val radius: Double,
    @Json(name = "needNotify")
    val needNotify: Boolean?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in exactly
     * that order. writeValue is used for needNotify so that a null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeDouble(radius)
        parcel.writeValue(needNotify)
    }

    /**
     * Android looks up the creator through a static field named CREATOR, which naming the
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<WayPoint> {
        override fun createFromParcel(parcel: Parcel): WayPoint = WayPoint(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        )

        override fun newArray(size: Int): Array<WayPoint?> = arrayOfNulls(size)
    }
}
