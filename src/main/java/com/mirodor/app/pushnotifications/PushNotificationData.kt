/*
 * Holds the data part of a push message, decoded by a Moshi-generated adapter into nullable fields
 * that default to null when their key is absent. It mixes device status values, such as battery
 * level and tracking state, with a remote alert flag and a RemoteAlertState object. Callers must
 * check each field for null before using it.
 */
package com.mirodor.app.pushnotifications

import androidx.annotation.Keep
import com.mirodor.app.backend.servermodels.RemoteAlertState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Boolean fields are nullable, so a missing key yields null rather than false, and callers can
 * tell the two apart.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PushNotificationData
(
    @Json(name = "changes_pending") val changesPending: Boolean? = null,
    @Json(name = "current_battery_level") val currentBatteryLevel: String? = null,
    @Json(name = "device_id") val deviceId: String? = null,
    @Json(name = "observed_by_account_id") val observedByAccountId: String? = null,
    @Json(name = "observed_by_user_name") val observedByUserName: String? = null,
    @Json(name = "change_type") val changeType: String? = null,
    @Json(name = "tracking_active_enabled") val trackingActiveEnabled: Boolean? = null,
    @Json(name = "change_reason") val changeReason: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "zendesk_sdk_request_id") val zendeskTicketId: String? = null,
    // Remote alert state update
    @Json(name = "remote_state_update") val remoteStateUpdate: Boolean? = null,
    @Json(name = "remote_state") val remoteState: RemoteAlertState? = null,
) {
    // Leaves out zendeskTicketId and remoteState.
    override fun toString(): String {
        // A new constructor parameter is not printed until it is added here; remoteStateUpdate is
        // printed even though the remoteState it flags is left out.
        return "PushNotificationData(changesPending=$changesPending, currentBatteryLevel=$currentBatteryLevel, " +
            "deviceId=$deviceId, observedByAccountId=$observedByAccountId, observedByUserName=$observedByUserName, " +
            "changeType=$changeType, trackingActiveEnabled=$trackingActiveEnabled, changeReason=$changeReason, " +
            "type=$type, remoteStateUpdate=$remoteStateUpdate)"
    }
}
