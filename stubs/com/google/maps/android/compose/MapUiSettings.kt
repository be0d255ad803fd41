// Stand-in for com.google.maps.android.compose.MapUiSettings (maps-compose, not served by the
// registry): the map's controls, applied by the GoogleMap stand-in. Only the members called.
package com.google.maps.android.compose

class MapUiSettings(
    val zoomControlsEnabled: Boolean = true,
) {
    override fun equals(other: Any?): Boolean = other is MapUiSettings && other.zoomControlsEnabled == zoomControlsEnabled

    override fun hashCode(): Int = zoomControlsEnabled.hashCode()
}
