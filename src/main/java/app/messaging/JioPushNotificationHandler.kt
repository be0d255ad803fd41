/*
 * Receives Firebase remote messages, parses their data into a PushNotification and acts on each
 * one by its type. handleRemoteMessage parses and routes: every notification first gets a
 * remote-alert check, then "being_observed" is handled at once while all others go through
 * notificationChannel. The collector started in init drops any notification whose text was
 * recorded within the cache lifetime, records it, shows it if it is an alert type, then processes
 * its raw data. Both showing and processing call dispatchByType, once by display type and once by
 * raw type. Tier changes pass through a debounced channel that refreshes the account and devices.
 */
package app.messaging

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.mirodor.app.pushnotifications.DisplayPushNotificationData
import com.mirodor.app.pushnotifications.Notification
import com.mirodor.app.pushnotifications.PushNotification
import com.mirodor.app.pushnotifications.PushNotificationData
import com.mirodor.app.ui.JioMainActivity
import analytics.AnalyticsHandler
import app.analytics2.AnalyticsTracker.AnalyticsEvent
import app.auth.NotificationHelper
import app.cache.ExpiringMap
import app.datasource.TrackingDevicesDataSource
import app.datasource.TrackingDevicesDataSource.RequestType
import dispatchers.DispatcherProvider
import app.inapp.InAppMessaging
import app.location.LocationManager2
import logging.Logger
import messaging.PushHandleResult
import messaging.PushProvider
import app.repository.CareTeamRepository
import app.repository.RemoteAlertRepository
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import app.repository.UserSettingsRepository
import app.settings.AppPreferences
import app.settings.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.squareup.moshi.Moshi
import java.util.Collections
import java.util.concurrent.TimeUnit

