/*
 * Request body for editing a trusted place: name, coordinates, radius, optional address and type.
 */
package com.mirodor.app.backend.servermodels

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Type reuses the local entity's PlaceType, so its wire form follows however Moshi encodes that
 * type.
 */
@JsonClass(generateAdapter = true)
data class EditTrustedPlaceRequest(
    @Json(name = "trusted_place_id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "radius")
    val radius: Int,
    @Json(name = "address")
    val address: String?,
    @Json(name = "type")
    val type: TrustedPlaceEntity.PlaceType,
)
