@file:JvmName("TrackingDeviceRepositoryKt")

package app.repository

import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first

/**
 * Suspends for as long as the list stays empty; only the first non-empty list is checked.
 */
suspend fun TrackingDeviceRepository.isValidDeviceId(deviceId: String): Boolean {
    // Waits for the first non-empty device list and checks it for the ID.
    val devices = observeDevices().dropWhile { it.isEmpty() }.first()
    return devices.any { it.deviceId == deviceId }
}
