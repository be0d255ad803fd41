/*
 * Tests that a trip on the location history timeline draws its route on its row's map. Each test
 * builds a list of two headers followed by the trip and binds only the trip's row, at position 2,
 * into a layout on a running activity. It then idles the main looper so the map's queued work
 * runs, and checks the row's label and what the map drew.
 */
package com.mirodor.app.ui.location_timeline

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.Point
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A trip on the location history timeline is drawn as its route on the row's map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryTimelineAdapterTest {

    /** Binds an in-transit row of 30 minutes with these points (after two headers) and lets its map draw the route. */
    private fun boundInTransitRow(start: Long, points: List<Point>): HistoryTimelineAdapter.MapViewHolder {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme wrapper gives the inflated row the app's theme attributes, which a bare
        // activity context lacks.
        val context = ContextThemeWrapper(activity, R.style.AppTheme)
        val header = HistoryItem(emptyList(), null, emptyList(), start, start, "HEADER", false)
        // The trip ends 1,800,000 ms after it starts, which is 30 minutes, so the label reads "In
        // transit for 30m".
        val trip = HistoryItem(emptyList(), null, points, start, start + 1_800_000, "IN_TRANSIT", false)
        val adapter = HistoryTimelineAdapter(
            listOf(header, header, trip), context, null,
            object : HistoryTimelineAdapter.TimelineClickListener {
                override fun onItemClick(pos: Int) {}
            },
            GoogleMap.MAP_TYPE_NORMAL,
        )

        val parent = FrameLayout(context)
        activity.setContentView(parent)
        // Taking the view type from position 2 makes the adapter create the trip's holder rather
        // than a header's.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2))
        parent.addView(holder.itemView)
        adapter.onBindViewHolder(holder, 2)
        // Idling runs the work posted during binding, so the map is drawn before the holder is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return holder as HistoryTimelineAdapter.MapViewHolder
    }

    @Test
    fun inTransitRowDrawsItsRouteAndLabels() {
        val start = 1_700_000_000_000L
        // The points are listed newest first: the first is at start plus 30 minutes and the last
        // is at start.
        val points = listOf(
            Point(5.0, 40.0, -74.0, start + 1_800_000),
            Point(5.0, 40.01, -74.01, start + 900_000),
            Point(5.0, 40.02, -74.02, start),
        )
        val mapHolder = boundInTransitRow(start, points)
        assertEquals("In transit for 30m", mapHolder.typeTextView.text.toString())
        var map: GoogleMap? = null
        mapHolder.map.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        // One segment between each pair of points, an end marker and a start marker.
        assertEquals(2, map!!.polylines.size)
        assertEquals(2, map!!.markers.size)
        // Marker 0 sits at the first listed point, latitude 40.0.
        assertEquals(points.first().latitude, map!!.markers[0].position.latitude, 1e-9)
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map!!.mapType)
    }

    @Test
    fun inTransitRowWithoutPointsShowsItsLabelsAndAnEmptyMap() {
        val mapHolder = boundInTransitRow(1_700_000_000_000L, emptyList())
        assertEquals("In transit for 30m", mapHolder.typeTextView.text.toString())
        var map: GoogleMap? = null
        mapHolder.map.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        // With no points, the map gets no markers, yet the label above still shows the 30-minute
        // duration.
        assertEquals(0, map!!.markers.size)
    }
}
