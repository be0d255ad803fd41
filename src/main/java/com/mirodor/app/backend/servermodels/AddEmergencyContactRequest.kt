/*
 * Moshi request body carrying a list of user IDs, written as the "user_ids" JSON array.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddEmergencyContactRequest(
    @Json(name = "user_ids")
    val userIds: List<String>
)
