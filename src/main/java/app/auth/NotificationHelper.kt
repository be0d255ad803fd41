/*
 * Wraps Android feedback and notification services for one Context: toasts, short vibrations, a
 * blocking progress dialog, notification channels and the notifications posted on them.
 * showMessage, showProgressDialog and dismissProgress hand their work to a main-looper handler, so
 * callers on any thread reach the toast and progressDialog fields on the UI thread.
 * createAllChannels registers fixed channels whose ids appear in channelIds. syncDeviceChannels
 * adds one channel per device and deletes every channel that is in neither set. The notification
 * builders post to these channel ids, so the channels should be created before anything is posted.
 */
package app.auth

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.mirodor.app.R
import devices.DeviceType
import com.mirodor.app.backend.servermodels.TrackingDevice
import com.mirodor.app.backservices.JioService
import com.mirodor.app.pushnotifications.Notification as PushNotification
import com.mirodor.app.ui.JioMainActivity

class NotificationHelper(private val context: Context) {

    @Synchronized
    private fun showToast(text: String, durationLong: Boolean) {
        // Cancels the previous toast first, so messages in quick succession replace each other
        // instead of queuing behind a long toast.
        cancelToast()
        toast = Toast.makeText(context, text,
            if (durationLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        // The toast field keeps this instance so that a later showToast or cancelToast can cancel
        // it. Both methods lock on this helper, so the cancel and the replacement cannot
        // interleave.
        toast?.show()
    }

    fun showMessage(message: String, resId: Int = 0,
                    durationLong: Boolean = false, vibrate: Boolean = false) {
        // Toasts need a Looper thread, so the work is posted to the main-looper handler and
        // showMessage can be called from any thread. resId is not read in this method.
        handler.post { showMessageAndVibrate(message, durationLong, vibrate) }
    }

    private fun showMessageAndVibrate(message: String, durationLong: Boolean, vibrate: Boolean) {
        showToast(message, durationLong)
        if (vibrate) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Uses a fixed 200 ms buzz that runs right after the toast is shown, on the main
            // thread.
            vibrator.vibrate(200)
        }
    }

    private fun vibrateAsync(milliseconds: Long) {
        // Starts a new thread for each call, so vibrateShort returns at once and repeated calls
        // each start their own thread.
        Thread { vibrate3(milliseconds) }.start()
    }

    private fun vibrate3(milliseconds: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(milliseconds)
    }

    fun vibrateShort() {
        vibrateAsync(50)
    }

    /**
     * Also called by showProgress before a dialog opens, so a pending toast does not sit over the
     * dialog.
     */
    @Synchronized
    fun cancelToast() {
        toast?.cancel()
    }

    fun buildServiceNotification(): android.app.Notification {
        // Posts to "bluetooth_connection", the low-importance silent channel built in
        // createAllChannels. On Android 8 and later a notification is not shown unless that
        // channel already exists.
        val notificationBuilder = NotificationCompat.Builder(context,
            "bluetooth_connection")
            .setContentTitle("Separation Alarm")
            .setShowWhen(false)
            .setContentIntent(PendingIntent.getActivity(
                context,
                1502,
                Intent(context, JioMainActivity::class.java),
                FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT))
            .setGroup("foreground_service_group")
            .setColor(context.resources.getColor(R.color.colorPrimary))
            .setSmallIcon(R.drawable.ic_system_notification)

        return notificationBuilder.build()
    }

    /**
     * Differs from buildServiceNotification only in its title. It keeps the same channel, group,
     * colour and tap target, so either can stand for the other in the same foreground-service
     * slot.
     */
    fun buildConnectedNotification(): android.app.Notification {
        val notificationBuilder = NotificationCompat.Builder(context,
            "bluetooth_connection")
            .setContentTitle("You are connected to Acmetrack")
            .setShowWhen(false)
            .setContentIntent(PendingIntent.getActivity(
                context,
                1502,
                Intent(context, JioMainActivity::class.java),
                FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT))
            .setGroup("foreground_service_group")
            .setColor(context.resources.getColor(R.color.colorPrimary))
            .setSmallIcon(R.drawable.ic_system_notification)

        return notificationBuilder.build()
    }

    fun getChannelSoundTitle(channelId: String?): String {
        val notificationManager =
            context.getSystemService(NotificationManager::class.java)
        // A null channelId, a missing manager or an unknown channel all give a null channel, and
        // the result falls back to "Default".
        val channel = notificationManager?.getNotificationChannel(channelId)
        return channel?.let {
            val ringtone: Ringtone? = RingtoneManager.getRingtone(context, channel.sound)
            // If the ringtone for the channel's sound cannot be resolved, the let yields null and
            // the method returns "Default".
            ringtone?.getTitle(context)
        } ?: "Default"
    }

    fun dismissProgress() {
        // Posted to the main thread so that it runs after any showProgress that was posted
        // earlier. The show and the dismiss therefore happen in call order.
        handler.post { dismissDialog() }
    }

    private fun dismissDialog() {
        progressDialog?.let { progressDialog ->
            if (progressDialog.isShowing) {
                // The reference is cleared only when the dialog was showing. A dialog that was
                // built but hidden stays cached, and showProgress reuses it for the same activity.
                progressDialog.dismiss()
                this.progressDialog = null
            }
        }
    }

    /**
     * Creates dynamic channels per device
     * 1. Loads channels of the subscribed devices.
     * 2. Gets a list of all channel defined.
     * 3. Identifies stale channels and removes them.
     */
    fun syncDeviceChannels(trackingDeviceList: List<TrackingDevice>) {
        // Builds one channel per registered device of type MIRODOR, keyed by deviceId. Creating a
        // channel whose id already exists updates it and keeps the user's settings.
        val notificationManager: NotificationManager? =
            context.getSystemService(NotificationManager::class.java)
        // The whole sync is skipped when the service is unavailable.
        notificationManager?.let {
            // Keyed by deviceId, so two devices with the same id produce one channel, and the
            // later device wins.
            val channelMap = HashMap<String, NotificationChannel>()
            trackingDeviceList.filter { device ->
                device.registered && device.deviceType == DeviceType.MIRODOR
            }.forEach { trackingDevice ->
                val channelDescription = context.getString(R.string
                    .notification_channel_device_description, trackingDevice.deviceName)
                val channel = NotificationChannel(trackingDevice.deviceId,
                    trackingDevice.deviceName,
                    NotificationManager.IMPORTANCE_HIGH).apply {
                    description = channelDescription
                    setBypassDnd(true)
                    enableVibration(true)
                    group = "devices_group"
                    enableLights(true)
                    lightColor = context.getColor(R.color.happy_blue)
                }
                channelMap[trackingDevice.deviceId] = channel
            }
            // Stale channels are removed before the new set is created. For example, with existing
            // channels "battery", "A" and "B" and only device A still registered, "battery" is
            // kept, "B" is deleted, and "A" is recreated with its user settings kept.
            notificationManager.notificationChannels.forEach {
                deleteStaleChannel(channelMap, notificationManager, it)
            }
            // With no qualifying device, every device channel has already been deleted above, and
            // neither the group nor any channel is created.
            if (channelMap.values.isNotEmpty()) {
                val title =
                    context.getString(R.string.notification_channel_group_devices)
                notificationManager.createNotificationChannelGroup(NotificationChannelGroup(
                    "devices_group", title))
                notificationManager.createNotificationChannels(channelMap.values.toList())
            }
        }
    }

    private fun deleteStaleChannel(
        channelMap: Map<String, NotificationChannel>,
        notificationManager: NotificationManager,
        notificationChannel: NotificationChannel,
    ) {
        // A channel survives only if its id is one of the fixed channelIds or belongs to a device
        // in the current sync. Any other id found on the manager is deleted.
        if (!channelIds.contains(notificationChannel.id) &&
            !channelMap.containsKey(notificationChannel.id)) {
            notificationManager
                .deleteNotificationChannel(notificationChannel.id)
        }
    }

    fun createAllChannels() {
        // Every id created below is also listed in channelIds, so syncDeviceChannels never deletes
        // these channels.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager

        val followMeChannel =
            NotificationChannel("mobile_fence",
                context.getString(R.string.notification_fence_title),
                NotificationManager.IMPORTANCE_HIGH)
        followMeChannel.description =
            context.getString(R.string.channels_group_fence_quite_description)
        followMeChannel.enableVibration(false)
        // A null sound makes this high-importance channel silent. The same applies to the
        // proximity channel below, so the follow-me and service notifications alert without sound
        // or vibration.
        followMeChannel.setSound(null, null)
        followMeChannel.setShowBadge(false)

        // Recreating an existing channel id updates only its name and description. User changes to
        // sound or importance are kept, so calling this on every start does no harm.
        notificationManager.createNotificationChannel(followMeChannel)

        val proximityChannel = NotificationChannel(
            "bluetooth_connection",
            context.getString(R.string.notification_channel_proximity_bluetooth),
            NotificationManager.IMPORTANCE_LOW)
            .apply {
                description = context
                    .getString(R.string.notification_channel_proximity_bluetooth_description)
                enableVibration(false)
                setShowBadge(false)
                setSound(null, null)
            }
        notificationManager.createNotificationChannel(proximityChannel)

        // Each helper below registers one more fixed channel. Their order does not matter, because
        // every call is independent.
        createAppChannel(notificationManager)
        createWifiSetupChannel(notificationManager)
        createAlertChannel(notificationManager)
        createSupportChannel(notificationManager)
        createFirmwareChannel(notificationManager)
        createBatteryChannel(notificationManager)
        createEmergencyChannel(notificationManager)
    }

    private fun createEmergencyChannel(notificationManager: NotificationManager) {
        val alarmChannel = NotificationChannel(
            "emergency_mode",
            context.getString(R.string.channel_emergency_alert),
            NotificationManager.IMPORTANCE_HIGH)
            .apply {
                description = context.getString(R.string.channel_description_emergency_alert)
                setShowBadge(true)
                enableVibration(true)
                enableLights(true)
                lightColor = Color.RED
                setBypassDnd(true)
                // The Android pattern alternates off and on times, starting with a delay. Here the
                // delay is 0, so the phone buzzes at once for 500 ms, then pauses 100 ms, buzzes
                // 200 ms, and so on.
                vibrationPattern = longArrayOf(0, 500, 100, 200, 100, 200, 500, 700)
            }
        notificationManager.createNotificationChannel(alarmChannel)
    }

    private fun createAlertChannel(notificationManager: NotificationManager) {
        val alarmChannel = NotificationChannel(
            "message_me",
            "Alert Button",
            NotificationManager.IMPORTANCE_HIGH)
            .apply {
                // The visible name "Alert Button" is also passed into the description format
                // string.
                description = context.getString(R.string.channels_group_trainer_description,
                    "Alert Button")
                setShowBadge(true)
                // The first value, 100 ms, is a delay before the first 200 ms buzz. After that the
                // values alternate between pause and buzz.
                vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200)
                enableVibration(true)
                lightColor = Color.RED
                importance = NotificationManager.IMPORTANCE_HIGH
                setBypassDnd(true)
            }
        notificationManager.createNotificationChannel(alarmChannel)
    }

