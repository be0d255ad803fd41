/*
 * An address plus an optional trusted-place id that Moshi can parse and Android can pass in a
 * Parcel, so writeToParcel and Creator must read and write fields in the same order.
 */
package com.mirodor.app.backend.servermodels

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Place(
    val address: String?,
    val trusted_place_id: Long?
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Place> = Place.Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        // A leading 0/1 flag marks whether the id is present
        if (trusted_place_id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(trusted_place_id)
        }
    }

    class Creator : Parcelable.Creator<Place> {
        /**
         * Reads the address and then the flag, where 0 gives a null id and anything else reads the
         * following long, e.g. "x",1,5 becomes Place("x", 5).
         */
        override fun createFromParcel(parcel: Parcel): Place =
            Place(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readLong())

        override fun newArray(size: Int): Array<Place?> = arrayOfNulls(size)
    }
}
