/*
 * Holds the notification block of a push message: title, body, sound and tag, each an optional
 * string filled by a Moshi-generated adapter.
 */
package com.mirodor.app.pushnotifications

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Notification (
    @Json(name = "title") val title: String? = null,
    @Json(name = "body") val body: String? = null,
    @Json(name = "sound") val sound: String? = null,
    @Json(name = "tag") val tag: String? = null,
)
