/*
 * Setting as the server returns it: unlike SOSMsgMeSetting, every field is non-null, so parsing
 * fails if any key is missing or null.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SOSMsgMeSettingResponse(
    @field:Json(name = "allow_watcher_user_ids")
    val allowWatcherUserIds: List<String>,
    @field:Json(name = "enabled")
    val enabled: Boolean,
    @field:Json(name = "mode")
    val mode: SOSTriggerMode,
    @field:Json(name = "msg_me_text")
    val msgMeText: String,
)
