package components

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GroundOverlay
import com.google.maps.android.compose.GroundOverlayPosition
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberMarkerState

/**
 * A trusted place with the trackers in it: the place's circle (the [circleIcon] image spread over
 * the place's diameter) and, at its centre, the trackers' combined avatar marker. A tap on the
 * marker hands over the tracker to focus next, whether the cluster holds several trackers to cycle
 * through, and no delay.
 */
@Composable
fun TrustedPlaceClusterMarker(
    position: LatLng,
    circleIcon: BitmapDescriptor,
    radius: Double,
    icon: BitmapDescriptor?,
    onClick: (String, Boolean, Long) -> Unit,
    @ColorRes highlightColor: Int,
    isCurrentDeviceInside: Boolean,
    topDeviceId: String?,
    hasMultipleDevices: Boolean,
    hasEmergency: Boolean,
) {
    GroundOverlay(
        position = GroundOverlayPosition.create(position, (radius * 2).toFloat()),
        image = circleIcon,
    )
    if (icon != null) {
        Marker(
            state = rememberMarkerState(position.toString(), position),
            anchor = Offset(0.5f, 0.5f),
            icon = icon,
            zIndex = if (isCurrentDeviceInside) 1f else 0f,
            onClick = {
                if (topDeviceId != null) onClick(topDeviceId, hasMultipleDevices, 0L)
                true
            },
        )
    }
}
