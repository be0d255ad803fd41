/*
 * Forms the JSON body for creating a place from its name, coordinates, radius, optional address
 * and a TrustedPlaceEntity.PlaceType value. Longitude comes before latitude in the constructor, so
 * positional calls must pass them in that order.
 */
package com.mirodor.app.backend.servermodels

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateGalriVikRequest(@Json(name = "name")val name: String,
                                      @Json(name = "longitude")val longitude: Double,
                                      @Json(name = "latitude")val latitude: Double,
                                      @Json(name = "radius")val radius: Int,
                                      @Json(name = "address")val address: String?,
                                      @Json(name = "type")val type: TrustedPlaceEntity.PlaceType
)
