/*
 * Holds a connected user's name, optional photo URL and id for Moshi parsing and Parcelable
 * transfer. With no @Json names, the property names themselves are the JSON keys.
 */
package com.mirodor.app.backend.servermodels

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import android.os.Parcel

@JsonClass(generateAdapter = true)
data class ConnectedTo(val name: String, val photo_url: String?, val user_id : String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(photo_url)
        parcel.writeString(user_id)
    }

    companion object CREATOR : Parcelable.Creator<ConnectedTo> {
        /**
         * Reads the values back in write order, and the !! on name and user_id throws if either
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel): ConnectedTo =
            ConnectedTo(parcel.readString()!!, parcel.readString(), parcel.readString()!!)

        override fun newArray(size: Int): Array<ConnectedTo?> = arrayOfNulls(size)
    }
}
