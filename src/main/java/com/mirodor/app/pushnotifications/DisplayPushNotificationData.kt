/*
 * Holds the display-oriented part of a push message, decoded from JSON by a Moshi-generated
 * adapter. That adapter maps each snake_case key to a nullable String property, and any key the
 * JSON lacks falls back to null. @Keep keeps the class from being removed or renamed during code
 * shrinking.
 */
package com.mirodor.app.pushnotifications

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Data needed to construct a user-facing notification.
@Keep
@JsonClass(generateAdapter = true)
data class DisplayPushNotificationData
(
    @Json(name = "url") val url: String? = null,
    @Json(name = "trigger_event") val inAppTriggerEvent: String? = null,
    @Json(name = "campaign_id") val campaignId: String? = null,
    @Json(name = "device_id") val deviceId: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "mirodor_nickname") val mirodorNickname: String? = null,
    @Json(name = "mirodor_device_id") val mirodorDeviceId: String? = null,
    @Json(name = "invitee_name") val inviteeName: String? = null,
    @Json(name = "response") val response: String? = null,
    @Json(name = "zendesk_sdk_request_id") val zendeskTicketId: String? = null,
) {
    // Leaves out inviteeName, response and zendeskTicketId.
    override fun toString(): String {
        // Because the data-class toString is overridden, a field added to the constructor stays
        // out of this string until it is also listed here.
        return "DisplayPushNotificationData(url=$url, inAppTriggerEvent=$inAppTriggerEvent, campaignId=$campaignId, " +
            "deviceId=$deviceId, type=$type, mirodorNickname=$mirodorNickname, mirodorDeviceId=$mirodorDeviceId)"
    }
}
