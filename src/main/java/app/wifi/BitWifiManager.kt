package app.wifi

import android.content.Intent
import com.mirodor.app.backservices.ble.BleTrackerDevice
import device.command.StoredWifiInfo
import kotlinx.coroutines.flow.Flow
import galrivik.model.TrustedPlaceWithDevicesModel

/**
 * Manages all Bit Wifi setup reminders and related scenarios
 */
interface BitWifiManager {
    fun handleIntent(intent: Intent)
    fun onApplicationOpened(intent: Intent)
    /**
     * Stops wifi setup reminders for the place until its reminder timestamp is cleared or updated
     * again.
     */
    fun disableReminder(trustedPlaceId: Long)
    fun updatePlacesAndRequestWifiSync(list: List<BleTrackerDevice>)
    fun removeWifiSetupNotificationForTrustedPlace(trustedPlaceId: Long)
    /** The trackers left this place: its Wi-Fi setup notification goes away. */
    fun onTrustedPlaceLeft(trustedPlaceId: Long) = removeWifiSetupNotificationForTrustedPlace(trustedPlaceId)
    /**
     * storedWifi is keyed by SSID and is changed in place: entries the tracker should no longer
     * hold are removed.
     */
    fun syncWifi(storedWifi: HashMap<String, StoredWifiInfo>, device: BleTrackerDevice)
    suspend fun clearReminderTimestamp(trustedPlaceId: Long)
    fun updateReminderTimestamp(trustedPlaceId: Long, timestamp: Long)
    /**
     * Emits trusted place ids for which wifi setup should start.
     */
    fun getSetupWifiEvents(): Flow<Long>
    fun emitReminder(isInForeground: Boolean, tp: TrustedPlaceWithDevicesModel)
    /**
     * Checks the place's Wi-Fi: refreshes the places, asks for a setup reminder when the place's
     * network is marked invalid or no credentials are stored for it, and asks the place's trackers
     * to sync their stored Wi-Fi.
     */
    fun checkHealth(trustedPlaceId: Long)
    /**
     * Called once new credentials for the place are saved and before the places are fetched again:
     * the place's previous network is removed from its trackers.
     */
    suspend fun removeCredentials(trustedPlaceId: Long)

    /* The older Wi-Fi screens' names for the calls above. */

    /** The place has no Wi-Fi to set up: no more set-up reminders for it. */
    fun markNoWifi(trustedPlaceId: Long) = disableReminder(trustedPlaceId)

    /** The set-up was put off at timestamp: the place's reminder comes again after the reminder delay. */
    fun remindLater(trustedPlaceId: Long, timestamp: Long) = updateReminderTimestamp(trustedPlaceId, timestamp)

    /** The place whose set-up was put off for now. */
    fun setTrustedPlaceId(trustedPlaceId: Long) = remindLater(trustedPlaceId, System.currentTimeMillis())

    /** The trackers near the phone: the places are fetched again and the trackers sync their Wi-Fi. */
    fun setConnectedDevices(devices: List<BleTrackerDevice>) = updatePlacesAndRequestWifiSync(devices)
}
