/*
 * Holds the SOS message-me setting: only enabled is required, while text, allowed watcher ids,
 * trigger mode and alert-mode flag may be null or absent.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property allowedWatcherUserIds reads the key allow_watcher_user_ids.
 */
@JsonClass(generateAdapter = true)
data class SOSMsgMeSetting(
    @field:Json(name = "enabled")
    val enabled: Boolean,
    @field:Json(name = "msg_me_text")
    val msgMeText: String?,
    @field:Json(name = "allow_watcher_user_ids")
    val allowedWatcherUserIds: List<String>?,
    @field:Json(name = "mode")
    val mode: SOSTriggerMode?,
    @field:Json(name = "alert_mode_enabled")
    val alertModeEnabled: Boolean?,
)
