/*
 * Advances the device's distance progress by one step. Once progress reaches 100, it waits a
 * second, marks the device stopped, stops find-me and completes the command.
 */
package com.mirodor.app.backservices.ble

import timber.log.Timber
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import status.DeviceStatus

internal suspend fun findMeProgressJob(device: JioBluetoothDevice, totalSteps: Int) {
    val progress = device.distanceProgress
    progress.update {
        // Each call adds 100/totalSteps, so with 20 steps each call adds 5 and the twentieth call
        // reaches 100. A totalSteps of 0 adds infinity and passes the check at once.
        it + 100f / totalSteps
    }
    Timber.i("findMeTimeoutJob in progress: ${device.distanceProgress.value}")
    if (device.distanceProgress.value >= 100f) {
        Timber.i("findMeTimeoutJob stopping with progress: ${device.distanceProgress.value}")
        delay(1000)
        device.deviceStatus = DeviceStatus.Stopped
        device.stopFindMe()
        device.commandHandler.completeCommand()
    }
}
