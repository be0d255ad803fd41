/*
 * Maps a planned trip to and from JSON with a Moshi-generated adapter using the snake_case keys,
 * and to and from an Android Parcel with hand-written writeToParcel and Creator code. A Parcel
 * carries no field names, so writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order. Nullable numbers and the waypoint list each get an int flag first: 0
 * for null, 1 for present. Nullable strings and the watcher id list use Parcel's own null
 * handling.
 */
package com.mirodor.app.backend.servermodels

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlannedTrip(
    @Json(name = "id") val id: Long,
    @Json(name = "created_timestamp") val createdTimestamp: Long,
    @Json(name = "updated_timestamp") val updatedTimestamp: Long,
    @Json(name = "user_id") val userId: String?,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "active_till") val activeTill: String?,
    @Json(name = "start_place_id") val startPlaceId: Long,
    @Json(name = "finish_place_id") val finishPlaceId: Long?,
    @Json(name = "duration") val duration: Int?,
    @Json(name = "update_frequency") val updateFrequency: Int?,
    @Json(name = "eta_reminder") val etaReminder: Int?,
    @Json(name = "way_points") val waypoints: List<WayPoint>?,
    @Json(name = "commute_type") val commuteType: CommuteType,
    @Json(name = "allow_watcher_user_ids") val allowedWatcherUserIds: List<String>?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here is the Parcel layout, so a new field must be written and read at the same
     * position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(id)
            writeLong(createdTimestamp)
            writeLong(updatedTimestamp)
            writeString(userId)
            writeString(deviceId)
            writeString(activeTill)
            writeLong(startPlaceId)
            // For example, finishPlaceId 42 writes int 1 then long 42, and null writes only int 0,
            // so the reader checks the flag before reading a value.
            if (finishPlaceId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(finishPlaceId)
            }
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(duration)
            }
            if (updateFrequency == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(updateFrequency)
            }
            if (etaReminder == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(etaReminder)
            }
            // A present list writes the flag, then its size, then each WayPoint in turn; an empty
            // list writes 1 then 0.
            if (waypoints == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(waypoints.size)
                waypoints.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            // Stored by enum constant name, and CommuteType.valueOf in the reader throws if that
            // name matches no constant.
            writeString(commuteType.name)
            writeStringList(allowedWatcherUserIds)
        }
    }

    class Creator : Parcelable.Creator<PlannedTrip> {
        override fun createFromParcel(parcel: Parcel): PlannedTrip {
            // Arguments are read by position in writeToParcel's order; deviceId uses !! because
            // writeToParcel writes a non-null value for it.
            return PlannedTrip(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt().run { if (this == 0) null else parcel.readLong() },
                parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                parcel.readInt().run {
                    if (this == 0) {
                        null
                    } else {
                        // count is the size written before the elements, and it also presizes the
                        // list.
                        val count = parcel.readInt()
                        val points = ArrayList<WayPoint>(count)
                        repeat(count) {
                            points.add(WayPoint.CREATOR.createFromParcel(parcel))
                        }
                        points
                    }
                },
                CommuteType.valueOf(parcel.readString()!!),
                parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<PlannedTrip?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlannedTrip> = Creator()
    }
}
