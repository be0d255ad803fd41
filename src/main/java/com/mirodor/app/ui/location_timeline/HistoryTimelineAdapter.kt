/*
 * Feeds a RecyclerView timeline of location history built from one list of HistoryItem rows,
 * turning each row into a header, a map preview, a time-only row, a trusted-place row or a footer.
 * getItemViewType maps each item's type string and end time to an integer, and onCreateViewHolder
 * inflates the matching binding for it. onBindViewHolder then hands map and trusted-place rows to
 * their holders' bindItem, which read back from the shared items list by position. Map rows store
 * the bound item in the MapView tag and draw it once the asynchronous GoogleMap is ready. The
 * position-1 row is treated as the ongoing entry, with durations measured up to the current clock.
 */
package com.mirodor.app.ui.location_timeline

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import clicks.ClickDebouncer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.mirodor.app.R
import com.mirodor.app.views.DividerView
import app.settings.AppBuildFlags
import app.settings.LocationFormatter
import app.binding.ItemLocationHistoryStationaryBinding
import app.binding.LocationHistoryFooterBinding
import app.binding.LocationHistoryHalfTimeBinding
import app.binding.LocationHistoryHeaderBinding
import app.binding.LocationHistoryInTransitItemBinding
import app.binding.LocationHistoryNoMapItemBinding
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import galrivik.model.TrustedPlaceWithDevicesModel
import utils.DisplayUtils
import com.mirodor.util.SnackbarUtils

/**
 * Adapter for the history timeline items.
 *
 * @param items The historical items.
 * @param context The [Context] in which we want to display the timeline.
 * @param places The trusted places for this device.
 * @param listener The listener for clicks on a row.
 * @param mapType The map type used for the map previews.
 */
