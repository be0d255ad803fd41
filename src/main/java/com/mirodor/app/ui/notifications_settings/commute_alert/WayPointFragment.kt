/*
 * Lets the user pick a commute waypoint on a Google map and name it, as one screen of the
 * commute-alert flow. User input (map-type buttons, name text, back press, confirm, location and
 * close buttons, camera moves) is forwarded to the AddCommuteAlertViewModel shared across the
 * commuteAlerts navigation graph. The fragment reacts to the MapUiEvents it emits: creating the
 * MapView, drawing the route, centring on the user, navigating, showing errors or toggling the
 * map-type sheet. The GoogleMap reference exists only between the getMapAsync callback and
 * onDestroyView, so every map action is null-guarded. A circle overlay is sized to a 50 m radius
 * in screen pixels and resized whenever the zoom changes.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.MAP_TYPE_HYBRID
import com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL
import com.google.android.gms.maps.GoogleMap.MAP_TYPE_SATELLITE
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mirodor.app.R
import com.mirodor.app.databinding.FragmentWayPointBinding
import app.binding.MapTypeBinding
import com.mirodor.app.ui.notifications_settings.commute_alert.AddCommuteAlertViewModel.MapUiEvent
import com.mirodor.app.utils.viewBinding
import events.EventObserver
import app.location2.LocationProvider
import com.mirodor.util.PermissionUtils
import util.UiUtils
import kotlin.math.abs

/**
 * Acts as its own camera move and idle listener, but drawRouteOnMap registers these listeners, so
 * camera callbacks start only after a route has been shown.
 */
