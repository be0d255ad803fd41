/*
 * Maps the JSON key id to address and the key name to source, and either may be null.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentSafeZone(@Json(name = "id")val address: String?,
                           @Json(name = "name")val source: String?)
