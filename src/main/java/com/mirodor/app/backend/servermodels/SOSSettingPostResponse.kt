/*
 * Moshi model holding one SOSMsgMeSetting under "message"; a missing or null value fails parsing.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SOSSettingPostResponse(
    @Json(name = "message")
    val message:SOSMsgMeSetting
)
