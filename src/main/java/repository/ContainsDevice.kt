@file:JvmName("ContainsDevice")

package repository

import app.repository.TrackingDeviceRepository

/** True when the account has a tracker with this id. */
fun TrackingDeviceRepository.containsDevice(deviceId: String): Boolean = getDeviceById(deviceId) != null
