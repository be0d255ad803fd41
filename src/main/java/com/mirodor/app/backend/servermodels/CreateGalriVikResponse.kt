/*
 * Reads the reply to a place creation, which holds the new trusted place's numeric id and a status
 * string.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateGalriVikResponse(@Json(name = "trusted_place_id") val trustedPlaceId : Long,
                                       @Json(name = "status") val status: String
)
