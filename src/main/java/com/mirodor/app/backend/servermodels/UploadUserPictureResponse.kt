/*
 * Moshi model of the server reply to a user picture upload, holding the status and the picture
 * URL.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadUserPictureResponse(
	@Json(name = "status")
	val status: String,
	@Json(name = "user_picture_url")
	val userPictureUrl: String
)