    private fun createAppChannel(notificationManager: NotificationManager) {
        val notificationChannel = NotificationChannel(
            "app_notifications",
            context.getString(R.string.notification_channel_app_notification_title),
            NotificationManager.IMPORTANCE_HIGH)
            .apply {
                description =
                    context.getString(R.string.notification_channel_app_notification_description)
                setShowBadge(false)
                enableVibration(true)
            }
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun createBatteryChannel(notificationManager: NotificationManager) {

        val notificationChannel = NotificationChannel(
            "battery",
            context.getString(R.string.notification_channel_battery_title),
            NotificationManager.IMPORTANCE_HIGH)
            .apply {
                description =
                    context.getString(R.string.notification_channel_battery_description)
                setShowBadge(false)
                enableVibration(true)
            }
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun createFirmwareChannel(notificationManager: NotificationManager) {
        val notificationChannel = NotificationChannel(
            "firmware_update",
            context.getString(R.string.notification_channel_firmware_title),
            NotificationManager.IMPORTANCE_DEFAULT)
            .apply {
                description =
                    context.getString(R.string.notification_channel_firmware_description)
                setShowBadge(false)
                enableVibration(true)
            }
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun createSupportChannel(notificationManager: NotificationManager) {
        val notificationChannel = NotificationChannel(
            "support",
            context.getString(R.string.notification_channel_support_title),
            NotificationManager.IMPORTANCE_HIGH)
            .apply {
                description =
                    context.getString(R.string.notification_channel_support_description)
                setShowBadge(false)
                enableVibration(true)
            }
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun createWifiSetupChannel(notificationManager: NotificationManager) {
        val wiFiSetupChannel =
            NotificationChannel(
                "wifi_setup",
                context.getString(R.string.notification_channel_wifi_setup_title),
                NotificationManager.IMPORTANCE_HIGH)
                .apply {
                    description =
                        context.getString(R.string.notification_channel_wifi_setup_description)
                    setShowBadge(true)
                    // The phone waits 500 ms and then buzzes once for 500 ms.
                    vibrationPattern = longArrayOf(500, 500)
                    enableVibration(true)
                }
        notificationManager.createNotificationChannel(wiFiSetupChannel)
    }

    fun showPushNotification(
        intent: PendingIntent?,
        notification: PushNotification,
        channelId: String?) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Falls back to "app_notifications" when no channel is given or the given id has not been
        // registered, so the notification is still shown.
        val cId = if (channelId == null || notificationManager.getNotificationChannel(channelId) == null) {
            "app_notifications"
        } else {
            channelId
        }
        val builder = NotificationCompat.Builder(context, cId)
        builder.setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_system_notification)
            .setColorized(true)
            .setChannelId(cId)
            .setColor(ContextCompat.getColor(context, R.color.toolbar_gradient_end))
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setContentIntent(intent)
        builder.setStyle(NotificationCompat.BigTextStyle()
            .bigText(notification.body))
        // The id is the current time in milliseconds, truncated to its low 32 bits, and may be
        // negative. Each call therefore usually gets a fresh tag/id pair, and one push does not
        // replace an earlier one that has the same tag.
        notificationManager.notify(notification.tag, System.currentTimeMillis()
            .toInt(), builder.build())
    }

    fun showFollowMeNotification(hasBLEConnection: Boolean, deviceId: String?,
                                 trackerId: String?, notificationId: Int,
    ) {
        // Snooze and Off both target JioService with the same request code and extras. Their
        // different actions make the two PendingIntents distinct, so FLAG_UPDATE_CURRENT does not
        // merge them.
        val intentSnooze = Intent(context, JioService::class.java)
            .apply {
                action = "com.mirodor.app.ACTION_FOLLOW_ME_SNOOZE"
                // trackerId goes into the action extras, while deviceId is only formatted into the
                // visible message.
                putExtra("com.mirodor.app.EXTRA_DEVICE_ID", trackerId)
            }
        val pendingIntentSnooze = PendingIntent.getService(
            context,
            notificationId,
            intentSnooze,
            FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT)

        val intentFollowMeOff =
            Intent(context, JioService::class.java)
                .apply {
                    action = "com.mirodor.app.ACTION_FOLLOW_ME_OFF"
                    putExtra("com.mirodor.app.EXTRA_DEVICE_ID", trackerId)
                }
        val pendingIntentFollowMeOff =
            PendingIntent.getService(context,
                notificationId,
                intentFollowMeOff,
                FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT)

        val followMeTitle = context.resources
            .getString(R.string.tag_follow_me_notification_title)
        val followMeMessage =
            String.format(context.resources.getString(R.string.tag_follow_me_notification), deviceId)

        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE) as NotificationManager
        // Ongoing with setOnlyAlertOnce: calling again with the same notificationId updates the
        // text and actions silently. The notification stays until it is cancelled, for example by
        // cancelNotification with that id.
        val notification =
            NotificationCompat.Builder(context, "mobile_fence")
                .setContentTitle(followMeTitle)
                .setContentText(followMeMessage)
                .setSmallIcon(R.drawable.ic_system_fencing)
                .setContentIntent(PendingIntent.getActivity(
                    context,
                    1500,
                    Intent(context, JioMainActivity::class.java),
                    FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT))
                .addAction(0, context.resources
                    .getString(R.string.text_button_snooze), pendingIntentSnooze)
                .addAction(0, context.resources
                    .getString(R.string.text_leaving_mirodor_off), pendingIntentFollowMeOff)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setOngoing(true)
                .build()

        notificationManager.notify(
            notificationId,
            notification
        )
    }

    fun showProgressDialog(message: String?, activity: Activity?) {
        // Posted to the main thread, where the dialog must be created and shown.
        handler.post { showProgress(activity, message) }
    }

    private fun showProgress(activity: Activity?, message: String?) {
        cancelToast()
        // The dialog is built for the given activity and reused while that activity stays the same.
        // Only the message changes on later calls from the same activity.
        if (progressDialog == null || progressDialog?.ownerActivity !== activity) {
            // The dialog is not cancelable, so it stays until dismissProgress runs.
            progressDialog = ProgressDialog(activity)
            activity?.let { progressDialog?.setOwnerActivity(it) }
            progressDialog?.isIndeterminate = true
            progressDialog?.setCancelable(false)
        }
        progressDialog?.setMessage(message)
        // Each call shows the same cached dialog again with the new message. A single
        // dismissProgress closes it, however many times it was shown.
        progressDialog!!.show()
    }

    fun showWifiSetupNotification(success: Boolean, isHomeNetwork: Boolean,
                                  tpId: Long, tpName: String,
    ) {
        // Picks one of four strings. For example, success = false with isHomeNetwork = false gives
        // the trusted-place failure text with tpName filled in.
        val detailedText = when {
            isHomeNetwork -> when (success) {
                true -> context.getString(R.string.wifi_set_as_home_network)
                false -> context.getString(R.string.failed_to_set_wifi_home)
            }
            else -> when (success) {
                true -> context.getString(R.string.wifi_set_as_tp_network_success,tpName)
                false -> context.getString(R.string.wifi_set_as_tp_network_failure,tpName)
            }
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val builder = NotificationCompat.Builder(
            context, "wifi_setup")
        builder.setStyle(NotificationCompat.BigTextStyle()
            .bigText(detailedText))

        val notificationIntent = Intent(
            context, JioMainActivity::class.java)
        notificationIntent.putExtra("setup_wifi", true)
        notificationIntent.putExtra("tp_id", tpId)
        // One request code per trusted place, so each place's notification keeps its own tp_id
        // (FLAG_UPDATE_CURRENT refreshes only the PendingIntent of the same place).
        val pendingIntent =
            PendingIntent.getActivity(context,
                "wifi_setup_$tpId".hashCode(),
                notificationIntent,
                FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT)

        builder.setContentText(detailedText)
            .setSmallIcon(R.drawable.ic_system_notification)
            .setShowWhen(false)
            .setContentIntent(pendingIntent)
            .setVibrate(longArrayOf(200, 200))
            .setColor(context.resources.getColor(R.color.colorPrimary))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setOngoing(false)
            .build()
        // Long.hashCode folds the high and low 32 bits, so tpId 42 gives id 42. A repeat result
        // for the same place replaces that place's earlier notification.
        notificationManager.notify(tpId.hashCode(), builder.build())

    }

    companion object {

        /**
         * Cancels by id only, so it matches notifications posted without a tag, such as the
         * follow-me and Wi-Fi setup notifications. It does not match tagged push notifications.
         */
        fun cancelNotification(context: Context, notificationId: Int) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancel(notificationId)
        }

        /** Asks for the notification permission (Android 13 and later) unless it is already granted. */
        @JvmStatic
        fun requestPermission(activity: Activity, requestCode: Int) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) return
            val permission = android.Manifest.permission.POST_NOTIFICATIONS
            if (ContextCompat.checkSelfPermission(activity, permission) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED) return
            // The result is delivered to the activity's onRequestPermissionsResult with the same
            // requestCode.
            androidx.core.app.ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        }
    }

    /**
     * Read and replaced only inside the synchronized showToast and cancelToast.
     */
    private var toast: Toast? = null

    /**
     * Set and cleared only in showProgress and dismissDialog, both of which run from handler posts
     * on the main thread.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Bound to the main looper, so posted work runs on the UI thread in the order it was posted.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Ids that syncDeviceChannels must never delete. An id added to createAllChannels needs to
     * appear here as well, or the next device sync will delete it.
     */
    private val channelIds = listOf(
        "bluetooth_connection",
        "wifi_setup",
        "mobile_fence",
        "message_me",
        "support",
        "firmware_update",
        "battery",
        "emergency_mode",
        "app_notifications",
        "chuck"
    )
}
