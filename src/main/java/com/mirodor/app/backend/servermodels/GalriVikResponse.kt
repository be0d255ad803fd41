/*
 * Wraps the server's list of trusted places, read from the trusted_places key, together with its
 * status string.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalriVikResponse(
	@Json(name = "trusted_places")
	val galriVik: List<GalriVik>,
	@Json(name = "status")
	val status: String
)
