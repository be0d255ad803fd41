/*
 * Request body carrying a new email address under the new_email key.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailChangeRequest(
    @Json(name = "new_email")
    val email: String,
)
