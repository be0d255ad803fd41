/*
 * Moshi model whose "message" object maps string keys to SOSMsgMeSetting entries.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SOSSetting(
    @Json(name = "message")
    val sosMessage: Map<String, SOSMsgMeSetting>,
)
