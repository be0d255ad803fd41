/*
 * Lets the user place or edit a trusted place on a map: the camera target is the place's location,
 * a seek bar picks a radius from preset meter values, and a fixed overlay circle is resized to
 * show that radius at the current zoom. onCreateView inflates the binding and gets the
 * activity-scoped PlacesViewModel. onViewCreated wires the observers, buttons, map-type bottom
 * sheet and seek bar, and only then requests the map, so onMapReady and setupMap can rely on
 * radiusValues and the seek bar progress. The fields radius and zoom are shared by the seek bar,
 * the camera callbacks and the save button, which hands the camera target and radius to the view
 * model.
 */
package com.mirodor.app.ui.galrivik

import analytics.AnalyticsHandler
import app.analytics2.AnalyticsTracker
import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity.PlaceType
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentTrustedPlacesMapBinding
import databinding.MapTypeBottomSheetBinding
import dispatchers.DispatcherProvider
import extensions.applyAnimatedVisibility
import utils.applyInsetsPadding
import extensions.applyVisibility
import utils.showSnackbar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import clicks.ClickDebouncer as ViewClickDebouncer
import app.location2.GpsDisabledException
import app.location2.LocationProvider
import app.location2.NoLocationAvailableException
import app.location2.NoLocationPermissionException
import galrivik.model.TrustedPlaceWithDevicesModel
import app.nav.directions.PairingFragmentDirections as NavGraphDirections
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import app.settings.AppBuildFlags
import app.settings.PermissionHelper

/**
 * Acts as its own map-ready, camera-move and camera-idle listener; setupMap registers this
 * instance for both camera events, and each one resizes the accuracy overlay.
 */
