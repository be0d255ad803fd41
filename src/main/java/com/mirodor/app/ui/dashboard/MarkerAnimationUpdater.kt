package com.mirodor.app.ui.dashboard

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.android.gms.maps.model.LatLng
import com.mirodor.app.ui.common.TrackingDeviceViewModel
import kotlin.jvm.internal.Ref

internal class MarkerAnimationUpdater(
    private val marker: Ref.FloatRef,
    private val start: LatLng,
    private val deltaLat: Double,
    private val deltaLng: Double,
    private val markers: SnapshotStateMap<String, Pair<LatLng, Float>>,
    private val device: TrackingDeviceViewModel
) {
    // Progress runs from 0 to 100; each step moves the marker by its share of the delta.
    fun animateMarker(value: Float, velocity: Float) {
        // marker holds the last progress seen, so durationDelta covers this step only. The
        // position follows the total progress: at 55 the marker sits at start plus 55% of each delta.
        val durationDelta = value - marker.element
        marker.element = value
        val position = LatLng(
            start.latitude + (deltaLat * value * 1.0 / 100),
            start.longitude + (deltaLng * value * 1.0 / 100)
        )
        markers.put(device.displayName.orEmpty(), Pair(position, device.accuracy))
        // At the end, snap to the device's exact position.
        if (value == 100f) {
            markers.put(device.displayName.orEmpty(), Pair(LatLng(device.latitude, device.longitude), device.accuracy))
        }
    }
}