class HistoryTimelineAdapter(
    private var items: List<HistoryItem>,
    val context: Context,
    private val places: List<TrustedPlaceWithDevicesModel>?,
    val listener: TimelineClickListener,
    val mapType: Int,
) : RecyclerView.Adapter<HistoryTimelineAdapter.TimelineViewHolder>(), StickyHeaderHandler {

    /**
     * Hands the same backing list to the sticky-header library, so after updateItems it sees the
     * new list as well.
     */
    override fun getAdapterData(): List<*> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Checks run in order, so FOOTER wins even when time_to is 0. For example, a TRUSTED_PLACE
     * item with time_to 0 gets 3 (time-only row), while one with a real end time falls through to
     * 4 and becomes a TrustedPlaceViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item.type == "FOOTER" -> 5
            item.type == "HEADER" -> 0
            item.type == "IN_TRANSIT" && item.time_to != 0L -> 1
            item.type == "STATIONARY" && item.time_to != 0L -> 2
            // Any non-header item still open (time_to == 0) shows only its start time, whatever
            // its type.
            item.type != "HEADER" && item.time_to == 0L -> 3
            else -> 4
        }
    }

    /**
     * Built eagerly when the adapter is constructed; it is used as the icon for every stationary
     * pin.
     */
    private val stationaryMarkerBitmap: Bitmap? =
        AppCompatResources.getDrawable(context, R.drawable.pin_marker_stationary)
            ?.toBitmap()

    /**
     * Built on first use, the first time a route is drawn.
     */
    private val startMarkerBitmap by lazy {
        AppCompatResources.getDrawable(context, R.drawable.marker_timeline_start)
            ?.toBitmap()
    }

    /**
     * Returns null both when no places were supplied and when none has a matching trustedPlaceId.
     */
    private fun findPlaceById(id: Long): TrustedPlaceWithDevicesModel? {
        places?.let {
            return places.find { it.trustedPlace.trustedPlaceId == id }
        }
        return null
    }

    /**
     * Builds one 4 dp, rounded segment between two consecutive route points; updateMap adds one of
     * these per pair of points.
     */
    private fun buildPolyline(
        previous: LatLng,
        latLng: LatLng,
    ): PolylineOptions {
        return PolylineOptions()
            .add(previous)
            .add(latLng)
            .jointType(JointType.ROUND)
            .startCap(RoundCap())
            .color(ContextCompat.getColor(context, R.color.happy_blue))
            .width(DisplayUtils.dpToPx(context, 4f).toFloat())
    }

    /**
     * Serves both the in-transit and stationary rows, choosing its views from the binding's
     * concrete type. Its GoogleMap arrives asynchronously, so drawing goes through updateMap,
     * which reads the item from the MapView tag set by bindItem.
     */
    inner class MapViewHolder(
        private val binding: ViewBinding,
        showTrustedPlaceName: Boolean,
    ) : TimelineViewHolder(binding), OnMapReadyCallback {
        /**
         * Stays null until onMapReady runs; updateMap uses it to tell whether drawing can happen
         * yet.
         */
        private var googleMap: GoogleMap? = null
        lateinit var map: MapView
        lateinit var typeTextView: TextView
        lateinit var timeTo: TextView
        lateinit var timeSince: TextView
        /**
         * Assigned only when showTrustedPlaceName is true, which onCreateViewHolder passes for the
         * stationary layout alone; bindItem reads it only in the STATIONARY branch.
         */
        lateinit var trustedPlaceNameTextView: TextView

        init {
            // bindViews must run first because the lateinit map field is used on the next lines.
            bindViews()
            map.onCreate(null)
            // onMapReady may fire before bindItem has set the tag, in which case updateMap returns
            // early and bindItem draws later.
            map.getMapAsync(this)
            if (showTrustedPlaceName) {
                trustedPlaceNameTextView = binding.root.findViewById<TextView>(
                    R.id.trusted_place_name,
                )
            }
            // The 1000 ms debouncer drops repeated taps, so a quick double tap triggers
            // onItemClick only once.
            binding.root.setOnClickListener(
                object : ClickDebouncer(1000L) {
                    override fun onDebouncedClick(view: View) {
                        // Looked up at click time rather than bind time, so the position is
                        // current after items shift; NO_POSITION means the holder has no current
                        // position in the adapter.
                        val pos = adapterPosition
                        if (pos != RecyclerView.NO_POSITION) {
                            listener.onItemClick(pos)
                        }
                    }
                },
            )
        }

        /**
         * Only the two map layouts are handled; onCreateViewHolder never builds this holder with
         * any other binding.
         */
        private fun bindViews() {
            when (val b = binding) {
                is LocationHistoryInTransitItemBinding -> {
                    typeTextView = b.typeText
                    timeTo = b.timeToText
                    timeSince = b.timeSinceText
                    map = b.mapView
                }
                is ItemLocationHistoryStationaryBinding -> {
                    typeTextView = b.typeTextView
                    timeTo = b.timeToTextView
                    timeSince = b.timeSinceTextView
                    map = b.mapView
                }
            }
        }

        /**
         * Clears the previous overlays and redraws from the tagged item. A stationary item gets a
         * single pin; any other type gets a route with end and start markers joined by segments.
         */
        private fun updateMap() {
            // A rebind before the map is ready asks for it again and returns; onMapReady will call
            // back into this method.
            if (googleMap == null) { // Map is not ready yet
                map.onCreate(null)
                map.getMapAsync(this)
                return
            }
            googleMap?.clear()
            // Nothing to draw until bindItem has stored an item in the tag.
            if (map.tag == null) return
            val item = map.tag as HistoryItem

            // Top-half rows always hide the start time. A non-top-half STATIONARY row shows it,
            // while in-transit rows keep the visibility bindItem just set.
            if (item.topHalf) {
                timeSince.visibility = View.GONE
            } else if (item.type == "STATIONARY") {
                timeSince.visibility = View.VISIBLE
            }

            if (item.type == "STATIONARY") {
                if (item.points.isNotEmpty()) {
                    val latLng = LatLng(item.points[0].latitude, item.points[0].longitude)
                    val marker = MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(stationaryMarkerBitmap!!))
                        .anchor(0.5f, 0.5f)
                    // The zIndex of 2 keeps the pin drawn above other overlays on this map.
                    googleMap?.addMarker(marker)?.zIndex = 2F
                    // Only the first point is used for a stationary item, centred at street-level
                    // zoom 17.
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
                }
            } else {
                googleMap?.let {
                    // With no points the route map is left cleared and the camera is not moved.
                    if (item.points.isEmpty()) return@let
                    val builder = LatLngBounds.Builder()
                    // Points run from route end (index 0) to route start (last index). For three
                    // points p0, p1 and p2 this places the end marker at p0, the start marker at
                    // p2, and the segments p0–p1 and p1–p2. A single point gets both markers at
                    // the same spot and no segment.
                    for ((index, point) in item.points.withIndex()) {
                        val latlng = LatLng(point.latitude, point.longitude)
                        builder.include(latlng)
                        if (index == 0) {
                            // Marker for the end of the route.
                            val semiCircle = MarkerOptions()
                                .position(latlng)
                                .icon(
                                    BitmapDescriptorFactory.fromResource(
                                        R.drawable.ic_timeline_end,
                                    ),
                                )
                                .anchor(0.25f, 0.85f)
                            googleMap?.addMarker(semiCircle)
                        }
                        if (index == item.points.size - 1) {
                            // Marker for the start of the route.
                            val marker = MarkerOptions()
                                .position(latlng)
                                .icon(
                                    BitmapDescriptorFactory.fromBitmap(startMarkerBitmap!!),
                                )
                                .anchor(0.5f, 0.5f)
                            googleMap?.addMarker(marker)
                        }
                        // Each point after the first is joined back to its predecessor, giving
                        // size - 1 segments in total.
                        if (index != 0) {
                            val previousLatLng = LatLng(
                                item.points[index - 1].latitude,
                                item.points[index - 1].longitude,
                            )
                            val polyline = buildPolyline(previousLatLng, latlng)
                            googleMap?.addPolyline(polyline)
                        }
                    }

                    // newLatLngBounds with only padding needs the map to have been laid out, so
                    // unmeasured maps fall back to centring on the bounds at zoom 18.
                    val width = map.measuredWidth
                    val height = map.measuredHeight
                    val bounds = builder.build()
                    if (width == 0 || height == 0) {
                        googleMap?.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(bounds.center, 18f),
                        )
                    } else {
                        googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
                        // After fitting the bounds edge to edge, stepping out one zoom level
                        // leaves a margin around the route.
                        googleMap?.moveCamera(CameraUpdateFactory.zoomOut())
                    }
                    map.postDelayed({ }, 200L)
                }
            }
        }

        /**
         * Reads the item by position from the adapter's list, fills the labels, then tags the map
         * and draws it. Rows whose type is neither STATIONARY nor IN_TRANSIT return before the tag
         * is set, so their map is not redrawn.
         */
        fun bindItem(position: Int) {
            val item = getHistoryItems()[position]
            // Position 1 counts as the current entry: its end label becomes "Present", and the
            // durations below run to System.currentTimeMillis() instead of time_to.
            bindTimeLabels(timeSince, timeTo, item, position == 1)
            when (item.type) {
                "STATIONARY" -> {
                    typeTextView.text = context.getString(
                        R.string.history_stationary_for,
                        LocationFormatter.instance.formatDuration(
                            item.time_since,
                            if (position == 1) System.currentTimeMillis() else item.time_to,
                        ),
                    )
                    typeTextView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.location_history_stationary_color,
                        ),
                    )
                    // Shows the place's address rather than a trusted-place name; a null place
                    // sets the text to null.
                    trustedPlaceNameTextView.text = item.place?.address
                }
                "IN_TRANSIT" -> {
                    val duration = LocationFormatter.instance.formatDuration(
                        item.time_since,
                        if (position == 1) System.currentTimeMillis() else item.time_to,
                    )
                    // A duration that formats as "0m" switches to the short label and hides the
                    // start time, keeping the slot's space with INVISIBLE.
                    if (duration == "0m") {
                        typeTextView.text = context.getString(R.string.history_transit_short)
                        timeSince.visibility = View.INVISIBLE
                    } else {
                        typeTextView.text = context.getString(R.string.history_transit_for, duration)
                        timeSince.visibility = View.VISIBLE
                    }
                    typeTextView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.location_history_in_transit_color,
                        ),
                    )
                }
                else -> return
            }
            // The tag must be set before updateMap, which reads the item from it; a later
            // onMapReady reads the same tag.
            map.tag = item
            updateMap()
        }

        /**
         * Applies the night style in dark mode, stores the map, and makes it a static preview
         * before drawing whatever item is already tagged.
         */
        override fun onMapReady(googleMap: GoogleMap) {
            MapsInitializer.initialize(context)
            if (AppBuildFlags.isDarkMode(context)) {
                googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        context,
                        R.raw.map_style_night,
                    ),
                )
            }
            this.googleMap = googleMap
            googleMap.mapType = mapType

            this.googleMap?.uiSettings?.setMapToolbarEnabled(false)
            // With gestures off and the MapView not clickable, taps reach the row's debounced
            // click listener instead of the map.
            this.googleMap?.uiSettings?.setAllGesturesEnabled(false)
            map.isClickable = false

            updateMap()
        }
    }

    /**
     * Holds the title and the connector line for section headers.
     */
    inner class HeaderViewHolder(binding: LocationHistoryHeaderBinding) :
        TimelineViewHolder(binding) {
        val headerTextView = binding.headerTextView
        val verticalLine: DividerView = binding.verticalLine
    }

    /**
     * Holds the row shown for items that are still open, listing only the start time and a
     * connector line.
     */
    inner class TimeSinceViewHolder(
        binding: LocationHistoryHalfTimeBinding,
    ) : TimelineViewHolder(binding) {
        val timeSinceTextView = binding.timeSinceTextView
        val verticalLine: DividerView = binding.verticalLine
    }

    /**
     * Holds the footer's loading indicator, the summary group, the day count and an optional end
     * time.
     */
    inner class FooterViewHolder(
        binding: LocationHistoryFooterBinding,
    ) : TimelineViewHolder(binding) {
        val footerGroup = binding.footerGroup
        val footerTextView = binding.footerTextView
        val loadingIndicator = binding.loadingIndicator
        val timeToTextView = binding.timeToTextView
        private val contentLayout = binding.root
    }

    /**
     * Formats both labels as "h:mm a" in US locale using the default time zone, so a time of 14:05
     * reads "2:05 PM". When isPresent is true, the end label reads "Present" and time_to is
     * ignored.
     */
    private fun bindTimeLabels(
        timeSinceView: TextView,
        timeToView: TextView,
        item: HistoryItem,
        isPresent: Boolean,
    ) {
        val sdf: SimpleDateFormat = SimpleDateFormat("h:mm a", Locale.US)

        timeSinceView.text = sdf.format(Date(item.time_since))
        timeToView.text = if (isPresent) {
            "Present"
        } else {
            sdf.format(Date(item.time_to))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        // Map and trusted-place rows bind themselves. Time-only, footer and header rows are filled
        // here, and the else branch assumes the holder is a HeaderViewHolder.
        when (holder) {
            is MapViewHolder -> {
                holder.bindItem(position)
            }
            is TrustedPlaceViewHolder -> {
                holder.bindItem(position)
            }
            is TimeSinceViewHolder -> {
                // The connector line takes the colour of the item's type; an unrecognised type
                // leaves the line's colour as it was.
                val item = items[position]
                val sdf: SimpleDateFormat = SimpleDateFormat("h:mm a", Locale.US)

                holder.timeSinceTextView.text = sdf.format(Date(item.time_since))
                when (item.type) {
                    "IN_TRANSIT" -> {
                        holder.verticalLine.setLineColor(
                            ContextCompat.getColor(context, R.color.location_history_in_transit_color),
                        )
                    }

                    "STATIONARY" -> {
                        holder.verticalLine.setLineColor(
                            ContextCompat.getColor(context, R.color.stationary_background_color),
                        )
                    }

                    "TRUSTED_PLACE" -> {
                        holder.verticalLine.setLineColor(
                            ContextCompat.getColor(context, R.color.location_history_trusted_place_color),
                        )
                    }
                }
            }

            is FooterViewHolder -> {
                // The cast throws ClassCastException unless the item at a footer position is a
                // FooterItem.
                val item = items[position] as FooterItem
                // While loading, the loading indicator is passed to SnackbarUtils.show and the
                // footer group to hide; otherwise the two calls are swapped.
                if (item.isLoading) {
                    SnackbarUtils.show(holder.loadingIndicator)
                } else {
                    SnackbarUtils.hide(holder.loadingIndicator)
                }

                if (item.isLoading) {
                    SnackbarUtils.hide(holder.footerGroup)
                } else {
                    SnackbarUtils.show(holder.footerGroup)
                }

                holder.footerTextView.text = context.getString(
                    R.string.history_footer_days,
                    item.numDays.toString(),
                )

                // A timeTo of 0 hides the end-time label, although the label text is still
                // formatted below.
                holder.timeToTextView.visibility = if (item.timeTo == 0L) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                val sdf: SimpleDateFormat = SimpleDateFormat("h:mm a", Locale.US)
                holder.timeToTextView.text = sdf.format(Date(item.timeTo))
            }

            else -> {
                // Both casts throw ClassCastException if a non-header item or holder reaches this
                // branch.
                val item = items[position] as HeaderItem
                holder as HeaderViewHolder
                holder.headerTextView.text = item.title
                // The first header has nothing above it, so its connector line is hidden but keeps
                // its space.
                if (position == 0) {
                    holder.verticalLine.visibility = View.INVISIBLE
                } else {
                    holder.verticalLine.visibility = View.VISIBLE
                    when (item.headerColorType) {
                        "IN_TRANSIT" -> {
                            holder.verticalLine.setLineColor(
                                ContextCompat.getColor(context, R.color.location_history_in_transit_color),
                            )
                        }

                        "STATIONARY" -> {
                            holder.verticalLine.setLineColor(
                                ContextCompat.getColor(context, R.color.stationary_background_color),
                            )
                        }

                        "TRUSTED_PLACE" -> {
                            holder.verticalLine.setLineColor(
                                ContextCompat.getColor(context, R.color.location_history_trusted_place_color),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The view type numbers here must match those returned by getItemViewType; 4 and any other
     * value fall to the trusted-place layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TimelineViewHolder = when (viewType) {
        0 -> HeaderViewHolder(
            LocationHistoryHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

        1 -> MapViewHolder(
            LocationHistoryInTransitItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            showTrustedPlaceName = false,
        )

        2 -> MapViewHolder(
            ItemLocationHistoryStationaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            showTrustedPlaceName = true,
        )

        // View type 3 is used for every open item, whatever its type.
        3 -> TimeSinceViewHolder(
            LocationHistoryHalfTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

        5 -> FooterViewHolder(
            LocationHistoryFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

        else -> TrustedPlaceViewHolder(
            LocationHistoryNoMapItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    /**
     * Replaces the whole list and rebinds every row; the sticky-header library also gets this new
     * list through getAdapterData.
     */
    fun updateItems(items: List<HistoryItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun getHistoryItems(): List<HistoryItem> = items

    /**
     * Base holder type that lets onCreateViewHolder return any row's binding root through one
     * common type.
     */
    open class TimelineViewHolder(
        binding: ViewBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shows a trusted-place stay without a map: its times, its duration, and a place name looked
     * up from the places list.
     */
    inner class TrustedPlaceViewHolder(
        binding: LocationHistoryNoMapItemBinding,
    ) : TimelineViewHolder(binding) {
        private var typeTextView: TextView = binding.typeText
        private var timeToTextView: TextView = binding.timeToText
        private var timeSinceTextView: TextView = binding.timeSinceText
        private var trustedPlaceName: TextView = binding.trustedPlaceName
        private var verticalLineLong: DividerView = binding.verticalLineLong
        private var verticalLine: DividerView = binding.verticalLine

        init {
            binding.root.setOnClickListener(
                object : ClickDebouncer(1000L) {
                    override fun onDebouncedClick(view: View) {
                        val pos = adapterPosition
                        if (pos != RecyclerView.NO_POSITION) {
                            listener.onItemClick(pos)
                        }
                    }
                },
            )
        }

        /**
         * Fills only TRUSTED_PLACE items; any other type bound here leaves the views as they were,
         * apart from the time labels and the start-time visibility.
         */
        fun bindItem(position: Int) {
            val item = getHistoryItems()[position]
            bindTimeLabels(timeSinceTextView, timeToTextView, item, position == 1)
            timeSinceTextView.visibility = View.VISIBLE
            when (item.type) {
                "TRUSTED_PLACE" -> {
                    // A top-half row shows the long connector line in place of the short one and
                    // hides the start time.
                    if (item.topHalf) {
                        verticalLineLong.visibility = View.VISIBLE
                        verticalLine.visibility = View.INVISIBLE
                        timeSinceTextView.visibility = View.INVISIBLE
                    } else {
                        verticalLineLong.visibility = View.INVISIBLE
                        verticalLine.visibility = View.VISIBLE
                        timeSinceTextView.visibility = View.VISIBLE
                    }

                    val duration = LocationFormatter.instance.formatDuration(
                        item.time_since,
                        if (position == 1) System.currentTimeMillis() else item.time_to,
                    )
                    // A duration that formats as "0m" uses the short label and hides the start
                    // time. Otherwise the start time is shown again, but only for rows that are
                    // not top-half.
                    if (duration == "0m") {
                        typeTextView.text = context.getString(R.string.history_trusted_place_short)
                        timeSinceTextView.visibility = View.INVISIBLE
                    } else {
                        typeTextView.text = context.getString(R.string.history_trusted_place_for, duration)
                        if (!item.topHalf) timeSinceTextView.visibility = View.VISIBLE
                    }
                    typeTextView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.location_history_trusted_place_color,
                        ),
                    )
                    trustedPlaceName.visibility = View.VISIBLE

                    // When item.place is null the name text is not set here.
                    item.place?.let {
                        // A missing trusted_place_id is replaced by -1 for the lookup, which then
                        // returns null unless some place has that id, so the row reads "Unknown".
                        val trustedPlace = findPlaceById(it.trusted_place_id ?: -1L)
                        trustedPlace?.let {
                            trustedPlaceName.text = trustedPlace.trustedPlace.name
                        } ?: run {
                            trustedPlaceName.text = "Unknown"
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the adapter position of a tapped map or trusted-place row, already filtered against
     * NO_POSITION.
     */
    interface TimelineClickListener {
        fun onItemClick(pos: Int)
    }
}
