// Stand-in for com.google.maps.android.compose.Circle (maps-compose, not served by the registry):
// while composed inside the GoogleMap stand-in and visible, it keeps one Circle on that map with the
// given centre, radius, colours, stroke width and z-index, and removes it when it leaves the
// composition or is hidden.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

@Composable
fun Circle(
    center: LatLng,
    fillColor: Color = Color.Transparent,
    radius: Double = 0.0,
    strokeColor: Color = Color.Black,
    strokeWidth: Float = 10f,
    visible: Boolean = true,
    zIndex: Float = 0f,
) {
    val map = LocalGoogleMap.current ?: return
    if (!visible) return
    val circle = remember(map) { map.addCircle(CircleOptions().center(center).radius(radius)) }
    DisposableEffect(circle) {
        onDispose { circle.remove() }
    }
    SideEffect {
        circle.center = center
        circle.radius = radius
        circle.fillColor = fillColor.toArgb()
        circle.strokeColor = strokeColor.toArgb()
        circle.strokeWidth = strokeWidth
        circle.zIndex = zIndex
    }
}
