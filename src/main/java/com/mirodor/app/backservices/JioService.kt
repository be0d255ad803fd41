/*
 * Runs as a foreground service whose notification reflects the follow-me and BLE connection state
 * in JioBluetoothManager, and handles the follow-me off and snooze actions sent to it by intent. A
 * companion flag, set in onCreate and cleared in onDestroy, lets other code ask whether the
 * service is up. Each start command refreshes the foreground notification before it acts on the
 * intent.
 */
package com.mirodor.app.backservices

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.mirodor.app.backservices.ble.JioBluetoothManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.auth.NotificationHelper

// Foreground service that keeps the follow-me notification up and handles its actions
@AndroidEntryPoint
class JioService : HiltJioService() {

    companion object {
        /** Whether the service is up: between its onCreate and its onDestroy. */
        @Volatile
        private var running = false

        fun isServiceRunning(): Boolean = running
    }

    @Inject
    lateinit var mUserNotifHandler: NotificationHelper

    @Inject
    lateinit var jioBluetoothManager: JioBluetoothManager

    /**
     * Uses id 504 on every call, so each call replaces the one notification rather than adding
     * another. The service notification shows when follow-me is active and no BLE devices are
     * connected, and every other state shows the connected notification.
     */
    private fun updateForegroundNotification() {
        val isAnyFollowMeDeviceConnected =
            jioBluetoothManager.isFollowMeActive && jioBluetoothManager.connectedBleDevices.isEmpty()
        //if we have connected devices and also devices on follow me, build and show the connectedNotification
        startForeground(
            504,
            if (isAnyFollowMeDeviceConnected) {// we have follow me on but no connected devices (idle state)
                mUserNotifHandler.buildServiceNotification()
            } else {
                mUserNotifHandler.buildConnectedNotification()
            }
        )
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        // Hilt fills the injected fields during super.onCreate(), so that call must come before
        // updateForegroundNotification.
        super.onCreate()
        running = true
        timber.log.Timber.i("JIOSERVICE ON CREATE")
        updateForegroundNotification()
    }

    override fun onDestroy() {
        super.onDestroy()
        running = false
        timber.log.Timber.i("DESTROYING JIOSERVICE")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        updateForegroundNotification()
        // A START_STICKY restart can deliver a null intent, and in that case action handling is
        // skipped.
        intent?.let {
            if (it.action != null) {
                val deviceId = it.getStringExtra("com.mirodor.app.EXTRA_DEVICE_ID")
                timber.log.Timber.d("Action id is: %s", it.action)

                val action = it.action
                when (action) {
                    "com.mirodor.app.ACTION_FOLLOW_ME_OFF" -> {
                        // An unknown or absent device id finds no device, so the device call is
                        // skipped, but follow-me off still refreshes the dashboard.
                        val device = jioBluetoothManager.bleDevicesMap[deviceId]
                        device?.deactivateFollowMe()
                        jioBluetoothManager.refreshDashboardDevices()
                    }

                    "com.mirodor.app.ACTION_FOLLOW_ME_SNOOZE" -> {
                        val device = jioBluetoothManager.bleDevicesMap[deviceId]
                        device?.snoozeAlarm()
                    }
                }
            }
        }
        return START_STICKY
    }
}
