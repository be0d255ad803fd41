/*
 * Carries a single zip code as a request body, which Moshi serializes under the key zip_code.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyZipCodeRequest(
    @Json(name = "zip_code")
    val zipCode: String
)
