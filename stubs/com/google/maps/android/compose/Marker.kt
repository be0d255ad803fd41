// Stand-in for com.google.maps.android.compose.Marker (maps-compose, not served by the registry):
// while composed inside the GoogleMap stand-in, it keeps one Marker on that map, follows the state's
// position, icon, visibility and z-index, keeps the click handler as the marker's tag (the stand-in
// map dispatches no taps) and removes the marker when it leaves the composition.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

@Composable
fun Marker(
    state: MarkerState = rememberMarkerState(),
    anchor: Offset = Offset(0.5f, 1.0f),
    icon: BitmapDescriptor? = null,
    title: String? = null,
    visible: Boolean = true,
    zIndex: Float = 0.0f,
    onClick: (Marker) -> Boolean = { false },
) {
    val map = LocalGoogleMap.current ?: return
    val marker = remember(map) {
        map.addMarker(MarkerOptions().position(state.position).anchor(anchor.x, anchor.y).title(title))
    }
    DisposableEffect(marker) {
        onDispose { marker.remove() }
    }
    // Read here, so the marker recomposes when the state's position moves.
    val position = state.position
    SideEffect {
        marker.position = position
        marker.setIcon(icon)
        marker.isVisible = visible
        marker.zIndex = zIndex
        marker.tag = onClick
    }
}
