/*
 * Shows a live map of one tracked device next to the phone's own position and compass heading.
 * LiveModeViewModel drives the screen through LiveData: markers moves the device marker and its
 * accuracy ring, lastLatLng grows a fading trail of at most ten waypoints, location places the
 * phone icon, and viewState picks a camera move or leaves the screen. The fragment also feeds that
 * view model: onResume starts fused location updates, whose fixes go to onLocationReceived, and
 * starts accelerometer and magnetometer readings, which are low-pass filtered into the heading
 * that rotates the phone pointer. onPause stops both. Map helpers return early until getMapAsync
 * delivers googleMap, and the emergency-mode status read from the data source picks icons and
 * colours.
 */
package com.mirodor.app.ui.livemode

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import analytics.AnalyticsHandler
import dispatchers.DispatcherProvider
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.Status
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.model.data.DeviceLocationData
import com.mirodor.app.ui.dashboard.EmergencyModeViewModel
import com.mirodor.app.ui.emergency_mode.DeviceScreenRouteFactory
import com.mirodor.app.ui.livemode.LiveModeViewModel.ViewState
import com.squareup.moshi.Moshi
import app.binding.LiveModeBinding
import app.datasource.TrackingDevicesDataSource
import app.analytics2.AnalyticsTracker as Analytics
import extensions.StatusBarUtils
import app.settings.NavExtensionsKt.finishOrNavigateUp
import app.settings.NavExtensionsKt.navigateToSelfWithFade
import geo.DestinationPoints
import javax.inject.Inject
import kotlin.math.sqrt
import app.auth.AuthHandler
import logging.Logger
import app.repository.TrackingDeviceRepository
import app.trace.PerformanceTracer
import featureflags.FeatureFlagHandler
import util.DpUtils
import util.UiUtils
import com.mirodor.util.LocationUtils
import util.hideChip
import util.hideView
import util.setMargin
import util.setPadding
import util.setVisible
import util.showChip
import util.showView
import android.animation.AnimatorListenerAdapter
import androidx.fragment.app.Fragment

/**
 * Acts as its own SensorEventListener: onResume registers it for the accelerometer and
 * magnetometer and onPause unregisters it, so sensor callbacks arrive only while the fragment is
 * resumed.
 */