class WayPointFragment : WayPointFragmentBase(R.layout.fragment_way_point),
    GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener {

    private val binding by viewBinding(FragmentWayPointBinding::bind)

    /**
     * Scoped to the commuteAlerts graph rather than this fragment, so every destination in that
     * graph reads and writes the same alert state.
     */
    private val viewModel: AddCommuteAlertViewModel by hiltNavGraphViewModels(R.id.commuteAlerts)

    /**
     * Set only in mapReadyCallback and cleared in onDestroyView; before and after that window,
     * click handlers and camera code silently do nothing.
     */
    private var map: GoogleMap? = null
    private var mapView: MapView? = null
    private val density = Resources.getSystem().displayMetrics.density
    /**
     * Last zoom the circle was sized for; starting at 0 means the first real zoom counts as a
     * change.
     */
    private var currentZoom = 0.0.toFloat()
    private var lonDistance = 0.0
    private var markerSize = 96

    /**
     * Bottom sheet holding the three map-type choices; the click handlers collapse it, and
     * updateMapTypeSelection toggles it.
     */
    private var bottomSheet: BottomSheetBehavior<*>? = null

    /**
     * The map becomes usable only here, so the view model is told it has loaded only after the
     * reference is stored.
     */
    private val mapReadyCallback = OnMapReadyCallback { googleMap ->
        map = googleMap
        viewModel.onMapLoaded()
    }

    /**
     * Back does not pop the screen directly; the view model decides what happens through
     * confirmPoint.
     */
    fun onBackPressed() {
        viewModel.confirmPoint()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Maps must be initialised before the MapView or BitmapDescriptorFactory is used.
        MapsInitializer.initialize(requireContext())
        mapView = binding.root.findViewById(R.id.map)
        // The map type is stored as a string preference and parsed with toInt, so a non-numeric
        // stored value throws NumberFormatException; a missing key falls back to the normal map
        // type.
        val mapTypePreference =
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString(
                    getString(R.string.prefs_mapType_key),
                    MAP_TYPE_NORMAL.toString()
                )!!
                .toInt()
        // Any non-normal map type (satellite or hybrid) takes the dark status bar branch; only the
        // normal map takes the light branch.
        if (mapTypePreference != MAP_TYPE_NORMAL) {
            UiUtils.setDarkStatusBar(requireActivity().window)
        } else {
            UiUtils.setLightStatusBar(requireActivity().window)
        }
        val linearLayout: FragmentWayPointBinding.MapTypeViews = binding.bottomSheetSatellite
        bottomSheet = BottomSheetBehavior.from(linearLayout.card)
        // Hideable, so the sheet can be fully hidden as well as collapsed or expanded.
        bottomSheet?.isHideable = true

        viewModel.start()

        // Bound to the view lifecycle, so events stop being handled once the view is destroyed and
        // resume for a new view.
        viewModel.mapUiEvents.observe(viewLifecycleOwner, EventObserver { event: MapUiEvent ->
            when (event) {
                MapUiEvent.ShowWayPointPicker -> {
                    // The MapView is created lazily on this event, so the map does not exist until
                    // the view model asks for the picker.
                    createMapView()
                }

                is MapUiEvent.ShowRoute -> {
                    drawRouteOnMap(
                        event.center,
                        event.distance,
                        event.start,
                        event.end
                    )
                }

                // Clearing the selection leaves this screen by popping it from the back stack.
                MapUiEvent.ClearSelection -> {
                    findNavController().navigateUp()
                }

                is MapUiEvent.RequestLocation -> {
                    requestLocationAndCenter(event.provider)
                }

                MapUiEvent.DismissMap -> {
                    navigateToSearchAddress()
                }

                is MapUiEvent.ShowMapError -> {
                    Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
                }

                // Despite the event name, this only shows or hides the map-type sheet and
                // highlights the current type.
                MapUiEvent.ConfirmPoint -> {
                    updateMapTypeSelection(
                        linearLayout.normalMapBorderContainer,
                        linearLayout.normalMapTextview,
                        linearLayout.satelliteMapBorderContainer,
                        linearLayout.satelliteMapTextview,
                        linearLayout.hybridMapBorderContainer,
                        linearLayout.hybridMapTextview
                    )
                }
            }
        })

        // Each map-type button switches the live map, draws its own border and label in
        // colorPrimary, resets the other two, collapses the sheet and swaps the circle drawable.
        // Nothing happens before the map is ready. The choice is not written to preferences here,
        // and drawRouteOnMap rereads the preference.
        linearLayout.normalMapButtons.setOnClickListener {
            map?.let {
                it.mapType = MAP_TYPE_NORMAL
                linearLayout.normalMapBorderContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                linearLayout.satelliteMapBorderContainer.setBackgroundColor(Color.TRANSPARENT)
                linearLayout.hybridMapBorderContainer.setBackgroundColor(Color.TRANSPARENT)
                linearLayout.normalMapTextview.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                linearLayout.satelliteMapTextview.setTextColor(Color.BLACK)
                linearLayout.hybridMapTextview.setTextColor(Color.BLACK)
                bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.fakeCircle.background = resources.getDrawable(
                    R.drawable.accuracy_circle_tp_map
                )
            }
        }
        // Same pattern for satellite; the non-normal circle drawable suits imagery backgrounds.
        linearLayout.satelliteMapButtons.setOnClickListener {
            map?.let {
                it.mapType = MAP_TYPE_SATELLITE
                linearLayout.normalMapBorderContainer.setBackgroundColor(Color.TRANSPARENT)
                linearLayout.satelliteMapBorderContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                linearLayout.hybridMapBorderContainer.setBackgroundColor(Color.TRANSPARENT)
                linearLayout.normalMapTextview.setTextColor(Color.BLACK)
                linearLayout.satelliteMapTextview.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                linearLayout.hybridMapTextview.setTextColor(Color.BLACK)
                bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.fakeCircle.background = resources.getDrawable(
                    R.drawable.accuracy_circle_tp_satellite
                )
            }
        }
        // Hybrid reuses the satellite circle drawable, because both show imagery.
        linearLayout.hybridMapButtons.setOnClickListener {
            map?.let {
                it.mapType = MAP_TYPE_HYBRID
                linearLayout.normalMapBorderContainer.setBackgroundColor(Color.TRANSPARENT)
                linearLayout.satelliteMapBorderContainer.setBackgroundColor(Color.TRANSPARENT)
                linearLayout.hybridMapBorderContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                linearLayout.normalMapTextview.setTextColor(Color.BLACK)
                linearLayout.satelliteMapTextview.setTextColor(Color.BLACK)
                linearLayout.hybridMapTextview.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                binding.fakeCircle.background = resources.getDrawable(
                    R.drawable.accuracy_circle_tp_satellite
                )
            }
        }

        // Enabled from the start and bound to the view lifecycle, so while this view exists,
        // system back always routes to onBackPressed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            })

        binding.closeButton.setOnClickListener {
            viewModel.clearSelection()
        }

        binding.confirmPanel.setOnClickListener {
            viewModel.confirmPoint()
        }

        binding.myLocationButton.setOnClickListener {
            viewModel.requestLocation()
        }

        // Every keystroke is forwarded, so the view model always holds the current field text.
        binding.wayPointNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onNameChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        // Only IME Next is consumed (true): it hides the keyboard and submits the name. Other
        // actions return false and get the editor's default handling.
        binding.wayPointNameTextInputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                UiUtils.hideKeyboard(view, requireContext())
                viewModel.submitName()
                true
            } else {
                false
            }
        }

        binding.searchAddressButton.setOnClickListener {
            viewModel.nextStep()
        }

        binding.saveButton.setOnClickListener {
            viewModel.submitName()
        }
    }

    /**
     * The MapView lifecycle is driven by hand: onCreate with no saved state, then onResume, then
     * getMapAsync. onDestroyView undoes this with onPause and onDestroy.
     */
    private fun createMapView() {
        mapView?.onCreate(null)
        mapView?.onResume()
        mapView?.getMapAsync(mapReadyCallback)
    }

    /**
     * Two paths lead to the same camera move. If fine location is already granted, the last known
     * location is fetched and the camera is animated to zoom 17 there, and the early return skips
     * the permission request. Otherwise permission is requested, and the same fetch runs only if
     * it is granted; denial shows a toast. A failed task or a null location leaves the camera
     * where it is.
     */
    @Suppress("ReturnCount")
    private fun requestLocationAndCenter(locationProvider: LocationProvider) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationProvider.requestLastLocation { task ->
                if (task.isSuccessful && task.result != null) {
                    map?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                task.result!!.latitude,
                                task.result!!.longitude
                            ),
                            17f
                        )
                    )
                }
            }
            return
        }

        PermissionUtils.requestLocationPermission(activity) { result ->
            if (result) {
                locationProvider.requestLastLocation { task ->
                    if (task.isSuccessful && task.result != null) {
                        map?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    task.result!!.latitude,
                                    task.result!!.longitude
                                ),
                                17f
                            )
                        )
                    }
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please accept location permissions to get your current location",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Uses the generated Safe Args direction, so the target must be an action defined from this
     * destination.
     */
    private fun navigateToSearchAddress() {
        val direction =
            WayPointFragmentDirections.actionToSearchAddressFragment()
        findNavController().navigate(direction)
    }

    /**
     * Converts a ground distance to horizontal pixels at the current zoom. It measures how many
     * metres 0.5° of longitude spans at this latitude, turns distanceMeters into a longitude
     * offset, projects both points to the screen and takes the x difference. At the equator, 0.5°
     * is about 55,660 m, so 50 m becomes an offset of about 0.000449°. At 60° latitude the span
     * halves and the offset doubles to about 0.000898°.
     */
    private fun metersToPixels(map: GoogleMap, center: LatLng, distanceMeters: Double): Int {
        val locationStart = Location("").apply {
            latitude = center.latitude
            longitude = center.longitude
        }
        val locationOne = Location("").apply {
            latitude = center.latitude
            longitude = center.longitude + 0.5
        }

        // Degrees of longitude per metre, assumed linear over the small step; distanceTo returns
        // metres as a Float.
        val scale = 0.5 / locationStart.distanceTo(locationOne)
        val step = distanceMeters * scale

        val projection: Projection = map.projection
        val startPixel: Point = projection.toScreenLocation(center)
        val endPixel: Point =
            projection.toScreenLocation(LatLng(center.latitude, center.longitude + step))

        // abs keeps the width positive regardless of screen orientation of the projected points.
        return abs(endPixel.x - startPixel.x)
    }

    /**
     * Toggles the sheet. When it is collapsed, the entry matching the live map type is highlighted
     * and the sheet expands; in any other state it collapses. Only the matching entry is
     * recoloured, and the others keep the colours the click handlers last set. With no map, the
     * sheet still expands with nothing highlighted.
     */
    private fun updateMapTypeSelection(
        normalMapBorder: FrameLayout,
        normalMapText: TextView,
        satelliteMapBorder: FrameLayout,
        satelliteMapText: TextView,
        hybridMapBorder: FrameLayout,
        hybridMapText: TextView
    ) {
        if (bottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            map?.let {
                when (it.mapType) {
                    MAP_TYPE_NORMAL -> {
                        normalMapBorder.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                        normalMapText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                    }

                    MAP_TYPE_SATELLITE -> {
                        satelliteMapBorder.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                        satelliteMapText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                    }

                    MAP_TYPE_HYBRID -> {
                        hybridMapBorder.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                        hybridMapText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                    }
                }
            }
            bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Applies the saved map type, registers this fragment for camera events, picks the circle
     * drawable and jumps, without animation, to the route centre at PREFERRED_ZOOM_LEVEL. It then
     * sizes the circle and adds the start and end markers. If the map is null, only the circle
     * drawable changes.
     */
    private fun drawRouteOnMap(
        originalPosition: LatLng,
        distance: Double,
        start: LatLng,
        end: LatLng
    ) {
        lonDistance = distance
        val preferences =
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString(getString(R.string.prefs_mapType_key), "1")!!
        val mapType = preferences.toInt()
        map?.mapType = mapType
        map?.setOnCameraIdleListener(this)
        map?.setOnCameraMoveListener(this)

        if (mapType.equals(MAP_TYPE_NORMAL)) {
            binding.fakeCircle.background = resources.getDrawable(
                R.drawable.accuracy_circle_tp_map
            )
        } else {
            binding.fakeCircle.background = resources.getDrawable(
                R.drawable.accuracy_circle_tp_satellite
            )
        }
        map?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                originalPosition,
                PREFERRED_ZOOM_LEVEL
            )
        )
        // Forced because currentZoom may already equal the preferred level from an earlier route,
        // which would otherwise skip resizing.
        updateMarkerSize(PREFERRED_ZOOM_LEVEL, true)
        // zIndex 3 draws both markers above lower-index overlays. The start icon is centred on its
        // point, while the end icon is pinned at 25% across and 85% down its image.
        map?.addMarker(
            MarkerOptions()
                .position(start)
                .zIndex(3f).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_timeline_detail_start))
        )
        map?.addMarker(
            MarkerOptions()
                .position(end)
                .zIndex(3f).anchor(0.25f, 0.85f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_timeline_detail_end))
        )
    }

    /**
     * Sets the circle's width and height to twice the pixel length of 50 m at the camera target,
     * making a 50 m radius; for example, if 50 m spans 40 px, the circle is 80×80. It skips work
     * when the zoom is unchanged unless forced. currentZoom is updated even when the map is null.
     */
    private fun updateMarkerSize(zoom: Float, forceChange: Boolean) {
        if (currentZoom != zoom || forceChange) {
            currentZoom = zoom
            map?.let {
                val center = it.cameraPosition.target
                val markerPx =
                    metersToPixels(map = it, center = center, distanceMeters = 50.0) * 2

                val layoutParams = binding.fakeCircle.layoutParams
                layoutParams.height = markerPx
                layoutParams.width = markerPx
                binding.fakeCircle.layoutParams = layoutParams
                // The circle stays hidden until it has been sized once.
                binding.fakeCircle.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Catches zoom changes that finish without a further move callback, such as the end of a fling
     * or animation.
     */
    override fun onCameraIdle() {
        map?.let {
            updateMarkerSize(it.cameraPosition.zoom, false)
        }
    }

    override fun onCameraMove() {
        map?.let {
            updateMarkerSize(it.cameraPosition.zoom, false)
            // Each camera move reports the new target, so the picked point follows the map centre.
            viewModel.onCameraChanged(it.cameraPosition.target)
        }
    }

    /**
     * The map is released before super so no callback touches a destroyed view. Nulling map turns
     * the click handlers and camera methods into no-ops.
     */
    override fun onDestroyView() {
        mapView?.onPause()
        mapView?.onDestroy()
        mapView = null
        map = null
        super.onDestroyView()
    }

    /**
     * onDestroyView has normally already nulled mapView by this point, so this call usually does
     * nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        /**
         * Zoom used when a route is first shown; the circle is also sized for it.
         */
        private const val PREFERRED_ZOOM_LEVEL = 16F
        private val instance = WayPointFragment()
    }
}
