/*
 * Moshi request body naming one trusted place by numeric ID and one device by string ID.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssociateDisassociateTrustedPlaceRequest(
    @Json(name = "trusted_place_id")
    val trustedPlaceId: Long,
    @Json(name = "device_id")
    val deviceId: String
)
