// Stand-in for com.google.maps.android.compose.MapProperties (maps-compose, not served by the
// registry): the map's style and type, applied by the GoogleMap stand-in. Only the members called.
package com.google.maps.android.compose

import com.google.android.gms.maps.model.MapStyleOptions

class MapProperties(
    val mapStyleOptions: MapStyleOptions? = null,
    val mapType: MapType = MapType.NORMAL,
) {
    override fun equals(other: Any?): Boolean =
        other is MapProperties && other.mapStyleOptions == mapStyleOptions && other.mapType == mapType

    override fun hashCode(): Int = 31 * (mapStyleOptions?.hashCode() ?: 0) + mapType.hashCode()
}
