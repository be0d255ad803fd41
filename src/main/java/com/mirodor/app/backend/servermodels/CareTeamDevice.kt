/*
 * Holds a care-team device entry that Moshi reads from JSON and that Android components pass to
 * each other as a Parcelable. The parcel constructor reads values in exactly the order
 * writeToParcel writes them, so any change to one must be made in the other.
 */
package com.mirodor.app.backend.servermodels

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CareTeamDevice(
    @field:Json(name = "care_team_member_association_id")
    val careTeamMemberAssociateId: Long,
    @field:Json(name = "device_name")
    val deviceName: String?,
    @field:Json(name = "device_id")
    val deviceId: String,
    @field:Json(name = "device_avatar_url")
    val deviceAvatarUrl: String?,
    @field:Json(name = "status")
    val status: String
):Parcelable{
    /**
     * deviceName and deviceAvatarUrl are read as nullable, while deviceId and status use !! and
     * throw if their slot held null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(careTeamMemberAssociateId)
        out.writeString(deviceName)
        out.writeString(deviceId)
        out.writeString(deviceAvatarUrl)
        out.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<CareTeamDevice> {
        override fun createFromParcel(parcel: Parcel): CareTeamDevice {
            return CareTeamDevice(parcel)
        }

        override fun newArray(size: Int): Array<CareTeamDevice?> {
            return arrayOfNulls(size)
        }
    }
}
