/*
 * Moshi request body: action defaults to DEACTIVATE, so callers supply only the id.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeactivatePlanRequest(
    @Json(name = "action") val action: String = "DEACTIVATE",
    @Json(name = "id") val tierId: String
)
