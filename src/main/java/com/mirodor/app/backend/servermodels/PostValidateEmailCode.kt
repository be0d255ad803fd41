/*
 * Holds a single code string that Moshi maps to the JSON key "verification_code".
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostValidateEmailCode(
    @Json(name = "verification_code") val code: String
)
