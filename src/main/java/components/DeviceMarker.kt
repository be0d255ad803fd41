/*
 * Draws a tracker's accuracy circle and its marker at the same position, sharing one visibility
 * flag and one zIndex.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

/** A tracker on the map: its marker and, around it, the circle of its position's accuracy (metres). */
@Composable
fun DeviceMarker(
    markerState: MarkerState,
    accuracyRadius: () -> Float,
    icon: BitmapDescriptor,
    strokeColor: Color,
    fillColor: Color,
    zIndex: Float,
    visible: Boolean,
    onClick: () -> Unit,
) {
    // The radius is read from accuracyRadius() each time this function composes; a value of 25
    // draws a 25 m circle.
    Circle(
        center = markerState.position,
        fillColor = fillColor,
        radius = accuracyRadius().toDouble(),
        strokeColor = strokeColor,
        strokeWidth = 5f,
        visible = visible,
        zIndex = zIndex,
    )
    // Returning true from onClick consumes the tap, so the map's default marker-click handling
    // does not run.
    Marker(
        state = markerState,
        icon = icon,
        visible = visible,
        zIndex = zIndex,
        onClick = {
            onClick()
            true
        },
    )
}
