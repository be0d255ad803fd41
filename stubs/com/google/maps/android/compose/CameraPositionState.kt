// Stand-in for com.google.maps.android.compose.CameraPositionState and rememberCameraPositionState
// (maps-compose, not served by the registry). It holds the camera position as Compose state; once
// the GoogleMap stand-in has attached its map, moves go through that map (which applies them at
// once), and a move made before that is applied when the map attaches.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    private var rawPosition by mutableStateOf(position)
    private var map: GoogleMap? = null
    private var pendingUpdate: CameraUpdate? = null

    var isMoving: Boolean by mutableStateOf(false)
        private set

    var position: CameraPosition
        get() = rawPosition
        set(value) {
            val attached = map
            if (attached == null) {
                rawPosition = value
            } else {
                attached.moveCamera(CameraUpdateFactory.newCameraPosition(value))
                rawPosition = attached.cameraPosition
            }
        }

    fun move(update: CameraUpdate) {
        val attached = map
        if (attached == null) {
            pendingUpdate = update
            return
        }
        attached.moveCamera(update)
        rawPosition = attached.cameraPosition
    }

    /** Moves the camera; the stand-in map has no animation, so this returns once the move is made. */
    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        isMoving = true
        try {
            move(update)
        } finally {
            isMoving = false
        }
    }

    internal fun attach(newMap: GoogleMap?) {
        map = newMap
        if (newMap == null) return
        newMap.moveCamera(CameraUpdateFactory.newCameraPosition(rawPosition))
        pendingUpdate?.let { newMap.moveCamera(it) }
        pendingUpdate = null
        rawPosition = newMap.cameraPosition
    }
}

@Composable
fun rememberCameraPositionState(
    key: String? = null,
    init: CameraPositionState.() -> Unit = {},
): CameraPositionState = remember(key) { CameraPositionState().apply(init) }
