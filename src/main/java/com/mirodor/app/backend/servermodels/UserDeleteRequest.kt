/*
 * Request body carrying the user_id key; the id is nullable, so a null value is accepted.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDeleteRequest(
    @Json(name = "user_id")
    val id: String?
)
