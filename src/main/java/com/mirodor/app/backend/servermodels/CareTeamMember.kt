/*
 * Carries one care-team member, with its devices, as Moshi reads it from JSON, and lets it pass
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order and types, because the parcel is read back strictly in sequence.
 */
package com.mirodor.app.backend.servermodels

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel

@JsonClass(generateAdapter = true)
data class CareTeamMember(@Json(name = "care_team_user_photo_url") val careTeamUserPhotoUrl: String?,
                          @Json(name = "role") val role: String,
                          @Json(name = "admin_user_id") val adminUserId: String,
                          @Json(name = "care_team_member_id") val careTeamMemberId: Long,
                          @Json(name = "care_team_user_id") val careTeamUserId: String,
                          @Json(name = "care_team_user_name") val careTeamUserName: String?,
                          @Json(name = "devices") val devices: List<CareTeamDevice>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(careTeamUserPhotoUrl)
        parcel.writeString(role)
        parcel.writeString(adminUserId)
        parcel.writeLong(careTeamMemberId)
        parcel.writeString(careTeamUserId)
        parcel.writeString(careTeamUserName)
        // Written with writeTypedList, so reading must use createTypedArrayList with
        // CareTeamDevice.CREATOR to match.
        parcel.writeTypedList(devices)
    }

    companion object CREATOR : Parcelable.Creator<CareTeamMember> {
        /**
         * Reads the fields in exact write order, and each !! throws if a non-null field comes back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): CareTeamMember = CareTeamMember(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.createTypedArrayList(CareTeamDevice.CREATOR)!!
        )

        override fun newArray(size: Int): Array<CareTeamMember?> = arrayOfNulls(size)
    }
}
