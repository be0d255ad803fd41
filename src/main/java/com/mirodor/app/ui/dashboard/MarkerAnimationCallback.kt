/*
 * Moves each signalled device's map marker by the progress made since the previous call. It acts
 * as a (Float, Float) callback that delegates to animateMarkers. lastProgress is shared across
 * calls, so each call adds only the new increment and not the running total.
 */
package com.mirodor.app.ui.dashboard

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.common.FloatSupplier
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Ref

internal class MarkerAnimationCallback(
    private val lastProgress: Ref.FloatRef,
    private val signals: List<Triple<Double, Double, String>>,
    private val markerPositions: SnapshotStateMap<String, Pair<LatLng, Float>>,
    private val progressSupplier: FloatSupplier
) : (Float, Float) -> Unit {
    @Suppress("MagicNumber")
    fun animateMarkers(
        ourProgress: Float,
        count: Float
    ) {
        // Example: calls with 20 and then 50 give steps of 20 and 30. On the second call, a signal
        // with lat 0.5 moves the marker by 0.5 * 30 / 100 = 0.15 degrees.
        val progressStep = ourProgress - lastProgress.element
        lastProgress.element = ourProgress

        signals.forEach { (lat, lon, deviceName) ->
            val newLat = markerPositions[deviceName]?.first?.latitude!! + lat * progressStep * 1.0 / 100
            val newLon = markerPositions[deviceName]?.first?.longitude!! + progressStep * lon * 1.0 / 100
            val newPosition = LatLng(newLat, newLon)
            // The stored float comes from progressSupplier at this moment, not from the step.
            markerPositions[deviceName] =
                Pair(newPosition, progressSupplier.get())
        }
    }

    override fun invoke(ourProgress: Float, count: Float) {
        animateMarkers(ourProgress, count)
    }
}
