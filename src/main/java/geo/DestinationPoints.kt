package geo

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The point reached from a start point after travelling a distance (metres) along a heading
 * (degrees clockwise from north), on a spherical earth.
 */
object DestinationPoints {
    private const val EARTH_RADIUS = 6371009.0

    @JvmStatic
    fun computeOffset(from: LatLng?, distance: Double, heading: Double): LatLng {
        requireNotNull(from)
        val d = distance / EARTH_RADIUS
        val h = Math.toRadians(heading)
        val lat = Math.toRadians(from.latitude)
        val lng = Math.toRadians(from.longitude)
        val lat2 = asin(sin(lat) * cos(d) + cos(lat) * sin(d) * cos(h))
        val lng2 = lng + atan2(sin(h) * sin(d) * cos(lat), cos(d) - sin(lat) * sin(lat2))
        return LatLng(Math.toDegrees(lat2), Math.toDegrees(lng2))
    }

    @JvmStatic
    fun destinationPoint(from: LatLng, distance: Double, heading: Double): LatLng =
        computeOffset(from, distance, heading)
}
