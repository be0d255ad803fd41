/*
 * Moshi request body for a planned trip, holding start and optional finish place IDs, timing
 * values, a commute type and optional waypoints, each under a snake_case JSON key.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddOrUpdatePlannedTripRequest(
    @Json(name = "id")
    val tripId: Long?,
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "start_place_id")
    val startPlaceId: Long,
    @Json(name = "finish_place_id")
    val finishPlaceId: Long?,
    @Json(name = "duration")
    val duration: Int?,
    @Json(name = "update_frequency")
    val updateFrequency: Int?,
    @Json(name = "eta_reminder")
    val etaReminder: Int?,
    @Json(name = "commute_type")
    val commuteType: CommuteType,
    @Json(name = "way_points")
    val wayPoints: List<WayPoint>?
)
