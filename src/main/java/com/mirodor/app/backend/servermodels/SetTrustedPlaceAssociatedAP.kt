/*
 * Moshi model that ties a Wi-Fi access point's SSID, password hash, strict mode and sensitivity to
 * one place, identified by its Long id.
 */
package com.mirodor.app.backend.servermodels

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the place id is required; the other four fields are nullable, and the two enums are
 * TrustedPlaceEntity's nested types.
 */
@JsonClass(generateAdapter = true)
data class SetTrustedPlaceAssociatedAP(
    @Json(name="trusted_place_id")
    val trustedPlaceId: Long,
    @Json(name="associated_ap_ssid")
    val ssid: String?,
    @Json(name="associated_ap_pass_hash")
    val hash: String?,
    @Json(name="associated_ap_strict_type")
    val associatedAPStrictMode: TrustedPlaceEntity.AssociatedApMode?,
    @Json(name="wifi_ap_mode_sensitivity")
    val associatedApSensitivity: TrustedPlaceEntity.AssociatedApSensitivity?
)
