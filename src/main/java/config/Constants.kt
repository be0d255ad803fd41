package config

import com.google.android.gms.maps.model.LatLng

/** App-wide constants. */
object Constants {
    /** Where the map starts before any tracker has a location. */
    @JvmField
    val DEFAULT_LATLNG = LatLng(0.0, 0.0)
}