@AndroidEntryPoint
class GalriVikMapFragment :
    HiltMapFragmentBase(R.layout.fragment_trusted_places_map),
    OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener {

    /**
     * Gives a one-shot last location for a new place in setupMap and a location flow for the
     * my-location button in fetchCurrentLocation.
     */
    @Inject
    lateinit var mLocationProvider: LocationProvider

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    @Inject
    lateinit var settingsRepository: DispatcherProvider

    /**
     * Null until onMapReady, so every map call uses a safe call and is skipped before the map
     * exists.
     */
    private var map: GoogleMap? = null
    /**
     * Radius in meters. It comes from the seek bar preset, from the stored place radius when
     * editing, or from getSelectedRadius, and it drives both savePlace and the overlay size.
     */
    private var radius = 0
    /**
     * Both jobs are cancelled and cleared by cancelJobs in onPause.
     */
    private var myLocationJob: Job? = null
    private var lookupJob: Job? = null
    /**
     * Fetched from the activity under a fixed key, so its state, such as editingPlace, outlives
     * this fragment's view and is shared with any screen that asks the activity for the same key.
     */
    private lateinit var viewModel: PlacesViewModel
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * Last zoom the overlay was sized for. It starts at 0, so the first camera callback with a
     * real zoom always resizes.
     */
    private var zoom = 0f
    /**
     * Preset radii in meters, indexed by seek bar progress. R.array.trusted_place_radius_ft is
     * read with the same index for the feet labels.
     */
    private var radiusValues: IntArray? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * span.
     */
    private var bindingRef: FragmentTrustedPlacesMapBinding? = null
    private val binding get() = bindingRef!!

    companion object {
        private val TAG = GalriVikMapFragment::class.java.simpleName
        /**
         * Converts dp to px for the margins and padding set in setupMap; at density 2.0, 10 dp
         * becomes 20 px.
         */
        private val DENSITY = Resources.getSystem().displayMetrics.density
    }

    /**
     * The back callback is enabled from the start and routes every back press to handleBack, so an
     * open bottom sheet closes before the screen is left.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingRef = FragmentTrustedPlacesMapBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get("PlacesViewModel", PlacesViewModel::class.java)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        }
        applyInsetsPadding(binding.root, bottom = true)
        applyInsetsPadding(binding.mapSettingsButton, top = true)
        applyInsetsPadding(binding.cardView, top = true)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        return binding.root
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        setupMap()
    }

    /**
     * Used in connection mode for an edited place whose associated access point is not marked
     * invalid. It locks gestures and every control, shows the opaque background, and turns part of
     * the prompt into a link to the Wi-Fi fence screen.
     */
    private fun disableMapInteraction() {
        map?.uiSettings?.setAllGesturesEnabled(false)
        binding.saveButton.isEnabled = false
        binding.searchButton.isEnabled = false
        binding.radiusSeekBar.isEnabled = false
        binding.myLocationButton.isEnabled = false
        applyAnimatedVisibility(binding.opaqueBackground)
        val wifiText = SpannableString(getString(R.string.tp_and_wifi_association_prompt))

        // The span starts at the first occurrence of the literal phrase and ends 20 characters
        // later, which is that phrase's length.
        wifiText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = bundleOf(
                    "tpId" to viewModel.editingPlace?.tp?.trustedPlace?.trustedPlaceId,
                    "fromFlow" to false
                )
                // Passes the edited place's id, which may be null, and fromFlow false to the Wi-Fi
                // fence screen.
                findNavController().navigate(R.id.action_galriVikMapFragment_to_wifiFenceFragment, bundle)
            }
        }, wifiText.indexOf("Wi-Fi Fence settings"),
            (wifiText.indexOf("Wi-Fi Fence settings")) + 20,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.wifiFenceText.text = wifiText
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight hides the press color.
        binding.wifiFenceText.movementMethod = LinkMovementMethod.getInstance()
        binding.wifiFenceText.highlightColor = Color.TRANSPARENT
    }

    /**
     * Reset in onDestroyView, because a recreated map view has no circles yet.
     */
    private var circlesDrawn = false
    private fun drawTrustedPlaceCircles(galriVik: List<TrustedPlaceWithDevicesModel>) {
        // Circles are added only once per map view, from the first non-empty places list. Later
        // emissions of the places list are ignored, even if places change.
        if (circlesDrawn) return
        // An empty list leaves the flag false, so the next emission still gets a chance to draw.
        circlesDrawn = galriVik.isNotEmpty()
        for (place in galriVik) {
            // Only places the user owns get a circle, drawn with the stored radius in meters.
            if (place.trustedPlace.isOwner) {
                // Don't draw a circle for the place being edited
                if (viewModel.editingPlace != null && viewModel.editingPlace?.tp?.trustedPlace?.trustedPlaceId == place.trustedPlace.trustedPlaceId) {
                    continue
                }
                // Uses the satellite color resources whatever the current map type is.
                val myLocationCircle = CircleOptions()
                    .center(LatLng(place.trustedPlace.latitude, place.trustedPlace.longitude))
                    .radius(place.trustedPlace.radius.toDouble())
                    .strokeColor(ContextCompat.getColor(requireContext(), R.color.my_location_circle_border_color_satellite))
                    .strokeWidth(3f)
                    .fillColor(ContextCompat.getColor(requireContext(), R.color.my_location_circle_fill_color_satellite))

                map?.addCircle(myLocationCircle)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding and the drawn flag together, so the next view starts with no binding
        // and draws its circles again.
        bindingRef = null
        circlesDrawn = false
    }

    override fun onDestroy() {
        // editingPlace is kept across configuration changes because the activity-scoped view model
        // survives them, and cleared on a real destroy so the next opening starts fresh.
        super.onDestroy()
        // Clear the editing data
        if (activity?.isChangingConfigurations != true) viewModel.editingPlace = null
    }

    override fun onPause() {
        super.onPause()
        // Stops any running location or search-result camera animation while the screen is not in
        // the foreground.
        cancelJobs()
    }

    override fun onStop() {
        super.onStop()
        // Sets the status bar from dark mode alone, replacing the map-type-based choice made in
        // setupMap and in the map type handlers.
        if (AppBuildFlags.isDarkMode(requireContext())) {
            AppBuildFlags.applyLightStatusBar(requireActivity().window)
        } else {
            AppBuildFlags.applyDarkStatusBar(requireActivity().window)
        }
    }

    private fun updateTitle() {
        // The save button shows the Home label only when the edited place's type is HOME, and the
        // trusted place label otherwise, including when there is no editingPlace.
        binding.saveButton?.let { view ->
            val type = viewModel.editingPlace?.placeType
            binding.saveButton.setText(if (type === PlaceType.HOME) R.string.labelHome else R.string.labelTrustedPlace)
        }
    }

    /**
     * Resizes only when the zoom changed or forceUpdate is set; forceUpdate is used after a radius
     * change at an unchanged zoom. The size is measured at the camera target, which is the point
     * the save button stores. For example, 100 m measuring 150 px gives a 300 by 300 px overlay.
     */
    private fun updateAccuracyCircle(newZoom: Float, forceUpdate: Boolean): Unit {
        if (zoom != newZoom || forceUpdate) {
            zoom = newZoom
            map?.let { gMap ->
                val newRadiusPixels = getMapRadiusPixels(gMap, gMap.cameraPosition.target, radius.toDouble())
                val params = binding.accuracyCircle.layoutParams
                params.height = 2 * newRadiusPixels
                params.width = 2 * newRadiusPixels
                binding.accuracyCircle.layoutParams = params
                binding.accuracyCircle.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs from onMapReady. It applies connection-mode locking, moves the built-in location
     * button, applies the map type, starts drawing owned places, and finally places the camera.
     */
    private fun setupMap() {
        if (map == null) return
        if (viewModel.isConnectionMode()) {
            val tp = viewModel.editingPlace?.tp?.trustedPlace
            if (tp != null) {
                if (!tp.associatedApInvalid) {
                    disableMapInteraction()
                }
            }
        }

        // Move the location button to the top of the map
        val childFM: Fragment? = mapFragment
        // Looks up child views of the map fragment by two fixed numeric ids. When the first one
        // exists, the view with the second id in its parent is moved to the top end, below the
        // settings button.
        if (childFM?.view?.findViewById<View>("1".toInt()) != null) {
            val locationButton = ((childFM.view?.findViewById<View>("1".toInt()) as View).parent as View?)
                ?.findViewById<View>("5".toInt())!!
            val rlParams = locationButton.layoutParams as RelativeLayout.LayoutParams

            // position on top end
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            // Passing 0 removes the start-alignment rule so it cannot conflict with the end
            // alignment.
            rlParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            // For example, at density 2 with a 16 px top margin and a 96 px tall settings button:
            // 16 + 96 + 20 = 132 px.
            rlParams.topMargin = binding.mapSettingsButton.marginTop + binding.mapSettingsButton.height + (10 * DENSITY).toInt()
            rlParams.marginEnd = binding.mapSettingsButton.marginRight + (DENSITY * 4).toInt()
            locationButton.layoutParams = rlParams
        }

        //hide "Get Directions", "Open in Maps"
        map?.uiSettings?.isMapToolbarEnabled = false
        // At density 3 this is 15 px on the left and 48 px at the bottom. Map padding also moves
        // the camera target to the center of the padded area.
        map?.setPadding((5 * DENSITY).toInt(), 0, 0, (DENSITY * 16).toInt())
        // Each emission calls drawTrustedPlaceCircles, but only the first non-empty list is drawn
        // for this view.
        viewModel.places.observe(viewLifecycleOwner, Observer { drawTrustedPlaceCircles(it) })
        map?.setOnCameraIdleListener(this)
        map?.setOnCameraMoveListener(this)
        // The map type is stored as a string in the default preferences, parsed with
        // Integer.valueOf and applied directly as the map's type.
        val mapTypeId = PreferenceManager.getDefaultSharedPreferences(context).getString(getString(R.string.mapTypeSetting), "1")
        val defaultMapTypeId = Integer.valueOf(mapTypeId!!)

        map?.mapType = defaultMapTypeId

        // Satellite and every type other than normal use the satellite overlay drawable and a
        // light status bar. Normal chooses between day and night styling by dark mode.
        when (defaultMapTypeId) {
            GoogleMap.MAP_TYPE_SATELLITE -> {
                binding.accuracyCircle.background = ResourcesCompat.getDrawable(resources, R.drawable.accuracy_circle_tp_satellite, null)
                AppBuildFlags.applyLightStatusBar(requireActivity().window)
            }
            GoogleMap.MAP_TYPE_NORMAL -> {
                binding.accuracyCircle.background = ResourcesCompat.getDrawable(resources, R.drawable.accuracy_circle_tp_map, null)
                if (!AppBuildFlags.isDarkMode(requireContext())) {
                    AppBuildFlags.applyDarkStatusBar(requireActivity().window)
                } else {
                    map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_night))
                    AppBuildFlags.applyLightStatusBar(requireActivity().window)
                }
            }
            else -> {
                binding.accuracyCircle.background = ResourcesCompat.getDrawable(resources, R.drawable.accuracy_circle_tp_satellite, null)
                AppBuildFlags.applyLightStatusBar(requireActivity().window)
            }
        }

        // A new place starts at the last known location when fine location is granted, and at
        // fixed coordinates otherwise. An edited place is framed by its own radius.
        if (viewModel.editingPlace?.tp == null) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mLocationProvider.requestLastLocation { task -> onLastLocationResult(task) }
            } else {
                // Reads the preset at the seek bar progress, which onViewCreated set to index 2
                // for a new place.
                radius = getSelectedRadius()
                // Moving camera to defaults if location is null (such as in case of denied permissions, this still allows the user to add a Place)
                val someLatLng = LatLng(41.889701, -87.637525)
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(someLatLng, 17f))
            }
        } else {
            viewModel.editingPlace?.tp?.let {
                val latLng = LatLng(it.trustedPlace.latitude, it.trustedPlace.longitude)
                // When editing, radius starts at the stored value, so a radius that is no preset
                // is kept until the seek bar is moved.
                radius = it.trustedPlace.radius.toInt()
                // Four points at radius distance to the north, east, south and west bound the
                // whole circle; a 100 m radius gives a box about 200 m on each side.
                val bounds: LatLngBounds = LatLngBounds.Builder()
                    .include(SphericalUtil.computeOffset(latLng, radius.toDouble(), 0.0)) //North
                    .include(SphericalUtil.computeOffset(latLng, radius.toDouble(), 90.0)) //East
                    .include(SphericalUtil.computeOffset(latLng, radius.toDouble(), 180.0)) //South
                    .include(SphericalUtil.computeOffset(latLng, radius.toDouble(), 270.0)) //West
                    .build()

                try {
                    mapFragment?.let { mapFrag ->
                        val width = mapFrag.view?.width
                        val height = mapFrag.view?.height
                        // Bounds fitting needs a laid-out width and height; without them the
                        // camera centers on the place at zoom 17. The padding is 10% of the width,
                        // for example 108 px for a 1080 px wide map.
                        if (width != null && width != 0 && (height == null || height != 0)) {
                            map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height!!, (width * 0.1).toInt()))
                        } else {
                            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception from the bounds update also falls back to centering on the
                    // place at zoom 17.
                    map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
                }
            }
        }
    }

    /**
     * Called back from requestLastLocation in setupMap for a new place when fine location is
     * granted.
     */
    private fun onLastLocationResult(task: Task<Location?>) {
        // A task that did not succeed or has a null result falls back to the same default position
        // as the no-permission case.
        val latLng = if (task.isSuccessful && task.result != null) {
            LatLng(task.result!!.latitude, task.result!!.longitude)
        } else {
            // Moving camera to defaults if location is null (such as in case of denied permissions, this still allows the user to add a Place)
            LatLng(41.889701, -87.637525)
        }
        // For a new place the radius is the seek bar preset, not a stored value.
        radius = getSelectedRadius()
        try {
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
        } catch (ex: Exception) {
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
        }
    }

    private fun onLocateClicked(view: View) {
        fetchCurrentLocation()
    }

    /**
     * Toggles the map-type sheet. From collapsed, it highlights the current type's option,
     * reapplies that type's styling and expands the sheet. Any other state, including hidden,
     * collapses it.
     */
    private fun onMapSettingsClicked(bottomSheetView: MapTypeBottomSheetBinding, view: View) {
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            when (map?.mapType) {
                GoogleMap.MAP_TYPE_NORMAL -> {
                    bottomSheetView.normalMapBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    bottomSheetView.normalMapText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    if (!AppBuildFlags.isDarkMode(requireContext())) {
                        AppBuildFlags.applyDarkStatusBar(requireActivity().window)
                    } else {
                        map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_night))
                        AppBuildFlags.applyLightStatusBar(requireActivity().window)
                    }
                }
                GoogleMap.MAP_TYPE_SATELLITE -> {
                    bottomSheetView.satelliteMapBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    bottomSheetView.satelliteMapText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    AppBuildFlags.applyLightStatusBar(requireActivity().window)
                }
                GoogleMap.MAP_TYPE_HYBRID -> {
                    bottomSheetView.hybridMapBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    bottomSheetView.hybridMapText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    AppBuildFlags.applyLightStatusBar(requireActivity().window)
                }
                else -> {}
            }
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Applies the normal type to this map only; nothing here writes the preference that setupMap
     * reads. It highlights only the normal option, collapses the sheet, and applies day or night
     * styling by dark mode.
     */
    private fun onNormalMapSelected(settings: MapTypeBottomSheetBinding, view: View) {
        if (map == null) return
        map?.mapType = GoogleMap.MAP_TYPE_NORMAL
        settings.normalMapBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))  //normal
        settings.satelliteMapBackground.setBackgroundColor(Color.TRANSPARENT)
        settings.hybridMapBackground.setBackgroundColor(Color.TRANSPARENT)
        settings.normalMapText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        settings.satelliteMapText.setTextColor(Color.BLACK)
        settings.hybridMapText.setTextColor(Color.BLACK)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.accuracyCircle.background = ResourcesCompat.getDrawable(resources, R.drawable.accuracy_circle_tp_map, null)
        if (!AppBuildFlags.isDarkMode(requireContext())) {
            AppBuildFlags.applyDarkStatusBar(requireActivity().window)
        } else {
            map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_night))
            AppBuildFlags.applyLightStatusBar(requireActivity().window)
        }
    }

    /**
     * Applies satellite to this map only, highlights only its option, and uses the satellite
     * overlay drawable.
     */
    private fun onSatelliteMapSelected(settings: MapTypeBottomSheetBinding, view: View) {
        if (map == null) return
        AppBuildFlags.applyLightStatusBar(requireActivity().window)
        map?.mapType = GoogleMap.MAP_TYPE_SATELLITE
        settings.normalMapBackground.setBackgroundColor(Color.TRANSPARENT)
        settings.satelliteMapBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))  //satellite
        settings.hybridMapBackground.setBackgroundColor(Color.TRANSPARENT)
        settings.normalMapText.setTextColor(Color.BLACK)
        settings.satelliteMapText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        settings.hybridMapText.setTextColor(Color.BLACK)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.accuracyCircle.background = ResourcesCompat.getDrawable(resources, R.drawable.accuracy_circle_tp_satellite, null)
    }

    /**
     * Applies hybrid to this map only. It shares the satellite overlay drawable and the light
     * status bar.
     */
    private fun onHybridMapSelected(settings: MapTypeBottomSheetBinding, view: View) {
        if (map == null) return
        AppBuildFlags.applyLightStatusBar(requireActivity().window)
        map?.mapType = GoogleMap.MAP_TYPE_HYBRID
        settings.normalMapBackground.setBackgroundColor(Color.TRANSPARENT)
        settings.satelliteMapBackground.setBackgroundColor(Color.TRANSPARENT)
        settings.hybridMapBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary)) //hybrid
        settings.normalMapText.setTextColor(Color.BLACK)
        settings.satelliteMapText.setTextColor(Color.BLACK)
        settings.hybridMapText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.accuracyCircle.background = ResourcesCompat.getDrawable(resources, R.drawable.accuracy_circle_tp_satellite, null)
    }

    /**
     * Cancels any earlier request so only one collection runs. The job lives in the view's
     * lifecycle scope, every emitted location animates the camera, and the first error ends the
     * flow and goes to handleLocationError.
     */
    private fun fetchCurrentLocation() {
        myLocationJob?.cancel()
        myLocationJob = viewLifecycleOwner.lifecycleScope.launch {
            mLocationProvider.getLastKnownLocationFlow()
                .onEach { location ->
                    animateToLocation(location)
                }
                .catch { e ->
                    handleLocationError(e)
                }.collect()
        }
    }

    private fun animateToLocation(location: Location) {
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude),
                17f
            )
        )
    }

    /**
     * Turns each location failure into a snackbar. A missing permission is requested instead, and
     * a grant retries fetchCurrentLocation, which starts a new job.
     */
    private fun handleLocationError(e: Throwable?) {
        when (e) {
            is GpsDisabledException -> {
                showSnackbar(view, "Please enable phone dps to get your location")
            }
            is NoLocationPermissionException -> {
                PermissionHelper.requestLocationPermission(activity) { permissionGranted ->
                        if (permissionGranted) {
                            fetchCurrentLocation()
                        } else {
                            showSnackbar(view, "Please accept location permissions to get your current location.")
                        }
                    }
            }
            is NoLocationAvailableException -> {
                showSnackbar(view, "No location available")
            }
            else -> {
                showSnackbar(view, "other error: $e")
            }
        }
    }

    /**
     * Nulls the references after cancelling, so later checks see no running job.
     */
    private fun cancelJobs() {
        lookupJob?.cancel()
        lookupJob = null
        myLocationJob?.cancel()
        myLocationJob = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitle()

        // Save and search are disabled while the view model reports loading, and enabled again
        // when loading ends.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            applyVisibility(binding.galriVikProgressBar, isLoading)
            binding.saveButton.isEnabled = !isLoading
            binding.searchButton.isEnabled = !isLoading
        }

        viewModel.error.observe(viewLifecycleOwner) { errorMsg ->
            showSnackbar(view, errorMsg)
        }

        // Reacts to the outcome after a save. With Wi-Fi on, a new HOME place stays on this
        // screen. A new place with a blank address, an id, and the device not at the place goes to
        // Wi-Fi setup. Every other case goes back. With Wi-Fi off, the buttons disabled by the
        // save click are enabled again.
        viewModel.wifiAvailability.observe(viewLifecycleOwner) { isWifiOn ->
            if (isWifiOn) {
                if (viewModel.editingPlace?.tp == null)
                    // This if is the whole body of the if above, so the early return happens only
                    // for a new place.
                    if (viewModel.editingPlace?.placeType === PlaceType.HOME) {
                        // don't opt into wifi fence for this place
                        return@observe
                    }
                if (viewModel.editingPlace?.tp == null &&
                    viewModel.selectedPlace?.trustedPlace?.address.isNullOrBlank() &&
                    viewModel.selectedPlace?.trustedPlace?.trustedPlaceId != null &&
                    !viewModel.isDeviceAtPlace(viewModel.selectedPlace!!)
                ) {
                    // Logs the Wi-Fi intro event as coming from trusted place creation, without a
                    // reset.
                    analyticsHandler.logEventWithParams(
                        AnalyticsTracker.AnalyticsEvent.app_wifi_intro,
                        object : HashMap<String, Any>() {
                            init {
                                put("where_from", "tp_creation")
                                put("reset", false)
                            }
                        }
                    )
                    val options: NavOptions = NavOptions.Builder()
                        .setEnterAnim(R.anim.enter_from_right)
                        .setExitAnim(R.anim.exit_to_left)
                        .setPopEnterAnim(R.anim.enter_from_left)
                        .setPopExitAnim(R.anim.exit_to_right)
                        .build()
                    // Pops this screen first, so back from Wi-Fi setup does not return to the map.
                    findNavController().popBackStack()
                    findNavController().navigate(
                        NavGraphDirections.actionGlobalWifiSetupNavGraph(
                            viewModel.selectedPlace?.trustedPlace?.trustedPlaceId!!,
                            false), options)
                    return@observe
                }
                findNavController().navigateUp()
            } else {
                binding.saveButton.isEnabled = true
                binding.searchButton.isEnabled = true
            }
        }

        // Receives the location picked in the autocomplete screen through this entry's saved
        // state. It waits 200 ms before animating, and keeps the job in lookupJob so onPause can
        // cancel it.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Location>(PlacesAutocompleteFragment.SELECTED_LOCATION_KEY)?.observe(viewLifecycleOwner, Observer { location ->
            lookupJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(200)
                animateToLocation(location)
            }
        })

        // Clicks within 1500 ms are ignored. The bundle carries the search button's horizontal
        // center in screen coordinates, a y half the button's height above its top, and the search
        // container's size.
        binding.searchButton.setOnClickListener(object : ViewClickDebouncer(1500L) {
            override fun onDebouncedClick(v: View) {
                val myViewRect = Rect()
                binding.searchButton.getGlobalVisibleRect(myViewRect)
                val cx = myViewRect.left + binding.searchButton.width / 2
                val cy = myViewRect.top - binding.searchButton.height / 2
                val bundle = bundleOf(
                    "cx" to cx,
                    "cy" to cy,
                    "height" to binding.searchContainer.height,
                    "width" to binding.searchContainer.width
                )
                findNavController().navigate(R.id.action_galriVikMapFragment_to_placesAutocompleteFragment, bundle)
            }
        })

        // Both buttons stay disabled until loadingState or wifiAvailability re-enables them. If
        // there is no map there is no target to save, so they are re-enabled at once.
        binding.saveButton.setOnClickListener(object : ViewClickDebouncer(1500L) {
            override fun onDebouncedClick(v: View) {
                binding.saveButton.isEnabled = false
                binding.searchButton.isEnabled = false
                map?.cameraPosition?.target?.let { newLatLng ->
                    viewModel.savePlace(newLatLng, radius)
                } ?: run {
                    binding.saveButton.isEnabled = true
                    binding.searchButton.isEnabled = true
                }
            }
        })

        binding.myLocationButton.setOnClickListener { v -> onLocateClicked(v) }

        val settings = binding.bottomSheetSatellite
        // Made hideable, so its state can also be hidden; onMapSettingsClicked treats hidden like
        // expanded.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetSatellite.bottomSheetContainer).apply {
            isHideable = true
        }
        binding.mapSettingsButton.setOnClickListener { v -> onMapSettingsClicked(settings, v) }
        settings.normalMapOption.setOnClickListener { v: View -> onNormalMapSelected(settings, v) }
        settings.satelliteMapOption.setOnClickListener { v: View -> onSatelliteMapSelected(settings, v) }
        settings.hybridMapOption.setOnClickListener { v: View -> onHybridMapSelected(settings, v) }
        // The seek bar range matches the presets; five presets give positions 0 to 4.
        radiusValues = resources.getIntArray(R.array.trusted_place_radius)
        binding.radiusSeekBar.min = 0
        radiusValues?.let {
            binding.radiusSeekBar.max = it.size - 1
        }

        val values = radiusValues
        if (values != null) {
            if (values.isNotEmpty()) {
                // Looks for a preset exactly equal to the stored radius, compared as floats;
                // without an editingPlace the index stays -1.
                var foundRadiusIndex = -1
                if (viewModel.editingPlace != null) {
                    for (i in values.indices) {
                        if (values[i].toFloat() == viewModel.editingPlace?.tp?.trustedPlace?.radius) {
                            foundRadiusIndex = i
                            break
                        }
                    }
                }
                // Feet labels, read with the same index as the meter presets.
                val ftValues = resources.getIntArray(R.array.trusted_place_radius_ft)
                var radiusTextSet = false
                viewModel.editingPlace?.tp?.trustedPlace?.let { trustedPlace ->
                    // Editing mode - check if radius matches a default value
                    if (foundRadiusIndex == -1) {
                        // Radius doesn't match default values - show actual radius in feet
                        val radiusMeters = trustedPlace.radius.toDouble()
                        // For example, a stored 120 m is not a preset: 120 × 3.2808 = 393.7 ft,
                        // which is shown as 390.
                        val feet = metersToFeetRounded(radiusMeters)
                        binding.radiusText.text = getString(R.string.radius_label, feet.toString())
                        // Find closest match for progress
                        radiusValues?.let { currentValues ->
                            val savedRadius = radiusMeters.toInt()
                            // Picks the nearest preset by absolute difference. On a tie the lower
                            // index is kept: presets 100 and 200 with 150 stored give index 0.
                            var currentMin = Math.abs(currentValues[0] - savedRadius)
                            foundRadiusIndex = 0
                            for (i in 1 until currentValues.size) {
                                val diff = Math.abs(currentValues[i] - savedRadius)
                                if (diff < currentMin) {
                                    currentMin = diff
                                    foundRadiusIndex = i
                                }
                            }
                            radiusTextSet = true
                        }
                    } else {
                        // Radius matches a default value
                        binding.radiusText.text = getString(R.string.radius_label, ftValues[foundRadiusIndex].toString())
                        radiusTextSet = true
                    }
                }
                // Set display if not already set
                if (!radiusTextSet) {
                    // A new place shows the label for preset index 2.
                    val navigateTo = if (foundRadiusIndex == -1) 2 else foundRadiusIndex
                    binding.radiusText.text = getString(R.string.radius_label, ftValues[navigateTo].toString())
                }
                // The progress listener is attached after this line, so setting the initial
                // position does not overwrite radius.
                binding.radiusSeekBar.progress = if (foundRadiusIndex != -1) foundRadiusIndex else 2

                // show radius label instead of ticks
                binding.radiusSeekBar.setNumericTransformer(object : DiscreteSeekBar.NumericTransformer() {
                    override fun transform(value: Int): Int {
                        // Shows the feet value for each position in the seek bar bubble.
                        return ftValues[value]
                    }
                })

                binding.radiusSeekBar.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                    public override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {}

                    public override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                        // Takes the meter preset for the new position and forces a resize, because
                        // the zoom has not changed.
                        radius = values[value]

                        binding.radiusText.text = getString(R.string.radius_label, ftValues[value].toString())
                        updateAccuracyCircle(zoom, forceUpdate = true)
                    }

                    public override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {}
                })
            } else {
                binding.radiusSeekBar.visibility = View.GONE
            }
        }
        // The map is requested last, so setupMap sees the configured seek bar and radiusValues.
        mapFragment = this.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    /**
     * Resizes only when the zoom differs from the last one used.
     */
    override fun onCameraMove() {
        map?.let { updateAccuracyCircle(it.cameraPosition.zoom, false) }
    }

    /**
     * Collapses an expanded sheet first; otherwise it leaves the screen.
     */
    fun handleBack() {
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Catches the final zoom once camera movement settles.
     */
    override fun onCameraIdle() {
        map?.let { updateAccuracyCircle(it.cameraPosition.zoom, false) }
    }

    /**
     * Rounds to the nearest 10 ft, with halves going to the even multiple. For example, 100 m
     * gives 328.08 ft, then 32.808, which rints to 33, shown as 330; a value of exactly 25 ft
     * gives 20.
     */
    private fun metersToFeetRounded(meters: Double): Int {
        val feet = meters * 3.2808
        return Math.rint(feet / 10.0).toInt() * 10
    }

    /**
     * Uses the distance of a half-degree step east at the center's latitude to turn meters into
     * degrees of longitude, projects the center and the offset point, and returns the horizontal
     * pixel gap. At the equator a half degree is about 55.7 km, so 100 m is about 0.0009 degrees.
     */
    private fun getMapRadiusPixels(map: GoogleMap, center: LatLng, radiusMeters: Double): Int {
        // Create two points east of the center, one at center, one offset by radius
        val centerLocation = Location("").apply {
            latitude = center.latitude
            longitude = center.longitude
        }
        val offsetLocation = Location("").apply {
            latitude = center.latitude
            longitude = center.longitude + 0.5 // degrees
        }
        // Calculate how much to offset in degrees to represent radiusMeters
        val deltaDegrees = radiusMeters * (0.5 / centerLocation.distanceTo(offsetLocation))
        val projection = map.projection
        val screenCenter = projection.toScreenLocation(center)
        val screenRadius = projection.toScreenLocation(LatLng(center.latitude, center.longitude + deltaDegrees))
        return Math.abs(screenRadius.x - screenCenter.x)
    }

    /**
     * Returns the meter preset at the current seek bar position, or 100 when no presets are
     * loaded.
     */
    private fun getSelectedRadius(): Int {
        return (radiusValues?.takeIf { binding.radiusSeekBar.progress >= 0 }?.get(binding.radiusSeekBar.progress)) ?: 100
    }
}
