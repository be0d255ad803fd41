/*
 * Moshi request body that sends a trusted place id as a String under trusted_place_id.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteTrustedPlaceRequest(
    @Json(name = "trusted_place_id") val id: String
)