class JioPushNotificationHandler(
    private val application: Application,
    private val userSettingsRepository: UserSettingsRepository,
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val galriVikRepository: TrustedPlaceRepository,
    private val userNotifHandler: NotificationHelper,
    private val careTeamRepository: CareTeamRepository,
    private val locationManager: LocationManager2,
    private val userAccountRepository: UserAccountRepository,
    private val analyticsHandler: AnalyticsHandler,
    private val dispatcherProvider: DispatcherProvider,
    private val externalScope: CoroutineScope,
    private val sharedPrefsStorage: AppPreferences,
    private val remoteStateRepository: RemoteAlertRepository,
    private val moshi: Moshi
) : PushProvider {
    /**
     * Without replay and with one spare slot, tryEmit succeeds only while that slot is free. A
     * value emitted while the slot is full, or while nothing collects, is lost.
     */
    private val notificationChannel = MutableSharedFlow<PushNotification>(extraBufferCapacity = 1)
    /**
     * Carries only a refresh signal, so losing an emit during a burst does no harm once one value
     * reaches the debounced collector.
     */
    private val tierChannel = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /**
     * Keys are PushNotification.toString() texts and values are placeholders. The map is built
     * with a two-second lifetime and wrapped so each single call is synchronized.
     */
    private val mMessagesCache: MutableMap<String, Any> = Collections.synchronizedMap(ExpiringMap<String, Any>(2, TimeUnit.SECONDS))

    init {
        // Order matters: the filter checks the cache before onEach records the key, so the first
        // copy passes and is recorded, and an identical copy arriving while the key is cached is
        // dropped.
        UnseenMessageFlow(notificationChannel, this)
            .onEach { notification ->
                mMessagesCache[notification.toString()] = Any()
                // Each kept notification is first shown by its display data, then its raw data is
                // processed; both steps reach dispatchByType.
                Logger.appLogger.d("Filtered Message Data: $notification")
                showNotification(notification.displayPushNotificationData, notification.notification)
                processPushData(notification.pushNotificationData)
            }
            .launchIn(externalScope)

        externalScope.launch(dispatcherProvider.io()) {
            // With debounce(2000), emits at 0 s, 1 s and 1.5 s give a single refresh at about 3.5
            // s, 2 s after the last emit.
            tierChannel.debounce(2000).collect { needRefresh ->
                // Refresh the account and the devices after the tier features changed
                userAccountRepository.getUserAccount()
                trackingDeviceRepository.refreshDevices()
            }
        }
    }

    override fun handleRemoteMessage(remoteMessage: RemoteMessage): PushHandleResult {
        // This is the Firebase notification block, which may be null for data-only messages.
        val notification = remoteMessage.notification
        if (notification != null) {
            Logger.appLogger.d(
                """Message Notification [title=${notification.title} 
                |body=${notification.body}]""".trimMargin()
            )
        }

        // Parsing runs on the text of the data map's toString(), using a lenient adapter.
        val jsonAdapterPush = moshi.adapter<PushNotification>(PushNotification::class.java).lenient()
        val pushNotification: PushNotification? = JsonUtils.fromJsonOrNull(jsonAdapterPush, remoteMessage.data.toString())

        // An unparsable payload is reported as not handled and nothing is routed.
        if (pushNotification == null) {
            return PushHandleResult(false)
        }
        // Overwrites any parsed notification with the Firebase title, body, sound and tag, or with
        // null when the message has none.
        pushNotification.notification = notification?.let { Notification(it.title, it.body, it.sound, it.tag) }

        routePushNotification(pushNotification)

        // The result reports handled even if the channel later drops the notification; the type
        // falls back to "UNKNOWN".
        return PushHandleResult(true, pushNotification.pushNotificationData?.type ?: "UNKNOWN")
    }

    fun handlePushNotificationClick(displayPushNotificationData: DisplayPushNotificationData) {
        // Dispatches with null raw data, so handlers that need raw fields, such as battery or
        // device-changed, return early here.
        dispatchByType(displayPushNotificationData, null)
        Logger.appLogger.v("Handle push notification click: $displayPushNotificationData")
        if (displayPushNotificationData.type == "fw_version_updated" && displayPushNotificationData.url != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(displayPushNotificationData.url))
            // NEW_TASK is needed because the activity is started from the Application context, not
            // from an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application.startActivity(intent)
        }

        // Selecting the device runs after any firmware link has been opened.
        if (displayPushNotificationData.deviceId != null) {
            trackingDeviceRepository.selectDevice(displayPushNotificationData.deviceId!!)
        }
    }

    /**
     * Runs the action that belongs to the notification type.
     */
    private fun dispatchByType(displayData: DisplayPushNotificationData?, rawData: PushNotificationData?) {
        // The display type wins over the raw type; with neither, no action runs. A type with no
        // branch does nothing.
        val type = displayData?.type ?: rawData?.type ?: return
        when (type) {
            "data_change" -> handleDataChange(rawData)
            "battery_level_status" -> handleBatteryLevel(rawData)
            "account_authorized" -> {
                val intent = Intent("com.mirodor.app.ACTION_ACCOUNT_AUTHORIZED")
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent)
            }
            "being_observed" -> handleBeingObserved(rawData)
            "device_configuration_update" -> handleDeviceConfigUpdate(rawData)
            "inapp_campaign" -> handleInAppCampaign(displayData)
            "tracking_device_changed" -> {
                Logger.appLogger.d("$rawData")
                handleTrackingDeviceChanged(rawData)
            }
            "watching_stopped" -> {
                careTeamRepository.refreshCareTeam()
                trackingDeviceRepository.refreshDevices()
                trackingDevicesDataSource.fetchDevices(RequestType.List, null)
            }
            "watching_ended" -> {
                careTeamRepository.refreshCareTeam()
                trackingDeviceRepository.refreshDevices()
                trackingDevicesDataSource.fetchDevices(RequestType.List, null)
            }
            "watcher_invitation" -> {
                trackingDeviceRepository.refreshDevices()
                trackingDevicesDataSource.fetchDevices(RequestType.List, null)
            }
            "invite_response" -> {
                careTeamRepository.refreshCareTeam()
                trackingDeviceRepository.refreshDevices()
                trackingDevicesDataSource.fetchDevices(RequestType.List, null)
            }
            "tier_features_changed" -> {
                tierChannel.tryEmit(true)
            }
            "safe_zone_leave_alarm" -> Unit
        }
    }

    /**
     * Show notification on the screen, based on the type of notification.
     *
     * @param displayData data of the notification to display
     * @param notification notification content built from the remote message
     */
    private fun showNotification(displayData: DisplayPushNotificationData?, notification: Notification?) {
        // Without a display type neither dispatch nor display happens.
        val type: String = displayData?.type ?: return

        // Runs even when no system notification is shown, e.g. for "data_change".
        dispatchByType(displayData, null)

        // A system notification appears only for alertTypes and only when the message carried
        // notification content.
        val shouldShow = type in alertTypes
        // Falls back to mirodorDeviceId when deviceId is absent.
        var deviceId = displayData.deviceId ?: displayData.mirodorDeviceId

        if (shouldShow && notification != null) {
            var intent: Intent
            val pendingIntent: PendingIntent
            // The request code comes from the notification's data, so each notification's tap
            // keeps its own extras (intents that differ only in extras share a PendingIntent per
            // request code, which FLAG_UPDATE_CURRENT refreshes).
            val requestCode = displayData.hashCode()
            if (type == "fw_version_updated" && displayData.url != null) {
                deviceId = "firmware_update"
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(displayData.url))
                pendingIntent = PendingIntent.getActivity(application, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                intent = Intent(application, JioMainActivity::class.java)
                val adapter = moshi.adapter(DisplayPushNotificationData::class.java)
                // The display data goes in as JSON so the activity can read it back when the
                // notification is tapped.
                intent.putExtra("display_push_notif_data", adapter.toJson(displayData))
                pendingIntent = PendingIntent.getActivity(application, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }

            // Several types share one value instead of the device id. For example, all three
            // emergency_mode types map to "emergency_mode", and "battery_level_status" maps to
            // "battery". Other types keep the device id found above.
            deviceId = when (type) {
                "fw_version_updated" -> "firmware_update"
                "fw_version_updating" -> "firmware_update"
                "battery_level_status" -> "battery"
                "emergency_mode_cancelled" -> "emergency_mode"
                "emergency_mode_activated" -> "emergency_mode"
                "emergency_mode_activation_failed" -> "emergency_mode"
                else -> deviceId
            }
            userNotifHandler.showPushNotification(pendingIntent, notification, deviceId)
        }
    }

    /**
     * Process data under push notification.
     *
     * @see PushNotificationData
     */
    private fun processPushData(data: PushNotificationData?) {
        // Returns for a missing data block or a missing type.
        if (data?.type == null) {
            return
        }

        Logger.appLogger.d("processing push notif data  type: ${data.type}, $data")

        dispatchByType(null, data)
    }

    /**
     * Only these display types produce a visible notification in showNotification.
     */
    private val alertTypes = listOf(
        "safe_zone_enter",
        "safe_zone_leave",
        "battery_level_status",
        "watcher_invitation",
        "invite_response",
        "watching_ended",
        "fw_version_updating",
        "fw_version_updated",
        "sos_message_me_alert",
        "emergency_mode_cancelled",
        "emergency_mode_activation_failed",
        "emergency_mode_activated",
        "remote_alert_confirmed",
        "remote_alert_delivered"
    )

    // region private helper fns

    private fun handleTrackingDeviceChanged(rawData: PushNotificationData?) {
        // A device id is required; updates flagged as remote-state updates are skipped.
        if (rawData?.deviceId == null) return
        if (rawData.remoteStateUpdate == true) {
            return
        }
        Logger.appLogger.i("Tracking device changed notification [device_id=${rawData.deviceId}]")
        // Refreshes only the one device named in the push.
        trackingDevicesDataSource.refreshDevice(rawData.deviceId!!)
    }

    private fun handleInAppCampaign(rawData: DisplayPushNotificationData?) {
        rawData ?: return
        val data = rawData as? DisplayPushNotificationData ?: return

        val campaignId = data.inAppTriggerEvent
        Logger.appLogger.d("Calling in-app-message trigger: ${campaignId}")
        // The trigger fires only with an event name, but the click is logged in analytics either
        // way.
        if (campaignId != null) {
            InAppMessaging.getInstance().triggerEvent(campaignId)
        }

        val params = hashMapOf<String, Any>()
        // campaign_id is added only when present; otherwise an empty map is logged.
        if (data.campaignId != null) {
            params["campaign_id"] = data.campaignId!!
        }

        analyticsHandler.logEventWithParams(AnalyticsEvent.promo_push_click, params)
    }

    private fun handleDeviceConfigUpdate(rawData: PushNotificationData?) {
        // Both changesPending and deviceId must be present, or nothing changes.
        if (rawData?.changesPending == null || rawData.deviceId == null) return

        Logger.appLogger.d("Handling device configuration update push for device: ${rawData.deviceId}")
        userSettingsRepository.setConfigEnabled(rawData.deviceId!!, rawData.changesPending!!)
    }

    private fun handleBeingObserved(rawData: PushNotificationData?) {
        rawData ?: return

        Logger.appLogger.d("""Being Observed Push Notification [observed_by_account_id=${rawData.observedByAccountId}, 
            |observed_by_user_name=${rawData.observedByUserName}]""".trimMargin()
        )

        // Observed mode starts only when the observer id matches neither the stored phone account
        // id nor the current user's phone number. With no user, the second test is true.
        if (sharedPrefsStorage.phoneAccountId != rawData.observedByAccountId && userAccountRepository.getUser()?.phoneNumber != rawData.observedByAccountId) {
            locationManager.startObservedMode()
        } else {
            Logger.appLogger.d("Not going to observed mode because from self")
        }
    }

    private fun handleDataChange(rawData: PushNotificationData?) {
        // Without a change type nothing happens; unknown change types are only logged.
        rawData?.changeType ?: return

        Logger.appLogger.d("Data Change Push Notification [change_type=${rawData.changeType}]")

        when (rawData.changeType) {
            "trusted_place_updated" -> galriVikRepository.invalidatePlaces()
            "device_added" -> {
                if (rawData.deviceId != null) {
                    // Alerts for the new device are silenced before the device list is refreshed.
                    remoteStateRepository.silenceAlerts(listOf(rawData.deviceId!!))
                }
                trackingDeviceRepository.refreshDevices()
            }
            "device_deleted" -> trackingDeviceRepository.refreshDevices()
            else -> Logger.appLogger.d("Change type not handled: %s", rawData.changeType)
        }
    }

    private fun handleBatteryLevel(rawData: PushNotificationData?) {
        if (rawData?.deviceId == null) return

        // Only the level "Normal" clears the notification with tag "battery_level_<deviceId>" and
        // id 0; other levels do nothing here.
        val currentBatteryLevel = rawData.currentBatteryLevel ?: return
        if (currentBatteryLevel == "Normal") {
            val deviceId = rawData.deviceId
            val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel("battery_level_$deviceId", 0)
        }
    }

    private fun routePushNotification(notification: PushNotification) {
        // The remote-alert check runs for every routed notification, whatever its type.
        handleRemoteState(notification.pushNotificationData)
        if (notification.pushNotificationData?.type == "being_observed") {
            // "being_observed" bypasses the channel, the duplicate cache and showNotification, so
            // repeats are all handled and nothing is displayed.
            handleBeingObserved(notification.pushNotificationData)
        } else {
            // The Boolean from tryEmit is ignored, so a notification is lost when the one-slot
            // buffer is full.
            notificationChannel.tryEmit(notification)
        }
    }

    private fun handleRemoteState(pushData: PushNotificationData?) {
        // Needs both a remoteState and the change reason "remote_state_change".
        if (pushData?.remoteState == null || pushData.changeReason != "remote_state_change") {
            return
        }
        Logger.appLogger.d("handling alert push notif")
        remoteStateRepository.triggerAlert(pushData.remoteState!!)
    }

    // endregion

    /**
     * Push notification filter flow which drops notifications that are still in the recent messages cache.
     */
    private class UnseenMessageFlow(
        private val flow: Flow<PushNotification>,
        private val handler: JioPushNotificationHandler,
    ) : Flow<PushNotification> {

        /**
         * Wraps the downstream collector and forwards only values whose key is not in the
         * handler's cache.
         */
        private class UnseenMessageCollector(
            private val collector: FlowCollector<PushNotification>,
            private val handler: JioPushNotificationHandler
        ) : FlowCollector<PushNotification> {
            override suspend fun emit(value: PushNotification) {
                val uqKey = value.toString()
                // Only reads the cache; the key is added later by the onEach in init, after this
                // value has gone downstream.
                val justReceived = handler.mMessagesCache.containsKey(uqKey)
                Logger.appLogger.d("DEBUG: filter mMessagesCache size: ${handler.mMessagesCache.size}, justReceived:  $justReceived  :  $value")
                if (!justReceived) {
                    collector.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<PushNotification>) {
            // Each collection gets its own wrapper, but every wrapper checks the same shared
            // cache.
            flow.collect(UnseenMessageCollector(collector, handler))
        }
    }
}
