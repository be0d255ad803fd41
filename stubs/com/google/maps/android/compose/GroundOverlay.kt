// Stand-in for com.google.maps.android.compose.GroundOverlay and GroundOverlayPosition (maps-compose,
// not served by the registry): while composed inside the GoogleMap stand-in and visible, it keeps
// one GroundOverlay of the image at the position (centre and width in metres) on that map, made
// anew when the position or image changes, and removes it when it leaves the composition.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng

class GroundOverlayPosition private constructor(val location: LatLng, val width: Float) {
    companion object {
        fun create(location: LatLng, width: Float, height: Float? = null): GroundOverlayPosition =
            GroundOverlayPosition(location, width)
    }
}

@Composable
fun GroundOverlay(
    position: GroundOverlayPosition,
    image: BitmapDescriptor,
    visible: Boolean = true,
    zIndex: Float = 0f,
) {
    val map = LocalGoogleMap.current ?: return
    if (!visible) return
    val overlay = remember(map, position.location, position.width, image) {
        map.addGroundOverlay(GroundOverlayOptions().image(image).position(position.location, position.width))
    }
    DisposableEffect(overlay) {
        onDispose { overlay.remove() }
    }
}
