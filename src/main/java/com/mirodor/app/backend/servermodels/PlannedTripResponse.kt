/*
 * Wraps the list of planned trips that Moshi reads from the "planned_trips" JSON key.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlannedTripResponse(
    @Json(name = "planned_trips") val plannedTrips: List<PlannedTrip>
)
