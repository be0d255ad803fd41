/*
 * Shows one location-history entry on a full-screen map. The nav argument picks a HistoryItem from
 * the shared view model's list, and labels are filled from that item and the entries around it.
 * Once the map is ready, configureMap applies the stored map type and draws a route, a pin or a
 * trusted-place circle, depending on the entry type. A bottom sheet switches map types at runtime
 * and swaps the window style to match. The MapView is created in onViewCreated and each lifecycle
 * callback is forwarded to it, with its state nested in a sub-bundle of the fragment's saved
 * state.
 */
package com.mirodor.app.ui.location_timeline

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.History
import com.mirodor.app.backend.servermodels.Point
import app.binding.TrustedPlaceBinding
import com.mirodor.app.utils.viewBinding
import logging.Logger
import app.settings.AppBuildFlags
import app.settings.LocationFormatter
import time.DayValue
import util.DpConverter
import com.mirodor.util.SnackbarUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * All map work waits for getMapAsync, so the fields the drawing code reads (googleMap,
 * selectedHistoryItem) must be ready by the time that callback runs.
 */
class LocationHistoryDetailMapFragment :
    HiltDetailMapBaseFragment(R.layout.fragment_location_history_detail_map) {

    private val binding: TrustedPlaceBinding by viewBinding(TrustedPlaceBinding::bind)

    /**
     * Null until configureMap receives the map; every map call goes through ?., so tapping
     * map-type buttons before then only restyles the sheet.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Set in setupBottomSheet from the sheet card and made hideable, so the sheet can leave the
     * screen entirely.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Assigned in onViewCreated only when the nav position points at a HistoryItem; later users
     * check isInitialized first.
     */
    private lateinit var selectedHistoryItem: HistoryItem
    private lateinit var mapView: MapView
    /**
     * Read from the system display metrics, not the fragment context, and used to turn dp
     * constants into pixels; for example, 10 dp at density 2.75 becomes 27 px after toInt
     * truncation.
     */
    private val density = Resources.getSystem().displayMetrics.density

    /**
     * Stays -1 until onViewCreated copies the position argument; it indexes the list that includes
     * headers, not the plain history list.
     */
    private var selectedPosition = -1
    /**
     * Kept as a field so drawInTransitRoute gathers every route point into one bounds; build()
     * throws when nothing was included.
     */
    private val boundsBuilder = LatLngBounds.Builder()
    /**
     * Scoped to the location_history navigation graph, so this fragment reads the same lists the
     * other screens in that graph loaded.
     */
    private val viewModel: LocationHistoryViewModel by hiltNavGraphViewModels(R.id.location_history)
    private val navArgs: LocationHistoryDetailMapFragmentArgs by navArgs()

    /**
     * Builds the time-range line. Days equal to today or yesterday become words, and other days
     * use month/day. Three string resources choose between a span over two days, a single instant
     * and a span within one day.
     */
    private fun bindDateLabel(dateLabel: TextView, historyItem: HistoryItem) {
        // The index is looked up for selectedHistoryItem, and only index 0 can show Present, so
        // the newest entry with no end yet reads as ongoing.
        val historyItemIndex = viewModel.indexOfHistory(selectedHistoryItem)
        // Locale.US fixes the 12-hour clock with an AM/PM marker whatever the device language; for
        // example, 14:05 prints as 2:05 PM.
        val hourFormat = SimpleDateFormat("h:mm a", Locale.US)
        val dayOfMonthFormat = SimpleDateFormat("M/d", Locale.US)
        // DayValue objects are compared through their date property, so two timestamps on the same
        // day match even when their times differ.
        val today = DayValue()
        val dateTo = DayValue(historyItem.time_to)
        val dateSince = DayValue(historyItem.time_since)
        // The end label defaults to month/day, such as 3/7, and is replaced below by Today or
        // Yesterday when the end falls on one of those days.
        var endDateString = dayOfMonthFormat.format(Date(historyItem.time_to))

        if (today.date == dateTo.date) {
            endDateString = "Today"
        } else if (dateTo.date == today.minusDays(1).date) {
            endDateString = "Yesterday"
        }

        var endTimeString = hourFormat.format(Date(historyItem.time_to))
        // Equal start and end times on the first entry mark an entry that has not finished, so the
        // end time reads Present instead of a clock time.
        if (historyItemIndex == 0 && historyItem.time_to == historyItem.time_since) {
            endTimeString = "Present"
        }

        // Start and end on different days pick the two-day template. The start day reads Yesterday
        // only when it is exactly one day back; otherwise it reads its month/day.
        val label = if (dateSince.date != dateTo.date) {
            val startDateString = dayOfMonthFormat.format(Date(historyItem.time_since))
            val startDayString = if (dateSince.date != today.minusDays(1).date) startDateString else "Yesterday"
            requireContext().getString(
                R.string.history_span_two_days,
                startDayString,
                hourFormat.format(Date(historyItem.time_since)),
                endDateString,
                endTimeString
            )
        } else if (historyItemIndex != 0 && historyItem.time_to == historyItem.time_since) {
            // A later entry with equal start and end is a single moment and shows one day and
            // time. The first entry with equal times never reaches this branch; it falls to the
            // same-day template with Present.
            requireContext().getString(R.string.history_span_point, endDateString, endTimeString)
        } else {
            // Same-day span, such as Today with 9:15 AM and 11:40 AM; the end part may read
            // Present for the ongoing first entry.
            requireContext().getString(
                R.string.history_span_same_day,
                endDateString,
                hourFormat.format(Date(historyItem.time_since)),
                endTimeString
            )
        }

        dateLabel.text = label
    }

    /**
     * Fills the from/to place labels from the entries next to the selected one in
     * locationHistoryList, which the code reads as newest first. The entry at index - 1 gives the
     * end place, and the entry at index + 1 gives the start place.
     */
    private fun bindAddressLabels(
        startAddressLabel: TextView,
        endAddressLabel: TextView
    ) {
        val index = viewModel.indexOfHistory(selectedHistoryItem)
        // -1 means the selected item is not in the plain list, so both labels keep whatever text
        // they already had.
        if (index == -1) {
            return
        }
        if (index != 0) {
            // Only TRUSTED_PLACE and STATIONARY neighbours set text; a neighbour of any other type
            // leaves the label unchanged.
            val previous: History = viewModel.locationHistoryList[index - 1]
            if (previous.type == "TRUSTED_PLACE") {
                // A missing trusted_place_id becomes -1L, and a lookup with no match sets the
                // label to null.
                val trustedPlace = viewModel.findPlaceById(previous.place?.trusted_place_id ?: -1L)
                endAddressLabel.text = trustedPlace?.trustedPlace?.name
            } else if (previous.type == "STATIONARY") {
                endAddressLabel.text = previous.place?.address
            }
        } else {
            // The newest entry has nothing after it, so its end label is cleared.
            endAddressLabel.text = ""
        }
        // Same as index < size - 1: the last entry in the list has no older neighbour and gets an
        // empty start label.
        if (index + 1 <= viewModel.locationHistoryList.size - 1) {
            val current: History =
                viewModel.locationHistoryList[index + 1]
            if (current.type == "TRUSTED_PLACE") {
                val trustedPlace = viewModel.findPlaceById(current.place?.trusted_place_id ?: -1L)
                startAddressLabel.text = trustedPlace?.trustedPlace?.name
            } else if (current.type == "STATIONARY") {
                startAddressLabel.text = current.place?.address
            }
        } else {
            startAddressLabel.text = ""
        }

        // Hides the labels left empty by the cases above, so no blank row shows.
        SnackbarUtils.hideIfEmpty(startAddressLabel)
        SnackbarUtils.hideIfEmpty(endAddressLabel)
    }

    /**
     * Sets the coloured type line with the elapsed time. For stationary and trusted-place entries
     * it also sets the place-name row; trustedPlaceName is used only for TRUSTED_PLACE.
     */
    private fun bindHistoryItemDetails(
        historyItem: HistoryItem,
        trustedPlaceName: String?
    ) {
        // The index and times come from selectedHistoryItem rather than the historyItem argument;
        // every call in this class passes selectedHistoryItem, so both refer to the same entry.
        val index = viewModel.indexOfHistory(selectedHistoryItem)
        when (historyItem.type) {
            "IN_TRANSIT" -> {
                // An ongoing newest entry (equal start and end) is measured up to the current
                // clock, so a 10:00 start at 10:45 gives 45 minutes; otherwise the stored end is
                // used.
                val timeToInt =
                    if ((index != 0 || selectedHistoryItem.time_to != selectedHistoryItem.time_since)) selectedHistoryItem.time_to else System.currentTimeMillis()
                val durationString =
                    LocationFormatter.instance.formatDuration(selectedHistoryItem.time_since, timeToInt)
                // When formatDuration returns "0m", the short-transit text is shown instead of a
                // zero duration.
                if (durationString == "0m") {
                    binding.typeTextView.text = getString(R.string.history_transit_short)
                } else {
                    binding.typeTextView.text = getString(R.string.history_transit_for, durationString)
                }
                binding.typeTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.location_history_in_transit_color
                    )
                )
                // Returns before the hideIfEmpty call at the end, so the trusted-place name row is
                // not touched for transit entries.
                return
            }
            "STATIONARY" -> {
                val timeToInt =
                    if ((index != 0 || selectedHistoryItem.time_to != selectedHistoryItem.time_since)) selectedHistoryItem.time_to else System.currentTimeMillis()
                val durationString =
                    LocationFormatter.instance.formatDuration(selectedHistoryItem.time_since, timeToInt)
                // Stationary entries always show the duration text, even when it is 0m.
                binding.typeTextView.text = getString(R.string.history_stationary_for, durationString)
                binding.typeTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.location_history_stationary_color
                    )
                )
                // The name row shows the stop's address, which may be null and is then hidden
                // below.
                binding.trustedPlaceName.text = historyItem.place?.address
            }
            "TRUSTED_PLACE" -> {
                // Same end-time rule as the other branches: the current time is the end of an
                // unfinished newest entry.
                val timeToInt =
                    if ((index != 0 || selectedHistoryItem.time_to != selectedHistoryItem.time_since)) selectedHistoryItem.time_to else System.currentTimeMillis()
                val durationString =
                    LocationFormatter.instance.formatDuration(selectedHistoryItem.time_since, timeToInt)
                if (durationString == "0m") {
                    binding.typeTextView.text = requireContext().getString(R.string.history_trusted_place_short)
                } else {
                    binding.typeTextView.text = getString(R.string.history_trusted_place_for, durationString)
                }
                binding.typeTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.location_history_trusted_place_color
                    )
                )
                // The name is the one drawTrustedPlaceMarkers matched in the view model's
                // trusted-place list.
                binding.trustedPlaceName.text = trustedPlaceName
            }
            else -> return
        }

        // Hides the name row when the address or name is empty.
        SnackbarUtils.hideIfEmpty(binding.trustedPlaceName)
    }

    /**
     * Wires the map-settings button and the three map-type options in the sheet. googleMap may
     * still be null here, in which case mapType reads null and no option is highlighted.
     */
    private fun setupBottomSheet() {
        val bottomSheet = binding.bottomSheetSatellite
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetSatellite.card)
        bottomSheetBehavior?.isHideable = true

        binding.mapSettingsButton.setOnClickListener {
            // Works as a toggle. A collapsed sheet first highlights the option for the current map
            // type in colorPrimary and then expands; any other state collapses the sheet.
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                when (googleMap?.mapType) {
                    GoogleMap.MAP_TYPE_NORMAL -> {
                        bottomSheet.normalMapBorder.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                        bottomSheet.normalMapText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                    }
                    GoogleMap.MAP_TYPE_SATELLITE -> {
                        bottomSheet.satelliteMapBorder.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                        bottomSheet.satelliteMapText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                    }
                    GoogleMap.MAP_TYPE_HYBRID -> {
                        bottomSheet.hybridMapBorder.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                        bottomSheet.hybridMapText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                    }
                }
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        bottomSheet.normalMapButtons.setOnClickListener {
            // The normal map follows the app's day or night window style, while satellite and
            // hybrid below always switch to the night style.
            if (AppBuildFlags.isNightMode(requireContext())) {
                AppBuildFlags.setNightWindowStyle(requireActivity().window)
            } else {
                AppBuildFlags.setDayWindowStyle(requireActivity().window)
            }
            googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            // Each option marks itself blue, resets the other two borders and labels, then
            // collapses the sheet.
            bottomSheet.normalMapBorder.setBackgroundColor(Color.BLUE)
            bottomSheet.satelliteMapBorder.setBackgroundColor(Color.TRANSPARENT)
            bottomSheet.hybridMapBorder.setBackgroundColor(Color.TRANSPARENT)
            bottomSheet.normalMapText.setTextColor(Color.BLUE)
            bottomSheet.satelliteMapText.setTextColor(Color.BLACK)
            bottomSheet.hybridMapText.setTextColor(Color.BLACK)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        bottomSheet.satelliteMapButtons.setOnClickListener {
            AppBuildFlags.setNightWindowStyle(requireActivity().window)
            googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
            bottomSheet.normalMapBorder.setBackgroundColor(Color.TRANSPARENT)
            bottomSheet.satelliteMapBorder.setBackgroundColor(Color.BLUE)
            bottomSheet.hybridMapBorder.setBackgroundColor(Color.TRANSPARENT)
            bottomSheet.normalMapText.setTextColor(Color.BLACK)
            bottomSheet.satelliteMapText.setTextColor(Color.BLUE)
            bottomSheet.hybridMapText.setTextColor(Color.BLACK)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        bottomSheet.hybridMapButtons.setOnClickListener {
            AppBuildFlags.setNightWindowStyle(requireActivity().window)
            googleMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
            bottomSheet.normalMapBorder.setBackgroundColor(Color.TRANSPARENT)
            bottomSheet.satelliteMapBorder.setBackgroundColor(Color.TRANSPARENT)
            bottomSheet.hybridMapBorder.setBackgroundColor(Color.BLUE)
            bottomSheet.normalMapText.setTextColor(Color.BLACK)
            bottomSheet.satelliteMapText.setTextColor(Color.BLACK)
            bottomSheet.hybridMapText.setTextColor(Color.BLUE)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Called from the getMapAsync callback. It stores the map, applies the saved map type and
     * night styling, moves one of the map's own buttons below the settings button, draws the entry
     * and, for transit entries, installs the marker info window.
     */
    private fun configureMap(g: GoogleMap) {
        googleMap = g

        g.uiSettings.isCompassEnabled = true
        g.uiSettings.isMapToolbarEnabled = false

        // Reads the map type kept in default preferences as a numeric string; Integer.valueOf
        // below throws a NumberFormatException on anything non-numeric.
        val mapTypePreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(
                getString(R.string.pref_key_map_type),
                "1"
            )

        val mapTypeId = Integer.valueOf(mapTypePreferences!!)

        g.mapType = mapTypeId
        // Map types other than normal get the night window style. Only a normal map in night mode
        // loads the raw night map style, since map styling applies to the normal map type.
        if (mapTypeId != GoogleMap.MAP_TYPE_NORMAL) {
            AppBuildFlags.setNightWindowStyle(requireActivity().window)
        } else if (AppBuildFlags.isNightMode(requireContext())) {
            g.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.map_style_night
                )
            )
        }

        // The lookup runs only when the map view contains a child with this id; the view reached
        // through that child's parent is treated as locationButton and re-anchored.
        if (mapView.findViewById<View?>(Integer.parseInt("1")) != null) {

            // The !! throws if the parent holds no view with the second id, so this block expects
            // both views to exist together.
            val locationButton = ((mapView.findViewById<View>(Integer.parseInt("1")) as View).parent as View?)
                ?.findViewById<View>(Integer.parseInt("5"))!!

            val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams

            // position on top right
            rlp.addRule(RelativeLayout.ALIGN_PARENT_END)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            // Passing 0 removes the start-alignment rule, so the end and top rules decide the
            // position.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            // Places the button 10 dp below the settings button. For example, a 48 px top margin
            // plus a 132 px height plus 10 dp at density 3 (30 px) gives 210 px. The end margin is
            // the settings button's right margin plus 4 dp.
            rlp.topMargin = binding.mapSettingsButton.marginTop + binding.mapSettingsButton.height + (10 * density).toInt()
            rlp.marginEnd = binding.mapSettingsButton.marginRight + (4 * density).toInt()

            locationButton.layoutParams = rlp
        }

        // Only these three types draw anything; any other type leaves the map empty.
        when (selectedHistoryItem.type) {
            "IN_TRANSIT" -> drawInTransitRoute()
            "STATIONARY" -> drawStationaryMarker(selectedHistoryItem)
            "TRUSTED_PLACE" -> drawTrustedPlaceMarkers(selectedHistoryItem)
        }

        // Custom contents are installed only for transit markers, whose tags are Point objects or,
        // on the last marker, a History.
        if (selectedHistoryItem.type == "IN_TRANSIT") {
            g.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                // Returning null keeps the default window frame and lets getInfoContents supply
                // the body.
                override fun getInfoWindow(marker: Marker): View? = null

                override fun getInfoContents(marker: Marker): View? {
                    val infoWindow = layoutInflater.inflate(
                        R.layout.item_info_window_time,
                        null
                    )
                    val dateFormat = SimpleDateFormat("h:mm a", Locale.US)
                    val typeText =
                        infoWindow.findViewById<TextView>(R.id.type_text_view)
                    val time = infoWindow.findViewById<TextView>(R.id.time)
                    // A marker tag is tried as a Point first. A History tag or a missing tag
                    // throws on the cast, is logged, and then the History cast is tried.
                    try {
                        val point = marker.tag as Point
                        // The first marker and waypoint markers show the fixed In-Transit label
                        // with the point's clock time.
                        typeText.text = "In-Transit"
                        typeText.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.location_history_in_transit_color
                            )
                        )
                        time.text = dateFormat.format(Date(point.timestamp))
                    } catch (e: Exception) {
                        Logger.logError(e)
                        try {
                            // Only the last route marker carries a History (the list entry after
                            // the selected one), and its place name or address fills the time row.
                            // If this cast also fails, the view is returned with its layout
                            // defaults.
                            val history = marker.tag as History
                            if (history.type == "TRUSTED_PLACE") {
                                typeText.text = "Trusted Place"
                                val trustedPlace = viewModel.findPlaceById(history.place?.trusted_place_id ?: -1L)
                                time.text = trustedPlace?.trustedPlace?.name
                                typeText.setTextColor(
                                    ContextCompat.getColor(
                                        context!!,
                                        R.color.location_history_trusted_place_color
                                    )
                                )
                            } else if (history.type == "STATIONARY") {
                                typeText.text = "Stationary"
                                typeText.setTextColor(
                                    ContextCompat.getColor(
                                        context!!,
                                        R.color.location_history_stationary_color
                                    )
                                )
                                time.text = history.place?.address
                            }
                        } catch (ex: Exception) {
                            Logger.logError(ex)
                        }
                    }
                    return infoWindow
                }
            })
        }
    }

    /**
     * Draws the transit route. Every point extends the shared bounds and gets a marker,
     * consecutive points are joined into one polyline, and the camera then fits all points. The
     * address labels and type line are filled first.
     */
    private fun drawInTransitRoute() {
        bindAddressLabels(binding.startAddressTextView, binding.endAddressTextView)
        bindHistoryItemDetails(selectedHistoryItem, null)

        val polylineOptions = PolylineOptions()

        selectedHistoryItem.points
            .forEachIndexed { index, point ->
                val latLng =
                    LatLng(point.latitude, point.longitude)
                // include in bounds
                boundsBuilder.include(latLng)
                // add marker
                googleMap?.let {
                    // The when tests index 0 first, so the first point always gets the end icon,
                    // and a one-point route shows only that icon.
                    when (index) {
                        0 -> it.addMarker(
                            MarkerOptions().position(latLng).zIndex(3f).anchor(0.25f, 0.85f).icon(
                                BitmapDescriptorFactory.fromResource(R.drawable.ic_timeline_detail_end)
                            )
                        )?.apply { tag = point }
                        // The last point gets the start icon, and its tag is the next entry in the
                        // list, so tapping it shows that entry's place; with no next entry the tag
                        // stays unset.
                        selectedHistoryItem.points.size - 1 -> it.addMarker(
                            MarkerOptions().position(latLng).zIndex(3f).anchor(
                                0.5f, 0.5f

                            ).icon(BitmapDescriptorFactory.fromBitmap(startMarkerBitmap))
                        )?.apply {
                            val nextIndex = viewModel.indexOfHistory(selectedHistoryItem) + 1
                            if (nextIndex <= viewModel.locationHistoryList.size - 1) {
                                tag = viewModel.locationHistoryList[nextIndex]
                            }
                        }
                        else -> it.addMarker(
                            MarkerOptions().position(latLng).anchor(
                                0.5f, 0.5f

                            ).icon(
                                BitmapDescriptorFactory.fromBitmap(waypointMarkerBitmap)
                            )
                        )?.apply { tag = point }
                    }
                }

                // draw route
                if (index != 0) {
                    // Each step adds both ends of its segment, so points A, B, C give A, B, B, C;
                    // the repeated vertex does not change the drawn line.
                    polylineOptions.add(
                        LatLng(selectedHistoryItem.points[index - 1].latitude, selectedHistoryItem.points[index - 1].longitude)
                    )
                        .add(LatLng(point.latitude, point.longitude))
                }
            }

        // A single polyline, 4 dp wide, with round joints and a round start cap. Its zIndex 2 puts
        // it above the waypoint markers (default zIndex 0) and below the first and last markers
        // (zIndex 3).
        googleMap?.let {
            it.addPolyline(
                polylineOptions
                    .jointType(JointType.ROUND)
                    .startCap(RoundCap())
                    .zIndex(2f)
                    .color(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.happy_blue
                        )
                    )
                    .width(DpConverter.dpToPx(requireContext(), 4f))
            )
        }

        // Padding is 20 percent of the root width, such as 216 px on a 1080 px view. An empty
        // point list makes build() throw, which is caught and logged along with any camera error.
        try {
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    boundsBuilder.build(),
                    (binding.root.width * 0.2).toInt()
                )
            )
        } catch (e: Exception) {
            Logger.logError(e)
            Logger.logMessage("No included points")
        }
    }

    /**
     * The points list must hold at least one entry, since the first point is read without a check;
     * the pin is centred on that point and the camera zooms to level 15.
     */
    private fun drawStationaryMarker(historyItem: HistoryItem) {
        bindHistoryItemDetails(historyItem, null)
        val latLng = LatLng(historyItem.points[0].latitude, historyItem.points[0].longitude)
        // The bounds are extended but not used for this camera move, which centres on the point
        // instead.
        boundsBuilder.include(latLng)

        val selectedRingMarkerOption =
            MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(pinMarkerBitmap)).anchor(0.5f, 0.5f)
        googleMap?.addMarker(selectedRingMarkerOption)?.zIndex = 2f

        // The catch covers only IllegalStateException; other exceptions from the camera call
        // propagate.
        try {
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    15f
                )
            )
        } catch (e: IllegalStateException) {
            Logger.logMessage("No included points")
        }
    }

    /**
     * Searches viewModel.galriVik for the trusted place whose id matches the entry, then fills the
     * details, draws its radius as a ground overlay and fits the camera to the circle. With no
     * match, nothing is drawn or bound.
     */
    private fun drawTrustedPlaceMarkers(historyItem: HistoryItem) {
        viewModel.galriVik.forEach {
            if (historyItem.place?.trusted_place_id == it.trustedPlace.trustedPlaceId) {
                bindHistoryItemDetails(historyItem, it.trustedPlace.name)
                val latLng = LatLng(it.trustedPlace.latitude, it.trustedPlace.longitude)

                // The circle drawable is rendered into a square bitmap 200 dp on a side. The
                // overlay stretches it to the place's size, so this value only sets the image
                // resolution.
                val pxAccuracy = (200 * density).toInt()
                val icon = Bitmap.createBitmap(pxAccuracy, pxAccuracy, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(icon)
                val shape = resources.getDrawable(R.drawable.accuracy_circle_tp_map)
                shape.setBounds(0, 0, icon.width, icon.height)
                shape.draw(canvas)
                val descriptor = BitmapDescriptorFactory.fromBitmap(icon)
                // The width argument is in metres, so a radius of 150 gives a 300 m wide overlay
                // centred on the place.
                googleMap?.addGroundOverlay(
                    GroundOverlayOptions()
                        .image(descriptor)
                        .position(latLng, it.trustedPlace.radius * 2)
                )

                try {
                    // Four points at the radius due north, east, south and west bound the circle
                    // (150 m each way in that example), so the whole overlay fits in view.
                    val bounds = LatLngBounds.Builder()
                        .include(SphericalUtil.computeOffset(latLng, it.trustedPlace.radius.toDouble(), 0.0))
                        .include(SphericalUtil.computeOffset(latLng, it.trustedPlace.radius.toDouble(), 90.0))
                        .include(SphericalUtil.computeOffset(latLng, it.trustedPlace.radius.toDouble(), 180.0))
                        .include(SphericalUtil.computeOffset(latLng, it.trustedPlace.radius.toDouble(), 270.0))
                        .build()
                    // Uses explicit width and height from the root view, plus padding of 15
                    // percent of its width. If this throws, the fallback below centres on the
                    // place at zoom 17.
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            binding.root.width,
                            binding.root.height,
                            (binding.root.width * 0.15).toInt()
                        )
                    )
                } catch (e: Exception) {
                    // zoom to 17
                    Logger.logMessage("Error moving camera")
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng,
                            17f
                        )
                    )
                }
            }
        }
    }

    /**
     * MapView needs every lifecycle event forwarded. It is destroyed with the view here, because
     * the fragment instance can outlive its view.
     */
    override fun onDestroyView() {
        mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    /**
     * Pause reaches the map before super, and resume reaches it after super.
     */
    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    /**
     * The map's state is nested in its own bundle under a fixed key that onViewCreated reads back.
     * The isInitialized check covers a save that happens before onViewCreated assigned mapView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        var mapViewBundle = outState.getBundle("MAPVIEW_BUNDLE_KEY")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MAPVIEW_BUNDLE_KEY", mapViewBundle)
        }
        if (this::mapView.isInitialized) mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    /**
     * Restores the app's day or night window style on stop, undoing the night style that choosing
     * satellite or hybrid may have set.
     */
    override fun onStop() {
        super.onStop()
        mapView.onStop()

        if (AppBuildFlags.isNightMode(requireContext())) {
            AppBuildFlags.setNightWindowStyle(requireActivity().window)
        } else {
            AppBuildFlags.setDayWindowStyle(requireActivity().window)
        }
    }

    /**
     * The order matters. The selected item is resolved first, then the sheet and buttons are wired
     * and the date label is bound; only then is the MapView created and the map requested, and its
     * callback draws the entry.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectedPosition = navArgs.position

        try {
            // The position indexes the list with headers. A header row fails the cast and an
            // out-of-range position throws; both end in a toast and navigation back.
            selectedHistoryItem = viewModel.locationHistoryListWithHeaders[selectedPosition] as HistoryItem
        } catch (e: Exception) {
            // show toast
            Toast.makeText(
                requireContext(),
                "Error loading map. Please try again.",
                Toast.LENGTH_LONG
            ).show()
            findNavController().navigateUp()
        }

        SnackbarUtils.applyInsets(binding.closeButton, top = true)
        SnackbarUtils.applyInsets(binding.mapSettingsButton, top = true)
        SnackbarUtils.applyInsets(binding.root, bottom = true)

        setupBottomSheet()

        binding.closeButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Checks again, so the date label is bound only when the lookup above succeeded.
        if (this::selectedHistoryItem.isInitialized) {
            bindDateLabel(binding.dateTextView, selectedHistoryItem)
        } else {
            // show toast
            Toast.makeText(
                requireContext(),
                "Error loading map. Please try again.",
                Toast.LENGTH_LONG
            ).show()
            findNavController().navigateUp()
        }

        var mapViewBundle: Bundle? = null
        // On recreation, the map state saved under the key in onSaveInstanceState goes to
        // onCreate; on first creation, null is passed.
        if (savedInstanceState != null) mapViewBundle = savedInstanceState.getBundle(
            "MAPVIEW_BUNDLE_KEY"
        )
        mapView = binding.map
        mapView.onCreate(mapViewBundle)

        // The callback returns early when no item was resolved, because the drawing code reads
        // selectedHistoryItem.
        mapView.getMapAsync {
            if (!this::selectedHistoryItem.isInitialized) return@getMapAsync
            configureMap(it)
            googleMap = it
        }
    }

    /**
     * Built on first access, which needs the fragment attached for requireContext, and the !!
     * requires the drawable to resolve; used as the stationary pin.
     */
    private val pinMarkerBitmap: Bitmap by lazy {
        AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.pin_marker_stationary
        )
            ?.toBitmap()!!
    }

    /**
     * Used for the last route point, the one drawn with the start icon.
     */
    private val startMarkerBitmap: Bitmap by lazy {
        AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.marker_timeline_start
        )
            ?.toBitmap()!!
    }

    /**
     * Used for every route point between the first and the last.
     */
    private val waypointMarkerBitmap: Bitmap by lazy {
        AppCompatResources.getDrawable(requireContext(), R.drawable.marker_waypoint)
            ?.toBitmap()!!
    }
}
