/*
 * Holds a JSON error body; Moshi's generated adapter requires both message and status as non-null
 * strings.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorParser(
    val message: String,
    val status: String
)
