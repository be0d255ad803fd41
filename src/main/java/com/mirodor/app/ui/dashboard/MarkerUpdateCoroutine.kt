/*
 * Brings the map markers in line with the view model's device list. A device with no entry gets a
 * marker at its position. A device that has moved is animated toward its new coordinates over
 * progress 0 to 100. The function also sets sheet visibility from the current device's online
 * state, and after animating the current device it may move the camera there.
 */
package com.mirodor.app.ui.dashboard

import b1.u_2
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Ref
import le.b_2
import r0.w0_2
import t.e
import t.m

@Suppress("NestedBlockDepth", "LongMethod", "LongParameterList")
internal suspend fun markerUpdateCoroutine(
    viewModel: OneMapDashboardViewModel,
    sheetVisibleWithDelay: w0_2<Boolean>,
    markerPositions: u_2<String, Pair<LatLng, Float>>,
    cameraMovedWithDelay: Ref.ObjectRef<w0_2<Boolean>>,
    mapController: b_2,
    currentDevice: w0_2<CurrentDeviceIndex>,
) {
    // An empty list hides the sheet, and the loop below then does nothing.
    if (viewModel.devicesView.value.isEmpty()) {
        setSheetVisible(sheetVisibleWithDelay, false)
    }
    viewModel.devicesView.value.forEachIndexed { index, newDevice ->
        if (getCurrentDevice(currentDevice).index == index) {
            // The sheet is shown when the device at the current index is offline. This runs before
            // the name check, so it applies even to unnamed devices.
            setSheetVisible(sheetVisibleWithDelay, !newDevice.isOnline)
        }
        // The display name is the marker key, so a device without one gets no marker.
        val deviceKey = newDevice.displayName ?: return@forEachIndexed
        if (markerPositions.containsKey(deviceKey)) {
            val currentLatLng = markerPositions[deviceKey]?.first!!
            if (currentLatLng.latitude != newDevice.latitude ||
                currentLatLng.longitude != newDevice.longitude
            ) {
                // An unnamed device that is refreshing keeps its old marker position.
                if (!newDevice.isNamed && newDevice.isRefreshing) {
                    // don't animate
                    return@forEachIndexed
                }
                // The deltas are in degrees: a move from 10.0 to 10.5 gives latStep 0.5.
                val latStep = newDevice.latitude - currentLatLng.latitude
                val lonStep = newDevice.longitude - currentLatLng.longitude
                // The marker is animated when either coordinate delta is non-zero; otherwise
                // it stays where it is.
                if (lonStep != 0.0 || latStep != 0.0) {
                    // A new Ref starts at 0f for each animation, so no progress carries over
                    // between devices.
                    val lastProgress = Ref.FloatRef()
                    // 300 is passed as durationMillis.
                    val spec = m(durationMillis = 300)
                    val convertor = MarkerAnimationUpdater(
                        lastProgress,
                        currentLatLng,
                        latStep,
                        lonStep,
                        markerPositions,
                        newDevice
                    )
                    e(
                        initialValue = 0f,
                        targetValue = 100f,
                        animationSpec = spec,
                        block = convertor
                    )
                    // The current device is read again here rather than reused from the earlier
                    // check.
                    val currentPosition = getCurrentDevice(currentDevice)
                    val index1 = currentPosition.index
                    // The camera follows only the current device, only while it is online, and
                    // only when refocus is false.
                    if (index1 == index &&
                        !currentPosition.refocus &&
                        newDevice.isOnline
                    ) {
                        moveCamera(
                            newDevice.latitude,
                            newDevice.longitude,
                            cameraMovedWithDelay.element.value,
                            newDevice.progress,
                            mapController
                        )
                    }
                }
            }
        } else {
            // A new key takes the device's coordinates and progress directly, with no animation.
            markerPositions[deviceKey] = Pair(
                LatLng(newDevice.latitude, newDevice.longitude),
                newDevice.progress
            )
        }
    }
}