class LiveModeFragment :
  LiveModeFragmentBase(R.layout.fragment_live_mode), SensorEventListener {
  // Google Maps
  private var googleMap: GoogleMap? = null
  /**
   * Marker for the tracked device. updateDeviceMarker creates it once, and after that
   * animateUserMarker moves it instead of adding a new one.
   */
  private var userMarker: Marker? = null
  /**
   * Accuracy ring around userMarker. It is created on the first frame of animateAccuracyCircle and
   * after that only resized, or recentred by animateUserMarker.
   */
  private var accuracyCircle: Circle? = null
  /**
   * Held so that the next accuracy update can cancel a running radius animation before starting
   * another.
   */
  private var circleAnimator: ValueAnimator? = null
  /**
   * Holds the phone-icon marker built in updatePhoneLocation; animatePhoneMarker moves it and
   * recenterOnDevice reads its position.
   */
  private var deviceMarker: Marker? = null
  /**
   * Direction pointer laid over deviceMarker and rotated to the compass heading; it stays null
   * when either sensor is missing.
   */
  private var phoneMarker: Marker? = null
  private var phoneAccuracyCircle: Circle? = null
  private var phoneCircleAnimator: ValueAnimator? = null
  /**
   * Replaced by a fresh animator on every move; the initial instance exists so that the first
   * cancel() has something to act on.
   */
  private var markerMoveAnimator = ValueAnimator.ofFloat(0f, 100f)
  private var phoneMarkerAnimator = ValueAnimator.ofFloat(0f, 100f)
  /**
   * Waypoint markers, oldest first, capped at ten by addHistoryMarker.
   */
  private val historyMarkers = ArrayList<Marker>()
  /**
   * Segments joining consecutive waypoints, oldest first; addHistoryMarker drops the first entry
   * together with the oldest marker.
   */
  private val historyPolylines = ArrayList<Polyline>()
  /**
   * Segment from the start of the current move to the moving userMarker; animateUserMarker
   * stretches its second point on every frame.
   */
  private var historyPolyline: Polyline? = null
  // Other
  private val displayDensity = Resources.getSystem().displayMetrics.density
  /**
   * Assigned in onViewCreated, which runs before onResume registers the listeners on it.
   */
  private lateinit var sensorManager: SensorManager
  /**
   * Smoothed x, y and z readings, updated in place by onSensorChanged; magneticValues works the
   * same way for the magnetometer.
   */
  private val accelerometerValues = FloatArray(3)
  private val magneticValues = FloatArray(3)
  /**
   * A 3x3 rotation matrix stored as nine floats, the size SensorManager.getOrientation reads;
   * orientationValues receives azimuth, pitch and roll in radians.
   */
  private val rotationMatrix = FloatArray(9)
  private val orientationValues = FloatArray(3)
  /**
   * Compass azimuth in degrees. It is null until the first sensor event, and
   * rotatePhoneMarkerAnimated does nothing until then.
   */
  private var heading: Double? = null
  @Inject lateinit var trackingDevicesDataSource: TrackingDevicesDataSource
  @Inject lateinit var trackingDeviceRepository: TrackingDeviceRepository
  @Inject lateinit var analyticsHandler: AnalyticsHandler
  @Inject lateinit var bluetoothManager: JioBluetoothManager
  @Inject lateinit var locationTracker: AuthHandler
  @Inject lateinit var sosRepository: FeatureFlagHandler
  @Inject lateinit var moshi: Moshi
  @Inject lateinit var batteryRepository: DispatcherProvider
  @Inject lateinit var settingsStore: PerformanceTracer
  /**
   * Map-type dialog, built once by showMapTypeDialog and reused after that.
   */
  private var dialog: Dialog? = null
  /**
   * Colour of the trail segments. It is set in onViewCreated and switched by the colour helpers
   * when emergency mode changes.
   */
  private var historyPointColor: Int = 0
  private var _binding: LiveModeBinding? = null
  /**
   * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
   */
  private val binding: LiveModeBinding
    get() = _binding!!
  private fun toLatLng(data: DeviceLocationData): LatLng {
    return LatLng(data.latitude, data.longitude)
  }
  /**
   * Rasterises a drawable into a square icon 32 dp wide, stretching the drawable to fill it. At
   * density 3.0 the bitmap is 96 x 96 pixels.
   */
  private fun createMarkerIcon(drawable: Drawable): BitmapDescriptor {
    val canvas = Canvas()
    val bitmap = Bitmap.createBitmap((32 * displayDensity).toInt(), (32 * displayDensity).toInt(), Bitmap.Config.ARGB_8888)
    canvas.setBitmap(bitmap)
    drawable.setBounds(0, 0, (32 * displayDensity).toInt(), (32 * displayDensity).toInt())
    drawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
  }
  /**
   * True only when stored data for deviceId exists and has a non-null emergency status other than
   * DISABLED; missing data counts as inactive. The status is read fresh on each call, so icons and
   * colours follow the latest stored value.
   */
  private fun isEmergencyModeActive(): Boolean {
    val data = trackingDevicesDataSource.getDeviceLocation(deviceId)
    return data?.emergencyMode?.status != null && data.emergencyMode?.status != Status.DISABLED
  }
  // ViewModel
  private val emergencyModeViewModel: EmergencyModeViewModel by activityViewModels()
  /**
   * Scoped to this fragment, unlike emergencyModeViewModel, which is shared with the activity.
   */
  private val liveModeViewModel: LiveModeViewModel by viewModels()
  // Args
  private val navArgs: LiveModeFragmentArgs by navArgs()
  // Animators
  private var rotationAnimator = ObjectAnimator()
  // Filtering coefficient, compromise between responsiveness and
  // smoothness.
  // It's a value between 0 and 1, where 1 means no filtering and
  // 0 means no updates.
  private val lowPassFactor = 0.25f
  /**
   * Blends each new reading into output in place and returns output; with a null output the raw
   * input comes back unchanged. Example: a stored 0.0 and a reading of 8.0 with factor 0.25 give
   * 2.0, and a second identical reading gives 3.5.
   */
  private fun lowPassFilter(input: FloatArray, output: FloatArray?): FloatArray {
    if (output == null) {
      return input
    }
    for (i in input.indices) {
      // LPF equation: smoothedValue = smoothedValue + alpha * (input - smoothedValue)
      output[i] = output[i] + lowPassFactor * (input[i] - output[i])
    }
    return output
  }
  /**
   * Appends a waypoint, links it to the previous one, trims the trail to ten points and fades the
   * older points. The new segment is drawn before trimming, so on the eleventh call the trail
   * briefly holds eleven markers and ten segments before the oldest of each is removed.
   */
  private fun addHistoryMarker(lng: LatLng) {
    val lastMarker = historyMarkers.lastOrNull()
    // New waypoints use the SOS icon while emergency mode is active. Waypoints already on the map
    // are re-iconed later by the colour helpers.
    val marker = googleMap?.addMarker(
      MarkerOptions()
        .position(lng)
        .anchor(0.5f, 0.5f)
        .icon(
          if (isEmergencyModeActive()) {
            BitmapDescriptorFactory.fromBitmap(
              this.waypointSosBitmap
            )
          } else {
            BitmapDescriptorFactory.fromBitmap(
              this.waypointBitmap
            )
          }
        )
    )
    marker?.let { historyMarkers.add(it) }
    // No segment is drawn for the first waypoint, or when the map is not ready and either marker
    // is null.
    lastMarker?.let { last ->
      marker?.let { current ->
        addHistoryPolylineBetween(
          last,
          current,
        )
      }
    }
    val historySize = historyMarkers.size
    // Only one marker is removed per call, so once the trail is full it stays at ten.
    if (historySize > 10) {
      historyMarkers[0].remove()
      historyMarkers.removeAt(0)
      historyPolylines[0].remove()
      historyPolylines.removeAt(0)
    }
    // Alpha rises with position in the list. With ten markers, index 0 gets 0.1 and index 8 gets
    // 0.9, and the newest marker keeps its current alpha.
    historyMarkers.forEachIndexed { index, historyMarker ->
      if (historyMarkers.lastIndex != index) {
        historyMarker.alpha = (index + 1).toFloat().div(historyMarkers.size)
      }
    }
  }
  /**
   * Draws a trail segment between the positions of two waypoint markers.
   */
  private fun addHistoryPolylineBetween(
    first: Marker,
    second: Marker,
  ) {
    addHistoryPolyline(
      first.position,
      second.position,
    )
  }
  /**
   * Adds a segment and re-fades every earlier segment by its position in the list; nothing is
   * stored when the map is not ready. The newest segment keeps the full trail colour.
   */
  private fun addHistoryPolyline(
    start: LatLng,
    end: LatLng,
  ) {
    val polyline = googleMap?.addPolyline(createHistoryPolylineOptions(start, end)) ?: return
    historyPolylines.add(polyline)
    historyPolylines.forEachIndexed { index, historyPolyline ->
      if (historyPolylines.lastIndex != index) {
        historyPolyline.color = historyColorForIndex(index, historyPolylines.size)
      }
    }
  }
  /**
   * Segment options in historyPointColor; the width is 4 dp converted to pixels for the activity's
   * display density.
   */
  private fun createHistoryPolylineOptions(
    start: LatLng,
    end: LatLng,
  ): PolylineOptions =
    PolylineOptions().add(start)
      .add(end)
      .width(
        DpUtils.toPx(
          requireActivity(),
          2f * 2
        )
      )
      .color(historyPointColor)
  /**
   * Maps a segment's position in the list to an alpha from 0 to 255 using integer division. With
   * four segments, index 0 gets 63, index 1 gets 127 and index 2 gets 191.
   */
  private fun historyColorForIndex(
    index: Int,
    count: Int,
  ): Int {
    val alpha = ((index + 1) * 255) / count
    return ColorUtils.setAlphaComponent(historyPointColor, alpha)
  }
  /**
   * Each marker bitmap is decoded on first use, which needs the fragment attached; `!!` throws if
   * the drawable cannot be loaded.
   */
  private val userMarkerBitmap: Bitmap by lazy {
    AppCompatResources.getDrawable(requireContext(), R.drawable.pin_marker_tracking_mode)?.toBitmap()!!
  }
  private val emergencyMarkerBitmap: Bitmap by lazy {
    AppCompatResources.getDrawable(requireContext(), R.drawable.pin_marker_emergency_mode)?.toBitmap()!!
  }
  private val waypointBitmap: Bitmap by lazy {
    AppCompatResources.getDrawable(requireContext(), R.drawable.marker_waypoint)?.toBitmap()!!
  }
  private val waypointSosBitmap: Bitmap by lazy {
    AppCompatResources.getDrawable(requireContext(), R.drawable.marker_waypoint_sos)?.toBitmap()!!
  }
  /**
   * Behaviour of the map-type bottom sheet. It is set in onViewCreated and read by the settings
   * button and by back handling.
   */
  private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
  /**
   * Leaves live mode only while a view exists. With withFade on a deep-linked entry it navigates
   * to itself with a fade. Otherwise it pops only when the current back-stack destination is still
   * liveModeFragment, so a second call after navigation has moved on does nothing.
   */
  private fun cancelLiveModeNavigation(withFade: Boolean = false) {
    // Check if the navigation destination is LiveModeFragment before navigating
    if (view != null) {
      if (withFade && navArgs.deepLinked) {
        navigateToSelfWithFade(findNavController())
      } else {
        val isLiveModeFragment = findNavController().currentBackStackEntry
          ?.destination?.id == R.id.liveModeFragment
        if (isLiveModeFragment) {
          finishOrNavigateUp(this, navArgs.deepLinked)
        }
      }
    }
  }
  /**
   * The location clients stay null if onCreate runs without a context, and then
   * requestLocationUpdates and stopLocationUpdates do nothing.
   */
  private var fusedLocationClient : FusedLocationProviderClient? = null
  private var settingsClient: SettingsClient? = null
  /**
   * The same callback instance must go to both requestLocationUpdates and removeLocationUpdates,
   * so it is created once and kept here.
   */
  private var locationCallback: LocationCallback? = null
  private var locationRequest: LocationRequest? = null
  private var locationSettingsRequest: LocationSettingsRequest? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    context?.let {
      fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
      settingsClient = LocationServices.getSettingsClient(it)
    }
    // The request must exist before the settings request is built, because
    // buildLocationSettingsRequest dereferences locationRequest with `!!`.
    locationRequest =  createLocationRequest()
    locationSettingsRequest = buildLocationSettingsRequest()
  }
  /**
   * With no animation resource this defers to the default. Otherwise it loads the resource and,
   * for enter transitions only, slides the info container up once the transition ends.
   */
  override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
    if (nextAnim == 0) {
      return super.onCreateAnimation(transit, enter, nextAnim)
    }
    val anim = AnimationUtils.loadAnimation(context, nextAnim)
    anim.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation) {}
      override fun onAnimationEnd(animation: Animation) {
        if (enter) {
          showInfoContainerAnimated()
        }
      }
      override fun onAnimationRepeat(animation: Animation) {}
    })
    return anim
  }
  /**
   * Looked up on each access, so it resolves only after the layout that contains the map has been
   * inflated.
   */
  private val mapFragment: SupportMapFragment
    get() = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
  private lateinit var deviceId: String
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // deviceId is fixed here from the navigation arguments, before any observer or map helper
    // reads it.
    deviceId = navArgs.deviceId
    _binding = LiveModeBinding.inflate(inflater, container, false)
    return binding.root
  }
  /**
   * The status bar goes back to light because the satellite and hybrid map types switch it to dark
   * while this screen is shown.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
    StatusBarUtils.setLightStatusAppearance(requireActivity().window)
  }
  /**
   * Stops the view model, the sensor callbacks and the location updates that onResume started, so
   * no heading or location arrives while paused.
   */
  override fun onPause() {
    super.onPause()
    liveModeViewModel.onPaused()
    sensorManager.unregisterListener(this)
    stopLocationUpdates()
  }
  override fun onResume() {
    // Starts the sensors and the location settings check; location updates begin only if that
    // check succeeds while the fragment is still resumed.
    super.onResume()
    liveModeViewModel.onResumed()
    // The last argument is the maximum report latency in microseconds, so readings arrive with
    // almost no batching.
    sensorManager.registerListener(
      this,
      sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
      SensorManager.SENSOR_DELAY_NORMAL,
      2,
    )
    sensorManager.registerListener(
      this,
      sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
      SensorManager.SENSOR_DELAY_NORMAL,
      2,
    )
    requestLocationUpdates()
  }
  override fun onAccuracyChanged(
    sensor: Sensor?,
    accuracy: Int,
  ) {
    // Do something here if sensor accuracy changes.
    // You must implement this callback in your code.
  }
  /**
   * Smooths the reading of whichever sensor fired into its stored array, then recomputes the
   * heading from both arrays. A reading from any other sensor, or a null event, still triggers the
   * recomputation with the stored values.
   */
  override fun onSensorChanged(event: SensorEvent?) {
    val sensorType = event?.sensor?.type
    // Check which sensor type has changed
    if (event != null && sensorType == Sensor.TYPE_ACCELEROMETER) {
      val smoothedValues = lowPassFilter(event.values.clone(), accelerometerValues)
      System.arraycopy(smoothedValues, 0, accelerometerValues, 0, accelerometerValues.size)
    } else if (event != null && sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
      val smoothedValues = lowPassFilter(event.values.clone(), magneticValues)
      System.arraycopy(smoothedValues, 0, magneticValues, 0, magneticValues.size)
    }
    // Update rotation matrix, which is needed to update orientation angles.
    updateOrientation()
  }
  /**
   * Logs the end of live mode. failed_update is true when no device location was traced, and only
   * then is a reason added: timed_out after a location error, otherwise user_closed.
   */
  override fun onStop() {
    super.onStop()
    binding.emergencyModeAnimation.cancelAnimation()
    analyticsHandler.logEventWithParams(
      Analytics.AnalyticsEvent.app_live_mode_off,
      object : HashMap<String, Any>() {
        init {
          put("failed_update", !liveModeViewModel.firstLocationTraced)
          if (!liveModeViewModel.firstLocationTraced) {
            put(
              "reason",
              if (liveModeViewModel.isLocationError) {
                "timed_out"
              } else {
                "user_closed"
              },
            )
          }
        }
      },
    )
  }
  /**
   * A null message hides the chip unless it is already gone; any other message replaces the chip's
   * text and shows it.
   */
  private fun showMessageChip(message: String?) {
    if (message == null) {
      if (binding.liveModeMessageChip.visibility == View.GONE) {
        return
      }
      binding.liveModeMessageChip.hideChip()
      return
    }
    binding.liveModeMessageChip.text = message
    binding.liveModeMessageChip.showChip()
  }
  private fun showAvatar(
    name: String,
    url: String,
  ) {
    binding.nameTextview.text = name
    UiUtils.loadProfileImage(context, url, binding.avatarView, name)
  }
  /**
   * Shows the battery level with a level-list icon, while -1 shows the unknown-battery icon and no
   * text. Example: level 7 shows 7% in the colour for 1 to 10, level 0 uses its own colour, and 11
   * and above use the default colour.
   */
  private fun setBatteryText(level: Int) {
    binding.batteryTextView.setCompoundDrawablesWithIntrinsicBounds(
      0,
      0,
      R.drawable.battery_level_list,
      0,
    )
    if (level == -1) {
      binding.batteryTextView.setCompoundDrawablesWithIntrinsicBounds(
        0,
        0,
        R.drawable.ic_battery_unknown,
        0,
      )
      binding.batteryTextView.text = ""
    } else {
      binding.batteryTextView.text = "$level%"
      // Each compound drawable's level is set to the raw percentage, which selects the matching
      // item of the level list.
      binding.batteryTextView.compoundDrawables.onEach { d -> d?.level = level }
      context?.let { c ->
        var textColor = ContextCompat.getColor(c, R.color.battery_text_color)
        if (level in 1..10) {
          textColor = ContextCompat.getColor(c, R.color.battery_10_text_color)
        } else if (level == 0) {
          textColor = ContextCompat.getColor(c, R.color.battery_0_text_color)
        }
        binding.batteryTextView.setTextColor(textColor)
      }
    }
  }
  /**
   * Places or moves the device marker, hides it while the fix is stale, animates its accuracy
   * ring, and pans the camera only when the new position is off screen. Nothing happens until the
   * map is ready.
   */
  private fun updateDeviceMarker(
    lng: LatLng,
    accuracyMeters: Float,
    isStale: Boolean,
  ) {
    if (googleMap == null) {
      return
    }
    // The first fix adds the marker with the icon for the current emergency state; later fixes
    // animate the existing marker.
    if (userMarker != null) {
      animateUserMarker(lng)
    } else {
      val markerOptions =
        MarkerOptions().position(lng)
          .icon(
            if (isEmergencyModeActive()) {
              BitmapDescriptorFactory.fromBitmap(
                this.emergencyMarkerBitmap
              )
            } else {
              BitmapDescriptorFactory.fromBitmap(
                this.userMarkerBitmap
              )
            }
          )
          .anchor(0.5f,0.5f)
      userMarker = googleMap?.addMarker(markerOptions)
      // A z-index of 2 keeps the device marker above the phone markers, which use 1.
      userMarker?.zIndex = 2.0f
    }
    userMarker?.isVisible = !isStale
    Logger.debug("Bitmarker set to ${userMarker?.isVisible} visibility")
    animateAccuracyCircle(lng, accuracyMeters)
    // A missing projection counts as not visible, so the camera pans in that case too.
    val isDeviceInCameraFOV = googleMap?.projection?.visibleRegion?.latLngBounds?.contains(lng) == true
    if (!isDeviceInCameraFOV) {
      googleMap?.animateCamera(
        CameraUpdateFactory.newLatLng(lng),
      )
    }
  }
  /**
   * Moves the camera to the device in one of three ways. The two special tracker ids use zoom 5,
   * showBounds fits the trusted place, and otherwise the zoom is 24 or 17 depending on highZoom.
   * The target is the live marker's position if there is one, else the stored location; with
   * neither, the camera does not move.
   */
  private fun moveCameraToDeviceInternal(
    animate: Boolean,
    highZoom: Boolean,
    showBounds: Boolean,
  ) {
    val data = trackingDevicesDataSource.getDeviceLocation(deviceId)
    val target = userMarker?.position ?: data?.let { toLatLng(it) }
    target?.let {
      // The ids SANTA-TRACKER-DEV and SANTA-TRACKER get a fixed zoom of 5 whatever the other flags
      // are.
      if (deviceId == "SANTA-TRACKER-DEV" || deviceId == "SANTA-TRACKER") {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
          target,
          5f,
        )
        if (animate) {
          googleMap?.animateCamera(cameraUpdate)
        } else {
          googleMap?.moveCamera(cameraUpdate)
        }
      } else if (showBounds) {
        // show the bounds
        val newBounds = LatLngBounds.Builder()
          .include(
            DestinationPoints.destinationPoint(
              LatLng(data?.trustedPlaceLat!!, data.trustedPlaceLong),
              data.trustedPlaceRadius * sqrt(2.0),
              45.0,
            ),
          )
          .include(
            DestinationPoints.destinationPoint(
              LatLng(data.trustedPlaceLat!!, data.trustedPlaceLong),
              data.trustedPlaceRadius * sqrt(2.0),
              225.0,
            ),
          )
          .build()
        // newBounds spans two points at radius x sqrt(2) from the trusted-place centre, on
        // bearings 45 and 225, which are the corners of the square around the circle. A 100 m
        // radius puts the corners about 141 m away, giving a 200 m square. This branch needs
        // stored data with a trusted-place latitude, because `!!` throws otherwise. The edge
        // padding is 5 dp.
        val cameraUpdate =
          CameraUpdateFactory.newLatLngBounds(
            newBounds,
            (5 * displayDensity).toInt(),
          )
        if (animate) {
          googleMap?.animateCamera(
            cameraUpdate,
          )
        } else {
          googleMap?.moveCamera(
            cameraUpdate,
          )
        }
      } else {
        // highZoom comes from the deviceConnected flag of the Connected state.
        val cameraUpdate =
          CameraUpdateFactory.newLatLngZoom(
            target,
            if (highZoom) {
              24f
            } else {
              17f
            },
          )
        if (animate) {
          googleMap?.animateCamera(
            cameraUpdate,
          )
        } else {
          googleMap?.moveCamera(
            cameraUpdate,
          )
        }
      }
    }
  }
  /**
   * Slides userMarker to finalPosition over 800 ms. The animator runs from 0 to 100, and each
   * frame moves the marker from where it now is by the share of the total offset covered since the
   * last frame. Example: with a latitude offset of 0.001 degrees, a frame that goes from 20 to 35
   * moves the marker 0.00015.
   */
  private fun animateUserMarker(finalPosition: LatLng) {
    val marker = userMarker ?: return
    // Cancelling also runs the old animation's end listener, which snaps the marker to its
    // previous target, so the offsets below are measured from there.
    markerMoveAnimator.cancel()
    markerMoveAnimator.interpolator = AccelerateDecelerateInterpolator()
    markerMoveAnimator = ValueAnimator.ofFloat(0f, 100f)
    // A one-element array so the update lambda can keep the previous animated value between
    // frames.
    val last = floatArrayOf(0f)
    val dLat: Double = finalPosition.latitude - marker.position.latitude
    val dLng: Double = finalPosition.longitude - marker.position.longitude
    markerMoveAnimator.duration = 800L
    markerMoveAnimator.addUpdateListener { valueAnimator ->
      val value = valueAnimator.animatedValue as Float
      val diff = value - last[0]
      last[0] = valueAnimator.animatedValue as Float
      val lat = dLat * diff * 1.0 / 100.0
      val lng = dLng * diff * 1.0 / 100.0
      // Step from the marker's current position by this frame's share of the distance
      val newPosition = LatLng(marker.position.latitude + lat, marker.position.longitude + lng)
      marker.position = newPosition
      accuracyCircle?.center = newPosition
      historyPolyline?.let { historyPolyline ->
        historyPolyline.points = listOf(historyPolyline.points[0], newPosition)
      }
    }
    markerMoveAnimator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animator: Animator) {}
      // Snaps to the exact target to remove the rounding left by the per-frame steps; this also
      // runs when a newer move cancels this one.
      override fun onAnimationEnd(animator: Animator) {
        marker.position = finalPosition
      }
      override fun onAnimationCancel(animator: Animator) {}
      override fun onAnimationRepeat(animator: Animator) {}
    })
    // The live segment is reset to a zero-length line at the start point, and each frame then
    // moves only its second point.
    if (historyPolyline == null) {
      historyPolyline = googleMap?.addPolyline(
        createHistoryPolylineOptions(
          marker.position,
          marker.position,
        ),
      )
    } else {
      historyPolyline?.points = listOf(marker.position, marker.position)
    }
    markerMoveAnimator.start()
  }
  /**
   * Slides the phone icon and pointer together to finalPosition over 1000 ms, using the same
   * per-frame stepping as animateUserMarker and carrying the phone accuracy ring along. Both
   * markers must exist, or nothing happens.
   */
  private fun animatePhoneMarker(finalPosition: LatLng) {
    val marker = deviceMarker ?: return
    val markerPointer = phoneMarker ?: return
    phoneMarkerAnimator.cancel()
    phoneMarkerAnimator = ValueAnimator.ofFloat(0f, 100f)
    val last = floatArrayOf(0f)
    val dLat: Double = finalPosition.latitude - marker.position.latitude
    val dLng: Double = finalPosition.longitude - marker.position.longitude
    phoneMarkerAnimator.duration = 1000L
    phoneMarkerAnimator.addUpdateListener { animation ->
      val value = animation.animatedValue as Float
      val diff = value - last[0]
      last[0] = animation.animatedValue as Float
      val lat = dLat * diff * 1.0 / 100.0
      val lng = dLng * diff * 1.0 / 100.0
      val newPosition = LatLng(marker.position.latitude + lat, marker.position.longitude + lng)
      marker.position = newPosition
      markerPointer.position = newPosition
      phoneAccuracyCircle?.center = newPosition
    }
    phoneMarkerAnimator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animator: Animator) {}
      // Snaps the icon and the ring to the exact target when the animation ends or is cancelled.
      override fun onAnimationEnd(animator: Animator) {
        marker.position = finalPosition
        phoneAccuracyCircle?.center = finalPosition
      }
      override fun onAnimationCancel(animator: Animator) {}
      override fun onAnimationRepeat(animator: Animator) {}
    })
    phoneMarkerAnimator.start()
  }
  /**
   * Makes the info container visible before starting the slide-up, so the animation has a view to
   * draw.
   */
  private fun showInfoContainerAnimated() {
    binding.infoContainer.visibility = View.VISIBLE
    // Load and start the animation for binding.infoContainer
    binding.infoContainer.startAnimation(
      AnimationUtils.loadAnimation(
        context,
        R.anim.slide_up,
      ),
    )
  }
  /*checks for device settings for gps and location*/
  private fun requestLocationUpdates() {
    if (locationCallback == null) {
      locationCallback = createLocationCallback()
    }
    // Location updates start only after the settings check succeeds; with no settings client,
    // nothing is requested.
    settingsClient?.let {
      it.checkLocationSettings(locationSettingsRequest ?: buildLocationSettingsRequest())
        .addOnCompleteListener {  }
        .addOnSuccessListener {
          // The check runs asynchronously, so updates must not start if the fragment was paused in
          // the meantime, because onPause has already run its stop.
          if (!isResumed) return@addOnSuccessListener
          Logger.info("Requesting Location Updates.")
          // Updates are delivered on the main looper, so onLocationResult can pass them straight
          // to the view model.
          fusedLocationClient?.requestLocationUpdates(locationRequest!!,
            locationCallback ?: createLocationCallback(), Looper.getMainLooper())
        }
        .addOnFailureListener { e ->
          if (LocationUtils.isGpsEnabled(requireContext())) {
            // Failures are acted on only while GPS is on. A resolvable failure opens the system
            // dialog with request code 1000.
            Logger.info("Cannot start location updates")
            Logger.error(e)
            if (e is ResolvableApiException) {
              e.startResolutionForResult(
                requireActivity(),
                1000, )
            }
          }
        }
    }
  }
  /**
   * Creates a callback for receiving location events.
   */
  private fun createLocationCallback(): LocationCallback {
    return object : LocationCallback() {
      override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        // A result without a last location is ignored.
        locationResult.lastLocation?.let {
          liveModeViewModel.onLocationReceived(it)
        }
      }
    }
  }
  /**
   * Sets up the location request: high accuracy, updates every second, at most every three seconds.
   */
  private fun createLocationRequest(): LocationRequest {
    return LocationRequest.create().apply {
      interval = 1000L
      fastestInterval = 3000L
      priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
  }
  /**
   * Built from locationRequest, which must already be set, because `!!` throws otherwise.
   */
  private fun buildLocationSettingsRequest(): LocationSettingsRequest {
    val builder = LocationSettingsRequest.Builder().setAlwaysShow(true)
    builder.addLocationRequest(locationRequest!!)
    return builder.build()
  }
  /**
   * Stops only when a callback was ever created; the completion listener just logs.
   */
  private fun stopLocationUpdates() {
    locationCallback?.let { locationCallback ->
      fusedLocationClient?.let {
        it.removeLocationUpdates(locationCallback)?.addOnCompleteListener {
          Logger.debug("Stopped Location updates"
          )
        }
      }
    }
  }
  /**
   * Animates the device accuracy ring from its current radius to gpsAccuracy over 1000 ms. With no
   * ring yet the start radius is 0, and the first frame creates the ring at currentLocation; later
   * frames only resize it. An equal radius returns early after cancelling any running animation.
   * animateUserMarker moves the centre of an existing ring, not this method.
   */
  private fun animateAccuracyCircle(
    currentLocation: LatLng,
    gpsAccuracy: Float,
  ) {
    // Cancel any existing animation
    circleAnimator?.cancel()
    val currentRadius = accuracyCircle?.radius?.toFloat() ?: 0f
    if (currentRadius == gpsAccuracy) {
      return
    }
    // Start the animation
    circleAnimator =
      startRadiusAnimator(
        gpsAccuracy,
        currentRadius,
        1000,
      ) {
        val animatedValue = it.animatedValue as Float
        if (accuracyCircle != null) {
          accuracyCircle?.radius = animatedValue.toDouble()
        } else {
          val themeBorderColorDefault =
            ContextCompat.getColor(
              requireContext(),
              if (isEmergencyModeActive()) {
                R.color.accuracy_circle_border_color_emergency_mode
              } else {
                R.color.accuracy_circle_border_color_map
              }
            )
          // Any map type other than normal, including a missing map, takes the satellite colours,
          // except in emergency mode, which uses the emergency colours on every map type.
          val themeBorderColor =
            if (googleMap?.mapType != GoogleMap.MAP_TYPE_NORMAL) {
              ContextCompat.getColor(
                requireContext(),
                if (!isEmergencyModeActive()) {
                  R.color.accuracy_circle_border_color_satellite
                } else {
                  R.color.accuracy_circle_border_color_emergency_mode
                }
              )
            } else {
              themeBorderColorDefault
            }
          val themeFillColorDefault =
            ContextCompat.getColor(
              requireContext(),
              if (isEmergencyModeActive()) {
                R.color.accuracy_circle_fill_color_emergency_mode
              } else {
                R.color.accuracy_circle_fill_color_map
              }
            )
          val themeFillColor =
            if (googleMap?.mapType != GoogleMap.MAP_TYPE_NORMAL) {
              ContextCompat.getColor(
                requireContext(),
                if (!isEmergencyModeActive()) {
                  R.color.accuracy_circle_fill_color_satellite
                } else {
                  R.color.accuracy_circle_fill_color_emergency_mode
                }
              )
            } else {
              themeFillColorDefault
            }
          accuracyCircle =
            googleMap?.addCircle(
              CircleOptions().center(
                currentLocation,
              ).radius(
                animatedValue.toDouble(),
              ).zIndex(
                1f,
              ).strokeWidth(
                3f,
              ).strokeColor(
                themeBorderColor,
              ).fillColor(
                themeFillColor,
              ),
            )
        }
      }
  }
  /**
   * Works like animateAccuracyCircle but for the phone ring, over 800 ms, and with my-location
   * colours that depend only on the map type and never on emergency mode.
   */
  private fun updatePhoneAccuracyCircle(
    currentLocation: LatLng,
    gpsAccuracy: Float,
  ) {
    // Cancel any existing animation
    phoneCircleAnimator?.cancel()
    val currentRadius = phoneAccuracyCircle?.radius?.toFloat() ?: 0f
    if (currentRadius == gpsAccuracy) {
      return
    }
    // Start the animation
    phoneCircleAnimator =
      startRadiusAnimator(
        gpsAccuracy,
        currentRadius,
        800,
      ) {
        val animatedValue = it.animatedValue as Float
        phoneAccuracyCircle?.let { circle ->
          circle.radius = animatedValue.toDouble()
        } ?: run {
          val themeBorderColorDefault =
            ContextCompat.getColor(
              requireContext(),
              R.color.my_location_circle_border_color_map,
            )
          val themeBorderColor =
            if (googleMap?.mapType != GoogleMap.MAP_TYPE_NORMAL) {
              ContextCompat.getColor(
                requireContext(),
                R.color.my_location_circle_border_color_satellite,
              )
            } else {
              themeBorderColorDefault
            }
          val themeFillColorDefault =
            ContextCompat.getColor(
              requireContext(),
              R.color.my_location_circle_fill_color_map,
            )
          val themeFillColor =
            if (googleMap?.mapType != GoogleMap.MAP_TYPE_NORMAL) {
              ContextCompat.getColor(
                requireContext(),
                R.color.my_location_circle_fill_color_satellite,
              )
            } else {
              themeFillColorDefault
            }
          phoneAccuracyCircle =
            googleMap?.addCircle(
              CircleOptions().center(
                currentLocation,
              ).radius(
                animatedValue.toDouble(),
              ).zIndex(
                1f,
              ).strokeWidth(
                3f,
              ).strokeColor(
                themeBorderColor,
              ).fillColor(
                themeFillColor,
              ),
            )
        }
      }
  }
  /**
   * Note the argument order: the end radius comes first. The animator starts immediately and is
   * returned so the caller can cancel it.
   */
  private fun startRadiusAnimator(
    endRadius: Float,
    startRadius: Float,
    duration: Long,
    listener: ValueAnimator.AnimatorUpdateListener,
  ): ValueAnimator {
    return ValueAnimator.ofFloat(startRadius, endRadius).apply {
      this.duration = duration
      addUpdateListener(listener)
      start()
    }
  }
  /**
   * Creates the phone markers on the first fix and animates them after that, clamping negative
   * accuracy to 0 for the ring. The animation branch runs only when both the icon marker and the
   * pointer marker exist; otherwise new markers are built.
   */
  private fun updatePhoneLocation(location: Location) {
    if (googleMap == null) {
      return
    }
    if ((deviceMarker != null) && (phoneMarker != null)) {
      animatePhoneMarker(LatLng(location.latitude, location.longitude))
    } else {
      val markerOptions =
        MarkerOptions().position(LatLng(location.latitude, location.longitude))
          .flat(true)
          .anchor(0.5f, 0.5f)
      val markerPointerOptions =
        MarkerOptions().position(LatLng(location.latitude, location.longitude))
          .flat(true)
          .anchor(0.5f, 0.5f)
      val phoneDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_phone)
      val accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
      val magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
      // The pointer is drawn only when both sensors exist, because the heading it shows needs
      // both.
      val directionPointerDrawable =
        if (accelerometerSensor != null && magneticFieldSensor != null) {
          ContextCompat.getDrawable(requireContext(), R.drawable.ic_phone_pointer)
        } else {
          null
        }
      val drawableLayers = LayerDrawable(arrayOf(phoneDrawable))
      val markerPointer =
        directionPointerDrawable?.let { LayerDrawable(arrayOf(it)) }
      if (markerPointer != null) {
        markerPointerOptions.icon(createMarkerIcon(markerPointer))
        phoneMarker = googleMap?.addMarker(markerPointerOptions)
        // Both phone markers sit at z-index 1, below the device marker.
        phoneMarker?.zIndex = 1.0f
      }
      markerOptions.icon(createMarkerIcon(drawableLayers))
      deviceMarker = googleMap?.addMarker(markerOptions)
      deviceMarker?.zIndex = 1.0f
    }
    updatePhoneAccuracyCircle(
      LatLng(location.latitude, location.longitude),
      if (location.accuracy < 0f) {
        0F
      } else {
        location.accuracy
      },
    )
  }
  /**
   * Turns the smoothed gravity and magnetic vectors into a heading. getOrientation puts the
   * azimuth in radians at index 0, and it is converted here to degrees in the range -180 to 180.
   * Example: 1.5708 rad becomes 90 degrees. The inclination matrix is not needed, hence the null.
   */
  private fun updateOrientation() {
    SensorManager.getRotationMatrix(
      rotationMatrix,
      null,
      accelerometerValues,
      magneticValues,
    )
    SensorManager.getOrientation(rotationMatrix, orientationValues)
    heading =
      Math.toDegrees(orientationValues[0].toDouble())
  }
  /**
   * Reads the platform's navigation_bar_height dimension by name and returns 0 when the resource
   * is not found.
   */
  private fun getNavigationBarHeight(): Int {
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
      resources.getDimensionPixelSize(resourceId)
    } else {
      0
    }
  }
  /**
   * Rotates the pointer marker to the latest heading over 1500 ms. Only the end value is given, so
   * ObjectAnimator reads the start value from the marker's getRotation and calls setRotation on
   * each frame. The previous rotation is cancelled first so that two animations never compete.
   */
  private fun rotatePhoneMarkerAnimated() {
    val heading = heading ?: return
    val phoneMarker = phoneMarker ?: return
    rotationAnimator.cancel()
    rotationAnimator = ObjectAnimator.ofFloat(phoneMarker, "rotation", heading.toFloat())
      .apply {
        duration = 1500L
        interpolator = AccelerateDecelerateInterpolator()
        start()
      }
  }
  /**
   * Builds the dialog once and reuses it, showing it only when it is not already showing. The
   * negative button also leaves live mode.
   */
  private fun showMapTypeDialog() {
    if (dialog == null) {
      val builder = MaterialAlertDialogBuilder(requireContext())
      builder.setPositiveButton(
        R.string.MessageDialog_NegativeButton,
      ) { dialog, _ -> dialog.dismiss() }
      builder.setNegativeButton(
        R.string.MessageDialog_Exit,
      ) { dialog, _ ->
        dialog.dismiss()
        cancelLiveModeNavigation()
      }
      builder.setMessage(R.string.satellite_map_text)
      builder.setTitle(R.string.map_view_title)
      dialog = builder.create()
    }
    if (!dialog?.isShowing!!) {
      dialog?.show()
    }
  }
  private fun setEmergencyButtonState(visible: Boolean) {
    binding.emergencyModeButton.setVisible(visible)
    binding.emergencyModeAnimation.setVisible(visible)
  }
  /**
   * Recolours for the normal map. The phone ring takes the my-location map colours, while the
   * device icon, waypoint icons, trail colour and device ring are switched by emergency state.
   * Every segment then takes the full-opacity trail colour, so the age fade comes back only as new
   * segments are added. Without an activity, only the segments are recoloured.
   */
  private fun applyMyLocationColorsMap() {
    activity?.let { activity ->
      phoneAccuracyCircle?.fillColor =
        ContextCompat.getColor(
          activity,
          R.color.my_location_circle_fill_color_map,
        )
      phoneAccuracyCircle?.strokeColor =
        ContextCompat.getColor(
          activity,
          R.color.my_location_circle_border_color_map,
        )
      if (isEmergencyModeActive()) {
        userMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(emergencyMarkerBitmap))
        historyMarkers.forEach {
          it.setIcon(BitmapDescriptorFactory.fromBitmap(waypointSosBitmap))
        }
        historyPointColor =
          ContextCompat.getColor(
            activity,
            R.color.emergency_mode_activated_background_color,
          )
        accuracyCircle?.fillColor =
          ContextCompat.getColor(
            activity,
            R.color.accuracy_circle_fill_color_emergency_mode,
          )
        accuracyCircle?.strokeColor =
          ContextCompat.getColor(
            activity,
            R.color.accuracy_circle_border_color_emergency_mode,
          )
      } else {
        userMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(userMarkerBitmap))
        historyMarkers.forEach {
          it.setIcon(BitmapDescriptorFactory.fromBitmap(waypointBitmap))
        }
        historyPointColor =
          ContextCompat.getColor(
            activity,
            R.color.live_mode_map_point,
          )
        accuracyCircle?.fillColor =
          ContextCompat.getColor(
            activity,
            R.color.accuracy_circle_fill_color_map,
          )
        accuracyCircle?.strokeColor =
          ContextCompat.getColor(
            activity,
            R.color.accuracy_circle_border_color_map,
          )
      }
    }
    historyPolyline?.color = historyPointColor
    historyPolylines.forEach { historyPolyline ->
      historyPolyline.color = historyPointColor
    }
  }
  /**
   * Satellite counterpart of applyMyLocationColorsMap. It differs only in using satellite colours
   * for the phone ring and, outside emergency mode, for the device ring.
   */
  private fun applyMyLocationColorsSatellite() {
    activity?.let { activity ->
      phoneAccuracyCircle?.fillColor =
        ContextCompat.getColor(
          activity,
          R.color.my_location_circle_fill_color_satellite,
        )
      phoneAccuracyCircle?.strokeColor =
        ContextCompat.getColor(
          activity,
          R.color.my_location_circle_border_color_satellite,
        )
      if (isEmergencyModeActive()) {
        userMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(emergencyMarkerBitmap))
        historyMarkers.forEach {
          it.setIcon(BitmapDescriptorFactory.fromBitmap(waypointSosBitmap))
        }
        historyPointColor =
          ContextCompat.getColor(
            activity,
            R.color.emergency_mode_activated_background_color,
          )
        accuracyCircle?.fillColor =
          ContextCompat.getColor(
            activity,
            R.color.accuracy_circle_fill_color_emergency_mode,
          )
        accuracyCircle?.strokeColor =
          ContextCompat.getColor(
            activity,
            R.color.accuracy_circle_border_color_emergency_mode,
          )
      } else {
        userMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(userMarkerBitmap))
        historyMarkers.forEach {
          it.setIcon(BitmapDescriptorFactory.fromBitmap(waypointBitmap))
        }
        historyPointColor =
          ContextCompat.getColor(
            activity,
            R.color.live_mode_map_point,
          )
        accuracyCircle?.fillColor =
          ContextCompat.getColor(
            activity,
            R.color.accuracy_circle_fill_color_satellite,
          )
        accuracyCircle?.strokeColor =
          ContextCompat.getColor(
            activity,
            R.color.accuracy_circle_border_color_satellite,
          )
      }
    }
    historyPolyline?.color = historyPointColor
    historyPolylines.forEach { historyPolyline ->
      historyPolyline.color = historyPointColor
    }
  }
  /**
   * Works out the bar's present state and returns if it already matches the request; otherwise it
   * drives the bar to the requested state. Example: progress 5000 of max 10000 divides to 0, and
   * since progress is not 0 it reads as Progress(5000), so a Progress(5000) request does nothing.
   */
  private fun applyProgressBar(state: ProgressState) {
    val currentState: ProgressState =
      when {
        binding.progressBar.isIndeterminate -> {
          ProgressState.Done
        }
        // Integer division gives 1 when progress equals max.
        binding.progressBar.progress.div(binding.progressBar.max) == 1 -> {
          ProgressState.Ready
        }

        binding.progressBar.progress == 0 -> {
          ProgressState.Idle
        }

        else -> {
          ProgressState.Progress(binding.progressBar.progress)
        }
      }
    if (currentState.matchesType(state)) {
      return
    }
    when {
      // The bar is hidden while it is reset to progress 0 and switched to indeterminate, then
      // shown again.
      state is ProgressState.Done -> {
        binding.progressBar.hide()
        binding.progressBar.progress = 0
        binding.progressBar.indicatorDirection = 0
        binding.progressBar.isIndeterminate = true
        binding.progressBar.show()
      }
      state is ProgressState.Ready -> {
        // Fills to 10000 with animation and flips the indicator direction.
        binding.progressBar.setProgressCompat(10000, true)
        binding.progressBar.indicatorDirection = 1
      }
      state is ProgressState.Idle -> {
        binding.progressBar.setProgressCompat(0, true)
      }
      state is ProgressState.Progress -> {
        binding.progressBar.setProgressCompat(state.value, true)
      }
    }
  }
  /**
   * Picks the indicator and track colours for emergency tracking or normal tracking.
   */
  private fun applyProgressColors(emergencyModeActive: Boolean) {
    val trackingColor =
      ContextCompat.getColor(
        requireContext(),
        if (emergencyModeActive) {
          R.color.live_mode_emergency_mode_progress_bar_fill_color
        } else {
          R.color.live_mode_progress_bar_fill_color
        },
      )

    val backgroundColor =
      ContextCompat.getColor(
        requireContext(),
        if (emergencyModeActive) {
          R.color.live_mode__emergency_mode_progress_bar_color
        } else {
          R.color.live_mode_progress_bar_color
        },
      )

    binding.progressBar.setIndicatorColor(trackingColor)
    binding.progressBar.setTrackColor(backgroundColor)
  }
  /**
   * Recolours the markers for the current map type and leaves any other type untouched. It then
   * syncs the progress colours and the emergency animation to the emergency state, starting the
   * animation only when it is not already playing.
   */
  private fun updateMarkersForMapType() {
    when (googleMap?.mapType) {
      GoogleMap.MAP_TYPE_NORMAL -> {
        applyMyLocationColorsMap()
      }
      GoogleMap.MAP_TYPE_SATELLITE,
      GoogleMap.MAP_TYPE_HYBRID,
      -> {
        applyMyLocationColorsSatellite()
      }
    }
    if (isEmergencyModeActive()) {
      applyProgressColors(
        emergencyModeActive = true,
      )
      binding.emergencyModeAnimation.showView()
      if (!binding.emergencyModeAnimation.isAnimating) {
        binding.emergencyModeAnimation.playAnimation()
      }
    } else {
      applyProgressColors(
        emergencyModeActive = false,
      )
      binding.emergencyModeAnimation.hideView()
      binding.emergencyModeAnimation.pauseAnimation()
    }
  }
  /**
   * Returns if the view was destroyed before the map became ready. The map type comes from a
   * stored string preference with default 1, parsed with toInt, so a non-numeric value throws.
   */
  private fun configureMap(map: GoogleMap) {
    if (_binding == null) {
      return
    }
    updateMarkersForMapType()
    val interval =
      PreferenceManager.getDefaultSharedPreferences(requireContext())
        .getString(getString(R.string.gps_map_type), "1")!!
    map.mapType = interval.toInt()
    map.uiSettings.isCompassEnabled = true
    map.uiSettings.isMapToolbarEnabled = false
    // Get the compass view
    val mapCompassView =
      mapFragment.view?.findViewById<View>("1".toInt())
    // Nothing moves when the map view lacks that child. If the child exists but the placeholder
    // does not, `!!` throws.
    if (mapCompassView != null) {
      // First position the compass at the top end
      val compassPlaceholder = mapCompassView.parent as View?
      val compassPlaceholderView = compassPlaceholder?.findViewById<View>(
        "5".toInt())!!
      val layoutParams = compassPlaceholderView.layoutParams as RelativeLayout.LayoutParams
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
      // Get the close button dimensions and position
      val closeButtonLayoutParams = binding.closeButton.layoutParams as? MarginLayoutParams
      // Calculate the vertical position to align below the close button
      val updatedMarginTop =
        (closeButtonLayoutParams?.topMargin ?: 0) + binding.closeButton.height + (displayDensity * 8).toInt()
      // Example: at density 2, a 16 px top margin on the close button and a close button 96 px
      // tall give 16 + 96 + 16 = 128 px.
      layoutParams.topMargin = updatedMarginTop
      // Add margin end to the compass placeholder
      val marginEnd = (closeButtonLayoutParams?.rightMargin ?: 0) + (displayDensity * 4).toInt()
      layoutParams.marginEnd = marginEnd
      compassPlaceholderView.layoutParams = layoutParams
    }
    // Map padding is 20 dp on the left and 90 dp plus the navigation bar at the bottom. At density
    // 3 with a 144 px bar, that is 60 px on the left and 270 + 144 = 414 px at the bottom.
    val navigationBarHeight = getNavigationBarHeight()
    val leftPadding = 20
    val bottomPadding = 90
    map.setPadding(
      (leftPadding * displayDensity).toInt(),
      0,
      0,
      ((bottomPadding * displayDensity) + navigationBarHeight).toInt(),
    )
    // With fine-location permission the camera starts at a fixed coordinate at zoom 13; without
    // it, the map keeps its default camera.
    if (ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.ACCESS_FINE_LOCATION,
      )
      == PackageManager.PERMISSION_GRANTED
    ) {
      map.moveCamera(
        CameraUpdateFactory.newLatLngZoom(
          LatLng(41.889701, -87.637525),
          13f,
        ),
      )
    }
  }
  /**
   * Centres on the phone-icon marker at zoom 15, and does nothing before that marker exists.
   */
  private fun recenterOnDevice() {
    // Get the current marker's position
    val currentLatLng = deviceMarker?.position ?: return
    // Create a camera update to animate the camera
    val cameraUpdate =
      CameraUpdateFactory.newLatLngZoom(
        currentLatLng,
        15f,
      )
    // Animate the camera to the current marker's position
    googleMap?.animateCamera(cameraUpdate)
  }
  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
    // binding becomes null.
    liveModeViewModel.messageText.observe(viewLifecycleOwner) {
      showMessageChip(it)
    }
    liveModeViewModel.batteryLevel.observe(viewLifecycleOwner) {
      setBatteryText(it)
    }
    liveModeViewModel.progressState.observe(viewLifecycleOwner) {
      applyProgressBar(it)
    }
    liveModeViewModel.uiState.observe(viewLifecycleOwner) {
      setEmergencyButtonState(it.showEmergencyButton)
      showAvatar(it.deviceName, it.avatarUrl)
    }
    // Loading leaves live mode, with a fade when its active flag is set. Connected moves the
    // camera, passing initial as the animate flag, deviceConnected as highZoom and trustedPlace as
    // showBounds. Other states are ignored.
    liveModeViewModel.viewState.observe(viewLifecycleOwner) {
      when (it) {
        is ViewState.Loading -> {
          cancelLiveModeNavigation(it.active)
        }
        is ViewState.Connected -> {
          moveCameraToDeviceInternal(it.initial, it.deviceConnected, it.trustedPlace)
        }
        else -> {}
      }
    }
    liveModeViewModel.lastLatLng.observe(viewLifecycleOwner) {
      addHistoryMarker(it)
    }
    liveModeViewModel.markers.observe(viewLifecycleOwner) {
      updateDeviceMarker(it.first, it.second, it.third)
    }
    // The hint's value is not used; it only triggers a rotation to the heading computed here.
    liveModeViewModel.headingHint.observe(viewLifecycleOwner) {
      rotatePhoneMarkerAnimated()
    }
    liveModeViewModel.location.observe(viewLifecycleOwner) {
      updatePhoneLocation(it)
    }
    liveModeViewModel.warning.observe(viewLifecycleOwner) {
      showMapTypeDialog()
    }
    // Any stored map type other than 1 gets a dark status bar.
    val interval =
      PreferenceManager.getDefaultSharedPreferences(requireContext())
        .getString(getString(R.string.gps_map_type), "1")!!
    if (interval.toInt() != 1) {
      StatusBarUtils.setDarkStatusAppearance(requireActivity().window)
    } else {
      StatusBarUtils.setLightStatusAppearance(requireActivity().window)
    }
    binding.closeButton.setPadding(top = true)
    binding.infoContainer.setMargin(bottom = true)
    binding.emergencyModeButton.setPadding(top = true)
    binding.emergencyModeAnimation.setPadding(top = true)
    // Default trail colour, needed before any segment is drawn; the colour helpers replace it
    // according to emergency state.
    historyPointColor =
      ContextCompat.getColor(
        requireContext(),
        R.color.live_mode_map_point,
      )
    val bottomSheetView = binding.bottomSheetSatellite
    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView.card)
    bottomSheetBehavior?.isHideable = true
    // Must be set here, before onResume registers listeners on it; a null context makes the cast
    // throw.
    sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    bottomSheetView.card.fitsSystemWindows = true
    // Toggles the sheet. When it expands, the entry for the current map type is highlighted in
    // colorPrimary.
    binding.mapSettingsButton.setOnClickListener {
      if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
        val currentType = googleMap?.mapType
        when (currentType) {
          GoogleMap.MAP_TYPE_NORMAL -> {
            bottomSheetView.normalMapBorder.setBackgroundColor(
              ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary,
              ),
            )
            bottomSheetView.normalMapText.setTextColor(
              ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary,
              ),
            )
          }
          GoogleMap.MAP_TYPE_SATELLITE -> {
            bottomSheetView.satelliteMapBorder.setBackgroundColor(
              ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary,
              ),
            )
            bottomSheetView.satelliteMapText.setTextColor(
              ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary,
              ),
            )
          }
          GoogleMap.MAP_TYPE_HYBRID -> {
            bottomSheetView.hybridMapBorder.setBackgroundColor(
              ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary,
              ),
            )
            bottomSheetView.hybridMapText.setTextColor(
              ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary,
              ),
            )
          }
        }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
      } else {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
      }
    }
    binding.closeButton.setOnClickListener {
      finishOrNavigateUp(this, navArgs.deepLinked)
    }
    binding.cardView.setOnClickListener {
      liveModeViewModel.refreshDeviceConnection()
    }
    binding.myLocationButton.setOnClickListener {
      recenterOnDevice()
    }
    // Each type button sets the map type, highlights its own entry in blue, recolours the
    // overlays, collapses the sheet and sets the matching status bar appearance.
    bottomSheetView.normalMapButtons.setOnClickListener {
      googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
      bottomSheetView.normalMapBorder.setBackgroundColor(Color.BLUE)
      bottomSheetView.satelliteMapBorder.setBackgroundColor(Color.TRANSPARENT)
      bottomSheetView.hybridMapBorder.setBackgroundColor(Color.TRANSPARENT)
      bottomSheetView.normalMapText.setTextColor(Color.BLUE)
      bottomSheetView.satelliteMapText.setTextColor(Color.BLACK)
      bottomSheetView.hybridMapText.setTextColor(Color.BLACK)
      applyMyLocationColorsMap()
      bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
      StatusBarUtils.setLightStatusAppearance(requireActivity().window)
    }
    bottomSheetView.satelliteMapButtons.setOnClickListener {
      googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
      bottomSheetView.normalMapBorder.setBackgroundColor(Color.TRANSPARENT)
      bottomSheetView.satelliteMapBorder.setBackgroundColor(Color.BLUE)
      bottomSheetView.hybridMapBorder.setBackgroundColor(Color.TRANSPARENT)
      bottomSheetView.normalMapText.setTextColor(Color.BLACK)
      bottomSheetView.satelliteMapText.setTextColor(Color.BLUE)
      bottomSheetView.hybridMapText.setTextColor(Color.BLACK)
      applyMyLocationColorsSatellite()
      bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
      StatusBarUtils.setDarkStatusAppearance(requireActivity().window)
    }
    // Hybrid reuses the satellite colours and the dark status bar.
    bottomSheetView.hybridMapButtons.setOnClickListener {
      googleMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
      bottomSheetView.normalMapBorder.setBackgroundColor(Color.TRANSPARENT)
      bottomSheetView.satelliteMapBorder.setBackgroundColor(Color.TRANSPARENT)
      bottomSheetView.hybridMapBorder.setBackgroundColor(Color.BLUE)
      bottomSheetView.normalMapText.setTextColor(Color.BLACK)
      bottomSheetView.satelliteMapText.setTextColor(Color.BLACK)
      bottomSheetView.hybridMapText.setTextColor(Color.BLUE)
      applyMyLocationColorsSatellite()
      bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
      StatusBarUtils.setDarkStatusAppearance(requireActivity().window)
    }
    // googleMap is assigned before configureMap and loadLastLocation, because the marker and camera
    // helpers return early while it is null.
    mapFragment.getMapAsync { map ->
      googleMap = map
      configureMap(map)
      liveModeViewModel.loadLastLocation()
    }
    // Register a callback for handling back button presses
    val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
    // The callback is tied to viewLifecycleOwner, so it is removed with the view, and back presses
    // then go to other handlers.
    onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          onBackPressedInLiveMode()
        }
      },
    )
    // If emergency mode is active and this user started it, this leaves live mode and passes the
    // click on; if someone else started it, a dialog only explains that. If it is inactive and the
    // device has the emergency feature, this leaves, passes the click and opens the device route
    // with argument 1; without the feature, it shows a restriction dialog.
    binding.emergencyModeButton.setOnClickListener {
      if (isEmergencyModeActive()) {
        if (emergencyModeViewModel.isActivatedByCurrentUser(deviceId)) {
          cancelLiveModeNavigation(true)
          emergencyModeViewModel.emergencyModeButtonClicked(
            deviceId,
            true,
          )
        } else {
          val builder = AlertDialog.Builder(activity)
          builder.setPositiveButton(
            R.string.MessageDialog_PositiveButton,
          ) { dialog, _ -> dialog.dismiss() }
          builder.setTitle(getString(R.string.Emergency_mode_activated_title))
          builder.setMessage(
            getString(
              R.string.Emergency_mode_another_user_activated_message,
            ),
          )
          builder.create().show()
        }
      } else {
        // Check if the current device has an emergency service
        val validSubscription = emergencyModeViewModel.hasEmergencyServiceFeature(deviceId)
        if (validSubscription) {
          cancelLiveModeNavigation(true)
          emergencyModeViewModel.emergencyModeButtonClicked(
            deviceId,
            true,
          )
          // The wearer's details for the responders are confirmed over the emergency sheet first.
          findNavController().navigate(DeviceScreenRouteFactory.create(deviceId, 1))
        } else {
          val builder = AlertDialog.Builder(activity)
          builder.setPositiveButton(
            R.string.MessageDialog_PositiveButton,
          ) { dialog, _ -> dialog.dismiss() }
          builder.setTitle(getString(R.string.Emergency_mode_title))
          builder.setMessage(
            getString(
              R.string.Emergency_mode_restriction_message,
            ),
          )
          builder.create().show()
        }
      }
    }
    // Emergency changes from the view model shared with the activity recolour the icons, trail and
    // progress bar and toggle the emergency animation.
    emergencyModeViewModel.active.observe(viewLifecycleOwner) {
      Logger.debug("sos activated observed, set emergency mode button")
      updateMarkersForMapType()
    }
  }
  /**
   * The first back press collapses an expanded map-type sheet; only a press with the sheet not
   * expanded leaves the screen.
   */
  fun onBackPressedInLiveMode() {
    if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
      bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    } else {
      finishOrNavigateUp(this, navArgs.deepLinked)
    }
  }


    /**
     * Standalone listener that, when showInfo is true, slides the info container up once an
     * animation ends, as onCreateAnimation does for enter transitions.
     */
    class AnimationEndListener(private val showInfo: Boolean, private val fragment: LiveModeFragment) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            if (showInfo) {
                fragment.showInfoContainerAnimated()
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * When the animation ends or is cancelled, snaps the marker and the fragment's device accuracy
     * ring to latLng.
     */
    class MarkerMoveListener(private val marker: Marker, private val latLng: LatLng, private val fragment: LiveModeFragment) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            marker.position = latLng
            fragment.accuracyCircle?.center = latLng
        }
    }
    /**
     * When the animation ends or is cancelled, snaps only the marker to latLng.
     */
    class MarkerAnimationEndListener(private val marker: Marker, private val latLng: LatLng) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            marker.position = latLng
        }
    }
}
