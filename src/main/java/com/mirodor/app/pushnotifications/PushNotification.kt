package com.mirodor.app.pushnotifications

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Entire PushNotification data is structured as such:
// JSON:
//{
//    "display_push_notif_data": {
//    },
//    "push_notif_data": {
//        "remote_state_update": true,
//    }
//    "notification": {
//    },
//}
@Keep
@JsonClass(generateAdapter = true)
data class PushNotification
(
    @Json(name = "display_push_notif_data") val displayPushNotificationData: DisplayPushNotificationData?,
    @Json(name = "push_notif_data") val pushNotificationData: PushNotificationData?,
    @Json(name = "notification") var notification: Notification?,
)
