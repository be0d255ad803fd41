package com.mirodor.app.backend.servermodels

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The server field "index" maps to id. needNotify is nullable, so payloads without it still parse.
 */
@Parcelize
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

}
