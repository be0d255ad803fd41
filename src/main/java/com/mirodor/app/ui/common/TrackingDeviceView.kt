/*
 * Shows one tracked device as a dashboard card: an embedded Google Map with a pixel-sized accuracy
 * circle drawn over it, status and battery text, a distance indicator, and up to five action
 * buttons. Callers pass a TrackingDeviceViewModel to bind, or to bindInvitation for an invitation.
 * The model is kept in deviceModel and fanned out to helpers that move the camera, resize the
 * circle, restyle the buttons and start coroutine collectors for the distance, ring and light
 * progress flows. Each button carries a DashboardFeature tag, and a click publishes that tag
 * through buttonLiveData. The host must forward its lifecycle calls to the MapView and call reset
 * or onDestroy to stop animators and jobs. Because googleMap arrives asynchronously from
 * initMapAt, most map helpers return early until it is set.
 */
package com.mirodor.app.ui.common

import app.alertmanager.AlertManager.AlertState
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.mirodor.app.R
import com.mirodor.app.handlers.location.MyLocationHandler
import com.mirodor.app.ui.dashboard.DashboardFeature
import com.mirodor.app.ui.dashboard.DashboardInfoLabel
import com.mirodor.customviews.CareTeamInvitationView
import com.mirodor.customviews.DashboardBitStateView
import com.mirodor.customviews.DistanceIndicatorView
import com.mirodor.customviews.OobeStatusView
import com.mirodor.customviews.TrackingDevicePlaceHolderView
import dispatchers.DispatcherProvider
import geo.DestinationPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.maps.LatLngInterpolator
import app.maps.LatLngInterpolator.LinearLatLngInterpolator
import app.settings.AppBuildFlags
import app.settings.AppPreferences
import app.settings.TransitionSpec
import com.mirodor.util.SnackbarUtils

/**
 * Implements OnCameraMoveListener so that onCameraMove can rescale the accuracy circle overlay on
 * every camera frame. initMapAt registers this listener once the map is ready.
 */
class TrackingDeviceView(
    context: Context,
    attrs: AttributeSet
) :
    TrackingDeviceBaseLayout(context, attrs), GoogleMap.OnCameraMoveListener {

    /***
     * Live data wrapping the clicked action events of all four dashboard buttons
     */
    private val buttonFeatureLiveData = MutableLiveData<DashboardFeature?>()

    /**
     * Read-only view of buttonFeatureLiveData. It receives the tag of whichever of button1–button4
     * or centerButton was tapped, and receives null if that button has no tag set.
     */
    val buttonLiveData: LiveData<DashboardFeature?>
        get() = buttonFeatureLiveData

    // region View Fields

    private lateinit var oobeStatusView: OobeStatusView

    private lateinit var emergencyModeButton: MaterialButton

    private lateinit var _liveButton: MaterialButton
    private lateinit var _cardPopupMenuButton: RelativeLayout

    /**
     * button1, button3 and infoChip can be read from outside but are assigned only in bindViews.
     * Their tags, icons and colors are rewritten on every bind.
     */
    lateinit var button1: MaterialButton
        private set
    private lateinit var button2: MaterialButton
    lateinit var button3: MaterialButton
        private set
    /**
     * Holds the ring action tag, icon and colors that setRingButton sets. Its remaining-time label
     * lives in button4Textview.
     */
    lateinit var button4: MaterialButton
    /**
     * Its indicator color is set in subscribeToProgressUpdates from the status color, falling back
     * to the alone color when the status color is pure white.
     */
    private lateinit var button4Progress: CircularProgressIndicator
    /**
     * setDistanceIndicator picks its mode on each bind. During a refresh, setDistance feeds its
     * width from the speedHistory flow.
     */
    private lateinit var distanceIndicator: DistanceIndicatorView
    /**
     * Shown instead of the map when the model has no usable position (see bind).
     * setPlaceHolderViewVisible calls initViews on it before hiding it.
     */
    private lateinit var placeholderView: TrackingDevicePlaceHolderView
    private lateinit var bitState: DashboardBitStateView
    private lateinit var invitationView: CareTeamInvitationView

    private lateinit var button1Textview: TextView

    private lateinit var centerButtonTextview: TextView

    lateinit var infoChip: Chip
        private set

    private lateinit var button4Textview: TextView

    private lateinit var button1Container: RelativeLayout

    private lateinit var button2Container: FrameLayout

    private lateinit var button3Container: FrameLayout

    private lateinit var button4Container: ConstraintLayout

    private lateinit var constraintLayout: ConstraintLayout

    private lateinit var centerButton: MaterialButton

    private lateinit var centerButtonContainer: RelativeLayout

    private lateinit var centerContainer: ConstraintLayout

    // endregion

    // region Map fields

    private var googleMap: GoogleMap? = null
    private var myLocationMarker: Marker? = null
    /**
     * Radius in meters of the circle currently drawn, taken from the device or from the phone
     * during a refresh. The value -1 means nothing has been drawn yet, which keeps
     * setBitLocationMarker from taking its "nothing changed" shortcut.
     */
    private var accuracy: Float = -1F
    /**
     * Created on the first animated resize. Later resizes cancel it, retarget it with setIntValues
     * and restart it, so only one size animation runs at a time.
     */
    private var fakeCircleAnimator: ValueAnimator? = null
    /**
     * Last point the camera was aimed at. Null means no position yet, which makes
     * setBitLocationMarker jump to zoom 17 first. The zoom buttons zoom around this point and do
     * nothing while it is null.
     */
    private var lastLatLng: LatLng? = null
    /**
     * Set by requestCameraFit. It is cleared only after setBitLocationMarker has started an
     * animated bounds fit, which requires the map view to have a nonzero size.
     */
    private var pendingCameraFit = false
    /**
     * Stays true until the first non-animated bounds fit in setBitLocationMarker. reset sets it
     * back so the next device starts with a fresh fit.
     */
    private var firstCameraMove = true
    /**
     * Zoom at the last circle resize. updateCircleForZoom skips a non-animated call whose zoom
     * equals this value, which removes most of the work from onCameraMove.
     */
    private var lastZoom = 0.0f
    /**
     * setInfoLabel compares this with the new label by identity (===), so only a different label
     * object causes the chip to be rebuilt.
     */
    private var lastInfoLabel: DashboardInfoLabel? = null
    private var markerAnimator: ObjectAnimator? = null
    /**
     * Countdown coroutine that rewrites the info chip text once per second. It is cancelled when a
     * new label is bound and in reset.
     */
    private var infoLabelJob: Job? = null
    /**
     * The model last passed to bind or bindInvitation. reset sets it to null, after which
     * setMyLocationMarker and setBitLocationMarker return immediately.
     */
    private var deviceModel: TrackingDeviceViewModel? = null
    /**
     * Bundle last given to onSaveInstanceState, passed on to mapView.onCreate in bindViews.
     */
    private var savedState: Bundle? = null

    /**
     * Provides the main dispatcher for coroutineScope and the default dispatcher on which the
     * info-label countdown runs.
     */
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * When isEnabled is true, setLightButton and setRingButton still swap in the animated icons
     * but return before calling start().
     */
    lateinit var jioEnviroment: TransitionSpec

    private lateinit var mapView: MapView
    private lateinit var mapZoomOutButton: ImageView
    private lateinit var mapZoomInButton: ImageView
    /**
     * An ImageView overlay that marks the phone during a refresh. It is separate from
     * myLocationMarker, which is a Marker drawn on the map itself.
     */
    private lateinit var myLocationMarker1: ImageView
    private lateinit var itemNameTextView: TextView

    /**
     * Replaces fakeCircle for a wifi-fenced device that is neither refreshing nor nearby. bind and
     * updateCircleForZoom both apply this rule.
     */
    private lateinit var wifiFenceMarker: ImageView
    /**
     * Plain view laid over the map. Its width and height are set in pixels so that it matches the
     * accuracy radius at the current zoom.
     */
    private lateinit var fakeCircle: View
    private lateinit var bitMarker: ImageView
    private lateinit var itemBatteryTextView: TextView
    private lateinit var line1TextView: TextView
    private lateinit var line2TextView: TextView
    private lateinit var line3TextView: TextView
    /**
     * distanceJob, progressJob and secondaryProgressJob hold the flow collectors started on each
     * bind. The cancel helpers cancel them and set them to null.
     */
    private var distanceJob: Job? = null
    private var progressJob: Job? = null
    private var secondaryProgressJob: Job? = null
    private val displayDensity: Float
    private lateinit var button2TextView: TextView
    private lateinit var button3TextView: TextView
    /**
     * Background color animation for bitState. It is cancelled before each new one starts.
     */
    private var colorAnimator: ValueAnimator? = null
    /**
     * Uses the main dispatcher with a SupervisorJob, so one failing collector does not cancel the
     * others. onDestroy cancels it. The subscribe methods call createCoroutineScope only when this
     * field is null.
     */
    private var coroutineScope: CoroutineScope? = null

    // endregion

    // region Animations
    val ringAnimation =
        AnimatedVectorDrawableCompat.create(context, R.drawable.ic_dashboard_ring_animation)

    /**
     * AnimatedVectorDrawableCompat.create returns a nullable drawable, so every use of these
     * animations below goes through ?. calls.
     */
    private val bellAnimation =
        AnimatedVectorDrawableCompat.create(context, R.drawable.animated_bell_morph)

    val progressDotsAnimation =
        AnimatedVectorDrawableCompat.create(context, R.drawable.animated_progress_dots)

    val lightAnimation =
        AnimatedVectorDrawableCompat.create(context, R.drawable.ic_dashboard_light_animation)

    val loadingAnimation =
        AnimatedVectorDrawableCompat.create(context, R.drawable.animated_progress_dots)

    /**
     * Each callback is registered on its drawable only while that drawable is the current icon of
     * button3 or button4. reset unregisters all five.
     */
    private val lightCallback = Button3AltAnimationCallback(this)

    private val loadingCallback = Button3AnimationCallback(this)

    private val progressDotsCallback = Button4AnimationCallback(this)

    private val bellCallback = Button4IconCallback(this)

    private val ringCallback = Button4AltAnimationCallback(this)

    // endregion

    init {
        // Reads the density from the system resources rather than from this view's context.
        displayDensity = Resources.getSystem().displayMetrics.density
        // Runs from init, so every lateinit view field is bound before any public method can be
        // called.
        bindViews(context, attrs)
    }

    // region Public accessors

    val bitStateView: DashboardBitStateView
        get() = bitState

    /**
     * These accessors return the same child instances that bindViews found, so callers can attach
     * listeners to them directly.
     */
    val cardPopupMenuButton: RelativeLayout
        get() = _cardPopupMenuButton

    val careTeamInvitationView: CareTeamInvitationView
        get() = invitationView

    val continueSetupButton: Button
        get() = oobeStatusView.getContinueSetupButton()

    val liveButton: MaterialButton
        get() = _liveButton

    val sosButton: MaterialButton
        get() = emergencyModeButton

    // endregion

    /**
     * Inflates and binds the views from the associated view element
     */
    private fun bindViews(context: Context, attrs: AttributeSet) {
        val inflater = LayoutInflater.from(context)
        // Passing this as the root attaches the inflated children to this layout, so the
        // findViewById calls below search this view's own tree.
        inflater.inflate(R.layout.tracking_device_view, this)
        oobeStatusView = findViewById(R.id.oobe_status_view)
        emergencyModeButton = findViewById(R.id.emergency_mode_button)
        _liveButton = findViewById(R.id.live_button)
        _cardPopupMenuButton = findViewById(R.id.card_popup_menu)
        button1 = findViewById(R.id.button1)
        button2 = findViewById(R.id.button2)
        button3 = findViewById(R.id.button3)
        button4 = findViewById(R.id.button4)
        button4Progress = findViewById(R.id.button4_progress)
        distanceIndicator = findViewById(R.id.distance_indicator)
        placeholderView = findViewById(R.id.placeholder_view)
        bitState = findViewById(R.id.bit_state)
        invitationView = findViewById(R.id.invitation_view)
        button1Textview = findViewById(R.id.button1_textview)
        button4Textview = findViewById(R.id.button4_textview)
        button1Container = findViewById(R.id.button1_container)
        button2Container = findViewById(R.id.button2_container)
        button3Container = findViewById(R.id.button3_container)
        button4Container = findViewById(R.id.button4_container)
        constraintLayout = findViewById(R.id.constraintLayout)
        centerButton = findViewById(R.id.centerButton)
        centerButtonContainer = findViewById(R.id.centerButtonContainer)
        centerContainer = findViewById(R.id.center_container)
        button2TextView = findViewById(R.id.button2_textview)
        button3TextView = findViewById(R.id.button3_textview)
        centerButtonTextview = findViewById(R.id.centerButtonTextview)
        mapView = findViewById(R.id.map_view)
        mapZoomOutButton = findViewById(R.id.map_zoom_out_button)
        mapZoomInButton = findViewById(R.id.map_zoom_in_button)
        myLocationMarker1 = findViewById(R.id.my_location_marker)
        itemNameTextView = findViewById(R.id.item_name_text_view)
        wifiFenceMarker = findViewById(R.id.wifi_fence_marker)
        fakeCircle = findViewById(R.id.fake_circle)
        bitMarker = findViewById(R.id.bit_marker)
        itemBatteryTextView = findViewById(R.id.item_battery_text_view)
        line1TextView = findViewById(R.id.line_1_text_view)
        line2TextView = findViewById(R.id.line_2_text_view)
        line3TextView = findViewById(R.id.line_3_text_view)
        infoChip = findViewById(R.id.info_chip)
        // The scope is created before the click listeners and before any bind, so collectors
        // always have a scope to launch in.
        createCoroutineScope()
        setupClickListeners()
        try {
            // MapView needs onCreate before its other lifecycle calls. Because bindViews runs from
            // init, savedState is still null here.
            mapView.onCreate(savedState)

        } catch (e: Exception) {
            mapView.onCreate(savedState)

        }
    }

    /**
     * Clears all state left by the previous device before a new model is bound into this reused
     * view.
     */
    fun onButtonBind() {
        reset()
    }

    /**
     * Builds a fresh main-dispatcher scope, stores it in coroutineScope and returns it, so callers
     * can write `coroutineScope ?: createCoroutineScope()` inline.
     */
    private fun createCoroutineScope(): CoroutineScope {
        return CoroutineScope(
            dispatcherProvider.main + SupervisorJob()
        ).also { coroutineScope = it }
    }
    // region Life Cycle

    fun onDestroy() {
        // reset runs first, while googleMap is still set, so markers and map objects are cleared.
        // The listener is then detached before the MapView is destroyed, and cancelling the scope
        // last stops every job launched in it.
        reset()
        googleMap?.setOnCameraMoveListener(null)
        googleMap = null
        mapView.onDestroy()
        coroutineScope?.cancel()
    }

    /**
     * These forwarders pass the host's lifecycle events on to the MapView, which requires them to
     * manage its own rendering and resources.
     */
    fun onLowMemory() {
        mapView.onLowMemory()
    }

    fun onPause() {
        mapView.onPause()
    }

    fun onResume() {
        mapView.onResume()
    }

    fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
        // Kept so a later mapView.onCreate in bindViews can reuse the bundle.
        savedState = outState
    }

    fun onStart() {
        mapView.onStart()
    }

    fun onStop() {
        mapView.onStop()
    }

    // endregion
    // region Lifecycle
    fun reset() {
        // The phone marker is removed before googleMap.clear, which then removes any remaining map
        // objects. Nulling the marker makes setMyLocationMarker create a new one next time.
        myLocationMarker?.remove()
        myLocationMarker = null
        googleMap?.clear()
        fakeCircleAnimator?.cancel()
        colorAnimator?.cancel()
        markerAnimator?.cancel()
        // With deviceModel null, map callbacks that arrive late return early instead of acting on
        // the previous device.
        deviceModel = null
        distanceIndicator.reset()
        placeholderView.initViews()

        // reset button state
        button1.clearAnimation()
        button2.clearAnimation()
        button3.clearAnimation()
        button4.clearAnimation()
        bellAnimation?.unregisterAnimationCallback(bellCallback)
        progressDotsAnimation?.unregisterAnimationCallback(progressDotsCallback)
        ringAnimation?.unregisterAnimationCallback(ringCallback)
        lightAnimation?.unregisterAnimationCallback(lightCallback)
        loadingAnimation?.unregisterAnimationCallback(loadingCallback)
        infoLabelJob?.cancel()
        // Clearing lastLatLng and setting accuracy to -1 forces the next setBitLocationMarker to
        // do a full camera placement, starting with the zoom-17 jump.
        lastLatLng = null
        accuracy = -1f
        cancelDistanceJob()
        cancelProgressJobs()
        bitState.setButton1Spinning(false)
        bitState.setThumbSpinning(false)
        bitState.thumbVisible = false
        bitState.hideRefreshProgress()
        SnackbarUtils.hide(invitationView.careTeamInvitationProgressBar)
        SnackbarUtils.hide(invitationView)
        bitState.cancelRefreshTimeout()
        // Makes the next positioned bind fit the accuracy bounds without animation.
        firstCameraMove = true
    }
    // endregion

    // region Public Methods

    fun hideInvitation() {
        // Only a visible invitation is slid out. Its progress bar is hidden before the slide-out
        // animation starts.
        if (invitationView.visibility == VISIBLE) {
            val anim = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
            SnackbarUtils.hide(invitationView.careTeamInvitationProgressBar)
            invitationView.startAnimation(anim)
            SnackbarUtils.hide(invitationView)
        }
    }

    /**
     * Requests the device view map to be centered with the device
     *
     * @see setBitLocationMarker
     */
    fun requestCameraFit() {
        // Only sets a flag. The animated fit happens on the next setBitLocationMarker call in
        // which the map view has a nonzero width and height.
        pendingCameraFit = true
    }

    /**
     * Takes the phone's location and needs both deviceModel and googleMap, otherwise it does
     * nothing. During a refresh the camera follows the phone. While updating, a map marker glides
     * toward the phone.
     */
    fun setMyLocationMarker(location: MyLocationHandler.MyLocation) {
        val deviceModel = this.deviceModel ?: return
        val map = this.googleMap ?: return
        // For a named device that is refreshing, the status text changes when the phone is more
        // than accuracy + 40 m from the device. For example, with accuracy 25 a distance of 70 m
        // (> 65) changes the text, while 60 m leaves it.
        if (deviceModel.isRefreshing && deviceModel.isNamed) {
            val distanceArray = FloatArray(2)
            // distanceBetween writes the distance in meters into distanceArray[0]. Only that entry
            // is read.
            android.location.Location.distanceBetween(
                location.latitude,
                location.longitude,
                deviceModel.latitude,
                deviceModel.longitude,
                distanceArray
            )
            if (distanceArray[0] > deviceModel.accuracy + 40) {
                // While locating, DARWIN devices get the light variant of the with-someone text
                // and other devices get the plain one. When not locating, the alone-on-refresh
                // text is used.
                val statusMessage = if (deviceModel.isLocating) {
                    when (deviceModel.deviceType) {
                        DeviceModel.DARWIN -> R.string.status_with_someone_light
                        else -> R.string.status_with_someone
                    }
                } else {
                    R.string.status_alone_on_refresh
                }
                (bitState.setStatusText(statusMessage))
            }
        }
        // When the device is neither refreshing nor updating, only the overlay phone marker is
        // hidden and the map is left as it is.
        if (!deviceModel.isRefreshing && !deviceModel.isUpdating) {
            myLocationMarker1.visibility = View.GONE
        } else {
            val point = LatLng(location.latitude, location.longitude)
            // Refreshing: the device pin and map marker are hidden and the camera pans to the
            // phone. The circle takes the phone's accuracy and is animated to that radius. Setting
            // lastLatLng makes the zoom buttons zoom around the phone.
            if (deviceModel.isRefreshing) {
                setBitMarkerVisible(false)
                myLocationMarker?.isVisible = false
                val update = CameraUpdateFactory.newLatLng(point)
                map.animateCamera(update)
                accuracy = location.accuracy
                lastLatLng = point
                updateCircleForZoom(map.cameraPosition.zoom, true)
            } else {
                // The marker is created once at the device's own position, so its first
                // animateMarkerTo call glides it from the device to the phone over 700 ms. Later
                // updates glide from wherever the marker currently is.
                if (myLocationMarker == null) {
                    val markerOptions = MarkerOptions()
                        .position(LatLng(deviceModel.latitude, deviceModel.longitude))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_phone))
                        .anchor(0.5f, 0.5f)
                    myLocationMarker = map.addMarker(markerOptions)
                }
                myLocationMarker?.isVisible = true
                SnackbarUtils.hide(myLocationMarker1)
                animateMarkerTo(point, LinearLatLngInterpolator(), null, null)
                // Named devices hide the pin overlay and unnamed ones show it, the same rule
                // setBitLocationMarker applies.
                if (deviceModel.isNamed) {
                    SnackbarUtils.hide(bitMarker)
                } else {
                    SnackbarUtils.show(bitMarker)
                }
            }
        }
    }

    /**
     * Resizes the circle without animation on each camera frame. updateCircleForZoom skips the
     * work when the zoom has not changed.
     */
    override fun onCameraMove() {
        googleMap?.let {
            val zoom = it.cameraPosition.zoom
            updateCircleForZoom(zoom, false)
        }
    }

    /**
     * Shows an invitation card instead of the live device UI. It still starts the map at the
     * device position but then covers it with the placeholder.
     */
    fun bindInvitation(deviceModel: TrackingDeviceViewModel) {
        this.deviceModel = deviceModel
        // When the inviting user's name equals the display name, a fixed sentence is used. Otherwise
        // `invitation_title` is formatted with the inviting user's name first and the device's name second.
        val invitationText = if (deviceModel.statusMessage == deviceModel.displayName) {
            deviceModel.displayName + " has invited you to track his/her location."
        } else {
            val format = context.getString(R.string.invitation_title)
            String.format(format, deviceModel.statusMessage, deviceModel.displayName)
        }
        invitationView.bindInvitation(
            deviceModel.deviceId,
            deviceModel.displayName,
            invitationText
        )
        SnackbarUtils.show(invitationView)
        // Returning true consumes every touch on the invitation card, so no touch reaches the map
        // or buttons beneath it.
        invitationView.setOnTouchListener { v, event -> true }
        setAvatars(deviceModel)
        itemNameTextView.text = deviceModel.displayName
        val point = LatLng(deviceModel.latitude, deviceModel.longitude)
        initMapAt(point)
        placeholderView.setPlaceholder(deviceModel.displayName, deviceModel.deviceId)
        setPlaceHolderViewVisible(true)
    }

    /**
     * Main entry for a live device. bind stores the model, hides the invitation, updates the
     * emergency button and syncs the map type, then stops early during onboarding. Otherwise it
     * places the map, sets marker visibility, restyles everything and restarts the flow
     * collectors.
     */
    fun bind(model: TrackingDeviceViewModel) {
        deviceModel = model
        SnackbarUtils.hide(invitationView)
        setPrimaryButton(model)
        val googleMap = this.googleMap
        // The map type is written only when it differs from the model's mode, which avoids
        // reapplying the same type on every bind.
        if (googleMap != null && googleMap.mapType != model.mode) {
            googleMap.mapType = model.mode
        }
        // When onboarding is not finished, the card shows only the onboarding status. Map, texts,
        // buttons and collectors are left untouched.
        if (handleOobe(model)) {
            return
        }

        val point = LatLng(model.latitude, model.longitude)
        // A position of exactly (0.0, 0.0) counts as "no fix" only when locationStatus is null and
        // the state is not WithYou. With a non-null locationStatus, the map would center on 0,0.
        if (point.longitude == 0.0 && point.latitude == 0.0 && model.locationStatus == null && model.buildDisplayState() !is DeviceStatusInfo.WithYouStatus) {
            setPlaceHolderViewVisible(true)
            placeholderView.setPlaceholder(model.displayName, model.deviceId)
        } else {
            val map = this.googleMap
            setPlaceHolderViewVisible(false)
            // If the map is not ready, initMapAt loads it and places the marker in its callback.
            // If it is ready, the marker is placed here, except during a refresh, when
            // setMyLocationMarker drives the camera instead.
            if (map == null) {
                initMapAt(point)
            } else if (!model.isRefreshing) {
                setBitLocationMarker(point)
            }
        }
        itemNameTextView.text = model.displayName
        // Refreshing: the phone overlay is shown and the map marker and wifi-fence marker are
        // hidden, so only the phone position is presented.
        if (model.isRefreshing) {
            SnackbarUtils.show(myLocationMarker1)
            myLocationMarker?.isVisible = false
            wifiFenceMarker.visibility = View.GONE

        } else {
            // The pin overlay is shown only for unnamed devices.
            setBitMarkerVisible(!model.isNamed)
            // A wifi-fenced device that is not nearby shows the fence marker instead of the
            // circle. Every other case shows the circle.
            if (model.isWifiFenced) {
                if (model.isRefreshing || model.isNearby) {
                    fakeCircle.visibility = View.VISIBLE
                    wifiFenceMarker.visibility = View.GONE
                } else {
                    fakeCircle.visibility = View.GONE
                    wifiFenceMarker.visibility = View.VISIBLE
                }
            } else {
                fakeCircle.visibility = View.VISIBLE
                wifiFenceMarker.visibility = View.GONE
            }
            // Both branches hide the overlay. They differ only in whether the map's phone marker
            // stays visible, which it does only while updating.
            if (model.isUpdating) {
                SnackbarUtils.hide(myLocationMarker1)
                myLocationMarker?.isVisible = true
            } else {
                SnackbarUtils.hide(myLocationMarker1)
                myLocationMarker?.isVisible = false
            }
        }
        // The visual setters run before the subscriptions, so collectors start against a fully
        // styled card.
        updateAccuracyCircle(model)
        setBitMarkerImage(model)
        setAvatars(model)
        setBatteryLevel(model)
        setInfoText(model)
        setButtons(model)
        updateBitState(model)
        setDistanceIndicator(model)
        // Every bind cancels the previous collectors and starts new ones on the new model's flows,
        // so at most one collector of each kind runs.
        subscribeToDistanceUpdates()
        subscribeToProgressUpdates()
        setInfoLabel(model)
        // Restarts bitState's refresh-timeout tracking with this model's time history and
        // emergency flag.
        bitState.subscribeToRefreshTimeoutUpdates(model.timeHistory, model.isEmergencyMode)

    }

    /**
     * Returns true when onboarding is in progress, which tells bind to stop. It reads deviceModel,
     * which bind has just set to model, so both refer to the same object here.
     */
    private fun handleOobe(model: TrackingDeviceViewModel): Boolean {
        if (deviceModel?.oobeStatus != AppPreferences.Companion.OobeState.None) {
            SnackbarUtils.show(oobeStatusView)
            oobeStatusView.setStep(model.oobeStatus.value)
            // Because oobeStatus is not None here, updateBitState hides bitState and returns at
            // once.
            updateBitState(model)
            return true
        } else {
            SnackbarUtils.hide(oobeStatusView)
        }
        return false
    }

    /**
     * Emergency mode overrides the status-specific circle background.
     */
    fun updateAccuracyCircle(model: TrackingDeviceViewModel) {
        // Set fake circle color based on device status
        fakeCircle.setBackground(
            ResourcesCompat.getDrawable(
                resources,
                if (model.isEmergencyMode) R.drawable.accuracy_circle_emergency_mode else model.buildDisplayState().circleBackgroundRes,
                null
            )
        )
    }

    /**
     * @return the two values as "h:mm", or as ":mm" when hours is not positive
     */
    private fun formatHoursAndMinutes(hours: Int, minutes: Int): String {
        // Callers pass minutes and seconds, derived as (seconds / 60, seconds % 60). For example,
        // 125 s becomes (2, 5) and is shown as "2:05", and 45 s becomes (0, 45) and is shown as
        // ":45". A negative second value with a first value of 0 or less gives ":00".
        return if (hours <= 0) {
            if (minutes < 0) {
                ":00"
            } else {
                if (minutes < 10) ":0$minutes" else ":$minutes"
            }
        } else {
            if (minutes < 10) "$hours:0$minutes" else "$hours:$minutes"
        }
    }

    /**
     * Hidden during onboarding. Otherwise every bitState attribute, the live button colors and the
     * distance indicator halo come from one display state.
     */
    fun updateBitState(model: TrackingDeviceViewModel) {
        if (model.oobeStatus != AppPreferences.Companion.OobeState.None) {
            SnackbarUtils.hide(bitState)
            return
        }
        SnackbarUtils.show(bitState)
        val state = model.buildDisplayState()
        bitState.thumbVisible = state.isLightable
        bitState.setThumbSpinning(state.isLightable)
        bitState.setButton1Spinning(state.isButton1Spinning)
        // Emergency mode forces a white accent and a gradient background. Other states animate to
        // the state's plain color.
        bitState.setAccentColorResId(if (model.isEmergencyMode) R.color.white else state.accentColorRes)
        bitState.setStatusAnimated(state.isAnimated)

        _liveButton.backgroundTintList =
            ContextCompat.getColorStateList(context, state.circleFillColor)
        _liveButton.strokeColor = ContextCompat.getColorStateList(context, state.markerStrokeColor)

        if (model.isEmergencyMode) {
            bitState.setBackgroundResource(R.drawable.emergency_mode_bit_state_background_gradient)
        } else {
            // Because animateBitStateBackground starts from the current ColorDrawable color, a
            // background left by the emergency gradient makes the next animation start from
            // transparent.
            animateBitStateBackground(
                ContextCompat.getColor(context, state.backgroundColor)
            )
        }

        // The explicit statusBarText takes priority over the resource. If both are null, the !!
        // throws.
        val message: String =
            if (state.statusBarText != null) state.statusBarText!! else context.getString(
                state.statusBarTextResource!!
            )
        bitState.statusText = message
        distanceIndicator.setHaloColor(state.statusColorRes)
    }

    private fun setDistanceIndicator(model: TrackingDeviceViewModel) {
        // The branches are tried in order and the first match wins. `&&` binds tighter than `||`,
        // so this reads as updating OR (ring available AND locating).
        if (model.isUpdating || model.ringAvailable && model.isLocating) {
            distanceIndicator.showFollowMeAlert()
        } else if (model.isDismissed && !model.isRefreshing) {
            distanceIndicator.loadConnectedAvatar(
                model.locationName,
                model.userName
            )
            distanceIndicator.showConnecting()
        } else if (model.isRefreshing && model.isNearby) {
            distanceIndicator.showConnecting()
        } else if (model.isRefreshing) {
            distanceIndicator.showWithYou()
        } else if (!TextUtils.isEmpty(model.deviceName)
            && !model.isRefreshing && !model.isLocating && !model.isUnavailable
        ) {
            distanceIndicator.showConnectedToSomeone()
            distanceIndicator.setConnectedToSomeoneBackgroundAsDrawable(
                context.getDrawable(
                    if (model.isNamed) R.drawable.with_someone_trusted_place_background else R.drawable.with_background
                )
            )
        } else {
            distanceIndicator.showAlone()
        }
    }


    /**
     * The main avatar always comes from the deviceId. The secondary avatar comes from the location
     * and user while refreshing, stale, unavailable or locating, or else from the companion device
     * when one is named. Otherwise the previous secondary avatar stays.
     */
    private fun setAvatars(model: TrackingDeviceViewModel) {
        val userId = model.deviceId
        distanceIndicator.loadMirodorAvatar(userId, model.displayName)
        if (model.isRefreshing || model.isStale || model.isUnavailable || model.isLocating
        ) {
            distanceIndicator.loadConnectedAvatar(model.locationName, model.userName)
        } else if (!TextUtils.isEmpty(model.deviceName) && !model.isRefreshing) {
            distanceIndicator.loadConnectedAvatar(model.deviceNote, model.deviceName)
        }
    }

    /**
     * `batteryLevel` is shown as a battery percentage, and -1 means unknown. Text colors: 0
     * uses the battery_0 color, 1–5 the battery_5 color, 6–10 the battery_10 color, and anything
     * else the default. The level-list icon is restored first, because the unknown case replaces
     * it.
     */
    private fun setBatteryLevel(model: TrackingDeviceViewModel) {
        // Resetting to the level-list comes first because an earlier unknown level may have left
        // the unknown icon in place.
        itemBatteryTextView.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.battery_level_list,
            0,
            0,
            0
        )
        val batteryLevel = model.batteryLevel
        if (batteryLevel == -1) {
            itemBatteryTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_battery_unknown,
                0,
                0,
                0
            )
            itemBatteryTextView.text = ""
        } else {
            itemBatteryTextView.text = "$batteryLevel%"
            var textColor = ContextCompat.getColor(context, R.color.last_seen_text_color)
            if (1 <= batteryLevel && batteryLevel < 6) {
                textColor = ContextCompat.getColor(context, R.color.battery_5_text_color)
            } else if (6 <= batteryLevel && batteryLevel < 11) {
                textColor = ContextCompat.getColor(context, R.color.battery_10_text_color)
            } else if (batteryLevel == 0) {
                textColor = ContextCompat.getColor(context, R.color.battery_0_text_color)
            }
            itemBatteryTextView.setTextColor(textColor)
            // The drawable level selects the level-list item, so level 37 shows whichever entry
            // covers 37. Null slots, such as the top, right and bottom ones here, are skipped.
            for (drawable in itemBatteryTextView.compoundDrawables) {
                drawable?.level = batteryLevel
            }
        }
    }

    /**
     * Places the camera on the device. Unchanged input only re-animates the circle. A first
     * position jumps to zoom 17. A laid-out map then either animates a requested fit, jumps to a
     * first bounds fit, or pans over 300 ms at the current zoom.
     */
    private fun setBitLocationMarker(bitLatLng: LatLng?) {
        val map = googleMap ?: return
        val deviceModel = this.deviceModel ?: return
        // When both the position and the accuracy match the last call, no camera move is needed
        // and only the circle is re-animated to the current zoom.
        if (lastLatLng != null
            && lastLatLng?.longitude == bitLatLng?.longitude
            && lastLatLng?.latitude == bitLatLng?.latitude && deviceModel.accuracy == accuracy
        ) {
            updateCircleForZoom(map.cameraPosition.zoom, true)
            return
        }
        accuracy = deviceModel.accuracy
        // The bounds cover four points computed by DestinationPoints.computeOffset from the
        // accuracy radius at angles 0, 90, 180 and 270, so a fit frames the whole accuracy circle.
        val builder = LatLngBounds.Builder()
        builder.include(DestinationPoints.computeOffset(bitLatLng, accuracy.toDouble(), 0.0))
        builder.include(DestinationPoints.computeOffset(bitLatLng, accuracy.toDouble(), 90.0))
        builder.include(DestinationPoints.computeOffset(bitLatLng, accuracy.toDouble(), 180.0))
        builder.include(DestinationPoints.computeOffset(bitLatLng, accuracy.toDouble(), 270.0))
        val bounds = builder.build()
        val width = mapView.width
        val height = mapView.height
        // The padding is 30% of the map width in pixels. For example, a width of 1080 gives 324 px
        // on each side, so the circle fills only the middle of the view.
        val camOffset = (0.3 * width).toInt()


        if (deviceModel.isNamed) {
            SnackbarUtils.hide(bitMarker)
        } else {
            SnackbarUtils.show(bitMarker)
        }
        // Before any position is known, the camera jumps straight to zoom 17, even on the
        // tracker-id branch below.
        if (lastLatLng == null && bitLatLng != null) {
            val zoomLevel = (17.0f)
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(bitLatLng, zoomLevel)
            map.moveCamera(cameraUpdate)
        }
        // Trackers with either of these two ids skip fitting and the circle update. They only
        // animate to zoom 14 when named, or zoom 5 when not.
        if (deviceModel.trackerId != "SANTA-TRACKER-DEV" && deviceModel.trackerId != "SANTA-TRACKER") {
            // A map view that is not yet laid out reports zero size, so the size-based bounds fit
            // is skipped and the camera is centered at zoom 17 instead.
            if (width == 0 || height == 0) {
                if (bitLatLng != null) {
                    val zoomLevel = (17.0f);
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(bitLatLng, zoomLevel)
                    map.moveCamera(cameraUpdate)
                }
                updateCircleForZoom(map.cameraPosition.zoom, true)
            } else {
                try {
                    // A requested fit animates the bounds and rescales the circle when it
                    // finishes, because the zoom is only final then. The very first fit jumps
                    // without animation. Later positions pan over 300 ms at the current zoom.
                    if (pendingCameraFit) {
                        val update = CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            width,
                            height,
                            camOffset
                        )
                        map.animateCamera(
                            update,
                            object : GoogleMap.CancelableCallback {
                                override fun onFinish() {
                                    updateCircleForZoom(map.cameraPosition.zoom, true)
                                }

                                override fun onCancel() {}
                            })
                        pendingCameraFit = false
                    } else if (firstCameraMove) {
                        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height,camOffset))
                        updateCircleForZoom(map.cameraPosition.zoom, false)
                        firstCameraMove = false
                    } else {
                        updateCircleForZoom(map.cameraPosition.zoom, true)
                        bitLatLng?.let { point ->
                            val update = CameraUpdateFactory.newLatLng(point)
                            map.animateCamera(update, 300, null)
                        }
                    }
                } catch (e: Exception) {
                    Logger.appLogger.debug(e)
                    if (bitLatLng != null) {
                        val zoomLevel = (17.0f)
                        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(bitLatLng, zoomLevel)
                        map.moveCamera(cameraUpdate)
                    }
                    updateCircleForZoom(map.cameraPosition.zoom, true)
                }
            }
            // Stored after the camera work, so the next call's unchanged-position shortcut
            // compares against this point.
            lastLatLng = bitLatLng
        } else {
            bitLatLng?.let { point ->
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, if (deviceModel.isNamed) 14F else 5F))
            }
            lastLatLng = bitLatLng

        }

    }

    /**
     * Emergency mode overrides the state's pin image.
     */
    private fun setBitMarkerImage(model: TrackingDeviceViewModel) {
        bitMarker.setImageResource(
            if (model.isEmergencyMode) R.drawable.pin_marker_emergency_mode else model.buildDisplayState().pinResId
        )
    }

    private fun setBitMarkerVisible(visible: Boolean) {
        bitMarker.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The width is updated only during a refresh. Values arriving from speedHistory at other times
     * are dropped.
     */
    private fun setDistance(distance: Double) {
        if (deviceModel?.isRefreshing == true) {
            distanceIndicator.setIndicatorWidth(distance)
        }
    }

    /**
     * Rebuilds the chip only for a new label object. A null label hides the chip. The text color
     * and icon tint come from the display state, and the background uses the label's own color
     * when it has one, else the status color.
     */
    private fun setInfoLabel(model: TrackingDeviceViewModel) {
        if (model.deviceInfo === lastInfoLabel) return
        lastInfoLabel = model.deviceInfo
        val labelDetails = model.deviceInfo
        if (labelDetails == null) SnackbarUtils.hideView(infoChip) else {
            infoChip.text = context.getString(labelDetails.title)
            infoChip.setTextColor(
                ContextCompat.getColor(context, model.buildDisplayState().textColor)
            )
            infoChip.chipIconTint =
                ContextCompat.getColorStateList(context, model.buildDisplayState().textColor)
            // A label without iconRes leaves the chip without an icon.
            val iconDrawable = if (labelDetails.iconRes == null) null else
                ContextCompat.getDrawable(context, labelDetails.iconRes!!)
            infoChip.chipIcon = iconDrawable
            infoChip.closeIconTint =
                ContextCompat.getColorStateList(context, model.buildDisplayState().textColor)
            val backgroundColor = if (labelDetails.backgroundColorRes == null) model.buildDisplayState().statusColorRes else
                (labelDetails.backgroundColorRes!!)

            infoChip.setChipBackgroundColor(
                ColorStateList.valueOf(ContextCompat.getColor(context, backgroundColor)
                )
            )
            SnackbarUtils.showView(infoChip)
            // Any running countdown is cancelled before a new one can start, so two countdowns
            // never write to the chip at once.
            infoLabelJob?.cancel()
            // A timeout of 0 shows the title with no countdown.
            if (labelDetails.timeoutMillis != 0L) {
                if (infoLabelJob != null) {
                    infoLabelJob?.cancel()
                }
                infoLabelJob = coroutineScope?.launch(dispatcherProvider.default) {
                    // Counts the label's timeout down on the chip
                    var remainingSeconds = labelDetails.timeoutMillis / 1000L
                    while (remainingSeconds > 0) {
                        val remainingText = formatHoursAndMinutes(
                            (remainingSeconds / 60).toInt(),
                            (remainingSeconds % 60).toInt()
                        )
                        withContext(dispatcherProvider.main) {
                            infoChip.text = context.getString(labelDetails.title) + " " + remainingText
                        }
                        delay(1000L)
                        remainingSeconds--
                    }
                }
            }
        }
    }

    private fun setInfoText(model: TrackingDeviceViewModel) {
        line2TextView.text = model.buildDisplayState().line2Text
        line3TextView.text = model.buildDisplayState().line3Text
        if (model.buildDisplayState() is DeviceStatusInfo.WithYouStatus) {
            // Create the first word with a time stamp color
            val time = SpannableString(" \u2022 ")
            val timeStampColor =
                ContextCompat.getColor(context, R.color.last_seen_text_color)
            time.setSpan(ForegroundColorSpan(timeStampColor), 0, time.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Create the second part of the string with a different color
            val second = SpannableString(model.buildDisplayState().line1Text)
            val titleTextSpan = ContextCompat.getColor(context, R.color.happy_blue)
            second.setSpan(ForegroundColorSpan(titleTextSpan), 0, second.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Combine the word and second part with different colors
            line1TextView.text = time
            // append adds the blue span after the bullet already set as the text, so both spans
            // stay on one line.
            line1TextView.append(second)
        } else {
            line1TextView.text = model.buildDisplayState().line1Text
            line1TextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    model.buildDisplayState().liveModeColorRes
                )
            )
        }

        line2TextView.setTextColor(
            ContextCompat.getColor(
                context,
                model.buildDisplayState().statusBarColorRes
            )
        )
        line3TextView.setTextColor(
            ContextCompat.getColor(
                context,
                model.buildDisplayState().buttonStrokeColorRes
            )
        )
    }

    /**
     * Styles button3 for the light alert and is called only for DARWIN devices from setButtons.
     * Delivered or DisableFailed shows the active light animation. Disabled or ActivationFailed
     * shows a static icon. Loading or Activated shows progress dots. Any other state leaves
     * button3 as it was.
     */
    private fun setLightButton(model: TrackingDeviceViewModel) {
        // Determine custom background color.  If it is a light color then use default color
        val colorInt = ContextCompat.getColor(context, model.buildDisplayState().statusColorRes)
        // Only exact white counts as light. Any other color, however pale, is used as the tint.
        val isLight = colorInt == Color.WHITE
        val lightState = model.lightStatus
        if (lightState is AlertState.Delivered || lightState is AlertState.DisableFailed) {
            button3.backgroundTintList =
                ContextCompat.getColorStateList(
                    context,
                    if (isLight) R.color.status_bar_color_alone else model.buildDisplayState().statusColorRes
                )
            // The stroke is the fill color blended 15% toward black, so each RGB channel is scaled
            // by 0.85. For example, a channel value of 200 becomes 170.
            button3.strokeColor = ColorStateList.valueOf(
                ColorUtils.blendARGB(
                    ContextCompat.getColor(
                        context,
                        if (isLight) R.color.status_bar_color_alone else model.buildDisplayState().statusColorRes
                    ), Color.BLACK, 0.15f
                )
            )
            // An animation that is already running is left alone, so repeated binds do not restart
            // it.
            if (lightAnimation?.isRunning == true) {
                return
            }
            // Whatever animated icon is showing is stopped before it is replaced.
            if (button3.icon is AnimatedVectorDrawableCompat) {
                (button3.icon as AnimatedVectorDrawableCompat).stop()
            }
            loadingAnimation?.unregisterAnimationCallback(loadingCallback)
            lightAnimation?.registerAnimationCallback(lightCallback)
            button3.icon = lightAnimation
            // The animated icon is installed but not started.
            if (jioEnviroment.isEnabled) {
                return
            }
            lightAnimation?.start()
        } else if (lightState is AlertState.Disabled || lightState is AlertState.ActivationFailed) {
            button3TextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.default_text_color
                )
            )
            // The label is restored from the tertiary action, replacing any countdown or progress
            // text.
            button3TextView.setText(model.buildDisplayState().tertiaryAction.label)
            button3.backgroundTintList =
                ContextCompat.getColorStateList(
                    context,
                    R.color.dashboard_button_inactive_color_background
                )
            button3.strokeColor = ContextCompat.getColorStateList(
                context,
                R.color.dashboard_button_inactive_color_border
            )
            if (button3.icon is AnimatedVectorDrawableCompat) {
                (button3.icon as AnimatedVectorDrawableCompat).stop()
            }
            loadingAnimation?.unregisterAnimationCallback(loadingCallback)
            lightAnimation?.unregisterAnimationCallback(lightCallback)
            button3.icon =
                ContextCompat.getDrawable(context, R.drawable.ic_dashboard_light_animation)
        } else if (lightState is AlertState.Loading || lightState is AlertState.Activated) {
            button3TextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.default_text_color
                )
            )
            button3.backgroundTintList =
                ContextCompat.getColorStateList(
                    context,
                    R.color.dashboard_button_inactive_color_background
                )
            button3.strokeColor = ContextCompat.getColorStateList(
                context,
                R.color.dashboard_button_inactive_color_border
            )
            button3TextView.text =
                context.getString(R.string.button_progress)
            // If the loading dots are already running, the button keeps them and nothing is
            // restarted.
            if (loadingAnimation?.isRunning == true) {
                Logger.appLogger.log("Preventing reanimation of loading...")
                return
            }
            if (button3.icon is AnimatedVectorDrawableCompat) {
                (button3.icon as AnimatedVectorDrawableCompat).stop()
            }
            loadingAnimation?.registerAnimationCallback(loadingCallback)
            lightAnimation?.unregisterAnimationCallback(lightCallback)
            button3.icon = loadingAnimation
            if (jioEnviroment.isEnabled) {
                return
            }
            loadingAnimation?.start()
        }
    }

    /**
     * Acts only on a real change between GONE and VISIBLE. An INVISIBLE placeholder is left
     * untouched. initViews runs before hiding so the placeholder is clean for its next use.
     */
    private fun setPlaceHolderViewVisible(visible: Boolean) {
        if (placeholderView.visibility == GONE && visible) {
            SnackbarUtils.show(placeholderView)
        } else if (placeholderView.visibility == VISIBLE && !visible) {
            placeholderView.initViews()
            SnackbarUtils.hide(placeholderView)
        }
    }

    /**
     * Styles button4 for the ring alert. Its tag and alpha always follow the state. Delivered or
     * DisableFailed animates the ring. Disabled or ActivationFailed shows the static bell. Loading
     * or Activated runs the bell morph. Acknowledged shows ic_bell. Any other state leaves the
     * icon as it was.
     */
    private fun setRingButton(model: TrackingDeviceViewModel) {
        // Determine button enable state
        button4.setTag(R.string.dashboard_feature_tag, model.buildDisplayState().ringAction)
        button4.alpha = if (model.buildDisplayState().isInteractive) 1.0f else 0.3f

        // Determine custom background color.  If it is a light color then use default color
        val colorInt = ContextCompat.getColor(context, model.buildDisplayState().statusColorRes)
        val isLight = colorInt == Color.WHITE
        val ringState = model.ringStatus
        if (ringState is AlertState.Delivered || ringState is AlertState.DisableFailed) {
            button4.backgroundTintList =
                ContextCompat.getColorStateList(
                    context,
                    if (isLight) R.color.status_bar_color_alone else model.buildDisplayState().statusColorRes
                )
            button4.strokeColor = ColorStateList.valueOf(
                ColorUtils.blendARGB(
                    ContextCompat.getColor(
                        context,
                        if (isLight) R.color.status_bar_color_alone else model.buildDisplayState().statusColorRes
                    ), Color.BLACK, 0.15f
                )
            )
            // A running ring animation is kept, so repeated binds do not restart it.
            if (ringAnimation?.isRunning == true) {
                return
            }
            if (button4.icon is AnimatedVectorDrawableCompat) {
                (button4.icon as AnimatedVectorDrawableCompat).stop()
            }
            progressDotsAnimation?.unregisterAnimationCallback(progressDotsCallback)
            bellAnimation?.unregisterAnimationCallback(bellCallback)
            ringAnimation?.registerAnimationCallback(ringCallback)
            button4.icon = ringAnimation
            if (jioEnviroment.isEnabled) {
                return
            }
            ringAnimation?.start()
        } else if (ringState is AlertState.Disabled || ringState is AlertState.ActivationFailed) {
            button4Textview.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.default_text_color
                )
            )
            button4Textview.setText(DashboardFeature.RING_ME.label)
            button4.backgroundTintList =
                ContextCompat.getColorStateList(
                    context,
                    R.color.dashboard_button_inactive_color_background
                )
            button4.strokeColor = ContextCompat.getColorStateList(
                context,
                R.color.dashboard_button_inactive_color_border
            )
            if (button4.icon is AnimatedVectorDrawableCompat) {
                (button4.icon as AnimatedVectorDrawableCompat).stop()
            }
            ringAnimation?.unregisterAnimationCallback(ringCallback)
            progressDotsAnimation?.unregisterAnimationCallback(progressDotsCallback)
            bellAnimation?.unregisterAnimationCallback(bellCallback)
            button4.icon =
                ContextCompat.getDrawable(context, R.drawable.animated_bell_morph)
        } else if (ringState is AlertState.Loading || ringState is AlertState.Activated) {
            button4.backgroundTintList =
                ContextCompat.getColorStateList(
                    context,
                    R.color.dashboard_button_inactive_color_background
                )
            button4.strokeColor = ContextCompat.getColorStateList(
                context,
                R.color.dashboard_button_inactive_color_border
            )
            button4Textview.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.default_text_color
                )
            )
            // The bell morph and the dots animation guard each other. If either is already
            // running, nothing is restarted.
            if (bellAnimation?.isRunning == true) {
                Logger.appLogger.log("Preventing reanimation of loading...")
                return
            } else if (progressDotsAnimation?.isRunning == true) {
                Logger.appLogger.log("Preventing reanimation of loading...")
                return
            }
            if (button4.icon is AnimatedVectorDrawableCompat) {
                (button4.icon as AnimatedVectorDrawableCompat).stop()
            }
            ringAnimation?.unregisterAnimationCallback(ringCallback)
            progressDotsAnimation?.unregisterAnimationCallback(progressDotsCallback)
            bellAnimation?.unregisterAnimationCallback(bellCallback)
            button4Textview.text =
                context.getString(R.string.button_progress)
            // Both callbacks are registered here, although only the bell drawable becomes the
            // icon.
            progressDotsAnimation?.registerAnimationCallback(progressDotsCallback)
            bellAnimation?.registerAnimationCallback(bellCallback)
            button4.icon = bellAnimation
            if (jioEnviroment.isEnabled) {
                return
            }
            bellAnimation?.start()
        } else if (ringState is AlertState.Acknowledged) {
            button4Textview.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.default_text_color
                )
            )
            button4.backgroundTintList =
                ContextCompat.getColorStateList(
                    context,
                    R.color.dashboard_button_inactive_color_background
                )
            button4.strokeColor = ContextCompat.getColorStateList(
                context,
                R.color.dashboard_button_inactive_color_border
            )
            button4Textview.setText(DashboardFeature.RING_ME.label)
            if (button4.icon is AnimatedVectorDrawableCompat) {
                (button4.icon as AnimatedVectorDrawableCompat).stop()
            }
            ringAnimation?.unregisterAnimationCallback(ringCallback)
            progressDotsAnimation?.unregisterAnimationCallback(progressDotsCallback)
            bellAnimation?.unregisterAnimationCallback(bellCallback)
            button4.icon =
                ContextCompat.getDrawable(context, R.drawable.ic_bell)
        }
    }

    /**
     * Animates from the current plain background color to the new one over 300 ms. A background
     * that is not a ColorDrawable counts as transparent, and an unchanged color is skipped.
     */
    private fun animateBitStateBackground(newBackgroundColor: Int) {
        colorAnimator?.cancel()
        val oldColor = (bitState.background as? ColorDrawable)?.color ?: Color.TRANSPARENT
        // Don't animate if the colors are the same
        if (oldColor == newBackgroundColor) return

        colorAnimator = ValueAnimator.ofArgb(oldColor, newBackgroundColor)?.apply {
            duration = 300 // Animation duration in milliseconds

            addUpdateListener { valueAnimator ->
                val animatedColor = valueAnimator.animatedValue as Int
                bitState.setBackgroundColor(animatedColor)
            }
            addListener(object : AnimatorListenerAdapter() {})
            addListener(object : AnimatorListenerAdapter() {})
        }
        colorAnimator?.start()
    }

    /**
     * A wifi-fenced device that is neither refreshing nor nearby hides the circle and stops here.
     * Otherwise the circle is resized to twice the radius in pixels. Animated calls always run,
     * while non-animated calls run only when the zoom has changed.
     */
    private fun updateCircleForZoom(z: Float, animated: Boolean) {
        val model = deviceModel
        if (model != null && model.isWifiFenced) {
            if (!model.isRefreshing && !model.isNearby) {
                fakeCircle.visibility = View.GONE
                return
            }
            fakeCircle.visibility = View.VISIBLE
        }
        if (lastZoom != z || animated) {
            lastZoom = z
            val map = googleMap
            if (map != null) {
                val target = map.cameraPosition.target
                // The value returned is the whole radius in pixels at this zoom, not a per-meter
                // rate. Doubling it gives the diameter.
                val lonPixelsPerMeter = computeLonPixels(map, target, accuracy.toDouble())
                val diameter = lonPixelsPerMeter * 2
                if (animated) {
                    // An animated resize starts from the circle's current width, so an interrupted
                    // animation continues smoothly from wherever it stopped.
                    if (fakeCircleAnimator == null) {
                        fakeCircleAnimator =
                            ValueAnimator.ofInt(fakeCircle.width, diameter).apply {
                                addUpdateListener { animator -> updateFakeCircleSize(animator) }
                                duration = 600
                            }
                    } else {
                        fakeCircleAnimator?.cancel()
                        fakeCircleAnimator?.setIntValues(fakeCircle.width, diameter)
                    }
                    fakeCircleAnimator?.start()
                } else {
                    // A direct resize cancels any running animation, so the animation cannot
                    // overwrite the new size afterwards.
                    fakeCircleAnimator?.cancel()
                    val params = fakeCircle.layoutParams
                    params.height = diameter
                    params.width = diameter
                    fakeCircle.layoutParams = params
                }
            }
        }
        SnackbarUtils.show(fakeCircle)
    }

    /**
     * Converts meters to longitude degrees using how many meters 0.5° of longitude spans at this
     * latitude, then projects both points to the screen. For example, at the equator 0.5° is about
     * 55,660 m, so 50 m is about 0.00045°.
     */
    private fun computeLonPixels(map: GoogleMap, point: LatLng, meters: Double): Int {
        val baseLocation = Location("")
        baseLocation.latitude = point.latitude
        baseLocation.longitude = point.longitude
        val offsetLocation = Location("")
        offsetLocation.latitude = point.latitude
        offsetLocation.longitude = point.longitude + 0.5
        val lngMeters = baseLocation.distanceTo(offsetLocation)
        val lngScale = 0.5 / lngMeters
        val lngDeg = meters * lngScale
        val projection = map.projection
        val pixels = projection.toScreenLocation(point)
        val neighbor = projection.toScreenLocation(LatLng(point.latitude, point.longitude + lngDeg))
        // Only the horizontal pixel distance is returned. Both points share one latitude, so the
        // vertical difference is zero.
        return Math.abs(neighbor.x - pixels.x)
    }

    /**
     * Applies the animated diameter to both width and height, so the circle stays round while it
     * animates.
     */
    private fun updateFakeCircleSize(valueAnimator: ValueAnimator) {
        val diameter = (valueAnimator.animatedValue as Int)
        val layoutParams = fakeCircle.layoutParams
        layoutParams.height = diameter
        layoutParams.width = diameter
        fakeCircle.layoutParams = layoutParams
    }

    /**
     * The old collector is cancelled first. A model without speedHistory leaves distanceJob null.
     * Null values in the flow are filtered out before setDistance runs.
     */
    private fun subscribeToDistanceUpdates() {
        cancelDistanceJob()

        distanceJob = deviceModel?.speedHistory?.filterNotNull()
            ?.onEach { distance -> setDistance(distance) }
            ?.launchIn(
                coroutineScope
                    ?: createCoroutineScope()
            )
    }

    private fun subscribeToProgressUpdates() {

        cancelProgressJobs()

        // The indicator color is computed once per subscription from the status color, falling
        // back to the alone color when the status color is pure white.
        val color = ContextCompat.getColor(context, deviceModel?.buildDisplayState()?.statusColorRes
                        ?: R.color.status_bar_color_alone)
        val isLight = color == Color.WHITE

        val indicatorColor = ContextCompat.getColor(
            context,
            if (isLight) R.color.status_bar_color_alone else deviceModel?.buildDisplayState()?.statusColorRes
                ?: R.color.status_bar_color_alone
        )
        button4Progress.setIndicatorColor(indicatorColor)
        progressJob = deviceModel?.ringProgress?.onEach { progress ->
            withContext(dispatcherProvider.main) {
                // Shows the remaining ring time on button 4
                button4Textview.setTextColor(indicatorColor)
                // progress.second is treated as remaining seconds. For example, 75 is shown as
                // "1:15" on button 4 in the indicator color.
                button4Textview.text = formatHoursAndMinutes(progress.second / 60, progress.second % 60)
            }
        }?.launchIn(
            coroutineScope
                    ?: createCoroutineScope()
        )

        // The light countdown follows the same pattern as the ring countdown but writes to button
        // 3's label.
        secondaryProgressJob = deviceModel?.lightProgress?.onEach { progress ->
            withContext(dispatcherProvider.main) {
                // Shows the remaining light time on button 3
                button3TextView.setTextColor(indicatorColor)
                button3TextView.text = formatHoursAndMinutes(progress.second / 60, progress.second % 60)
            }
        }?.launchIn(
            coroutineScope
                    ?: createCoroutineScope()
        )

    }

    /**
     * Setting the field to null after cancelling makes repeated calls harmless.
     */
    private fun cancelDistanceJob() {
        distanceJob?.cancel()
        distanceJob = null
    }

    private fun cancelProgressJobs() {
        progressJob?.cancel()
        secondaryProgressJob?.cancel()
        progressJob = null
        secondaryProgressJob = null
    }

    // endregion

    private fun setPrimaryButton(model: TrackingDeviceViewModel) {
        // The emergency button is shown or hidden purely from the model's flag.
        if (model.showEmergencyButton) {
            SnackbarUtils.show(emergencyModeButton)
        } else {
            SnackbarUtils.hide(emergencyModeButton)
        }
    }

    // region Map Callbacks


    private fun initMapAt(bitLatLng: LatLng) {
        // Resumes the MapView before requesting the map. The callback configures a non-interactive
        // map limited to zoom 5–22, centers it, places the marker or phone overlay, registers the
        // camera listener and applies the night style.
        mapView.onResume()
        mapView.getMapAsync { map ->
            googleMap = map
            map.uiSettings.setAllGesturesEnabled(false)
            map.uiSettings.setZoomControlsEnabled(false)
            map.uiSettings.setMapToolbarEnabled(false)
            map.uiSettings.setIndoorLevelPickerEnabled(false)
            map.setMinZoomPreference(5F)
            map.setMaxZoomPreference(22F);
            // Trackers with the two special ids start at zoom 5. All others start at 17.
            val initialZoom = if ((deviceModel?.trackerId == "SANTA-TRACKER-DEV") || (deviceModel?.trackerId == "SANTA-TRACKER")) 5F else 17F
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(bitLatLng, initialZoom)
            map.moveCamera(cameraUpdate)
            // Setting lastLatLng here means the following setBitLocationMarker does not repeat the
            // zoom-17 jump. Because accuracy is still -1, its shortcut does not apply either.
            lastLatLng = bitLatLng
            // deviceModel is read when the map arrives, not when initMapAt was called, so the
            // callback uses whichever model is current at that time.
            deviceModel?.let { model ->
                if (model.isRefreshing) {
                    SnackbarUtils.show(myLocationMarker1)
                } else {
                    setBitLocationMarker(bitLatLng)
                }
                googleMap?.mapType = model.mode
            }
            map.setOnCameraMoveListener(this@TrackingDeviceView)
            if (AppBuildFlags.isNightMode(context)) {
                map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        context,
                        R.raw.map_style_night
                    )
                )
            }
        }
    }

    // endregion
    // region Map Animations
    private fun animateMarkerTo(
        finalPosition: LatLng,
        latLngInterpolator: LatLngInterpolator,
        updateListener: ValueAnimator.AnimatorUpdateListener?,
        animatorListener: Animator.AnimatorListener?
    ) {
        // Adapts the LatLng interpolator to the animator's evaluator, so each frame computes an
        // intermediate position between the start and the end.
        val latLngTypeEvaluator: TypeEvaluator<LatLng> =
            TypeEvaluator { fraction, startValue, endValue -> latLngInterpolator.interpolate(fraction, startValue, endValue)
            }
        // Property.of finds the Marker's getPosition and setPosition by name, so the animator can
        // move the marker each frame.
        val property: Property<Marker, LatLng> = Property.of(Marker::class.java, LatLng::class.java, "position")
        markerAnimator?.cancel()
        // Starts from the marker's current position and ends at finalPosition over 700 ms. Any
        // previous animation is cancelled first, so only the newest target is used.
        markerAnimator =
            ObjectAnimator.ofObject(myLocationMarker, property, latLngTypeEvaluator, finalPosition)
        updateListener?.let { markerAnimator?.addUpdateListener(updateListener) }
        animatorListener?.let { markerAnimator?.addListener(animatorListener) }
        markerAnimator?.duration = 700
        markerAnimator?.start()
    }

    // endregion
    // region Click Listeners
    private fun setupClickListeners() {

        // Each button keeps its DashboardFeature as a tag under key R.string.dashboard_feature_tag
        button1Container.setOnClickListener {
            // Each container forwards taps to its button only while that button is visible, so the
            // whole container acts as the button's hit area.
            if (button1.visibility== VISIBLE) {
                button1.performClick()
            }
        }
        button1.setOnClickListener {
            // Publishes the tag as stored. A button with no tag publishes null.
            buttonFeatureLiveData.value = button1.getTag(R.string.dashboard_feature_tag) as DashboardFeature?
        }

        button2Container.setOnClickListener {
            if (button2.visibility== VISIBLE) {
                button2.performClick()
            }
        }
        button2.setOnClickListener {
            buttonFeatureLiveData.value = button2.getTag(R.string.dashboard_feature_tag) as DashboardFeature?
        }

        button3Container.setOnClickListener {
            if (button3.visibility== VISIBLE) {
                button3.performClick()
            }
        }
        button3.setOnClickListener {
            buttonFeatureLiveData.value = button3.getTag(R.string.dashboard_feature_tag) as DashboardFeature?
        }

        button4Container.setOnClickListener {
            if (button4.visibility== VISIBLE) {
                button4.performClick()
            }
        }
        button4.setOnClickListener {
            buttonFeatureLiveData.value = button4.getTag(R.string.dashboard_feature_tag) as DashboardFeature?
        }

        centerButtonContainer.setOnClickListener {
            if (centerButton.visibility== VISIBLE) {
                centerButton.performClick()
            }
        }
        centerButton.setOnClickListener {
            buttonFeatureLiveData.value = centerButton.getTag(R.string.dashboard_feature_tag) as DashboardFeature?
        }

        // The zoom buttons zoom by one level around lastLatLng over 300 ms. The map's zoom
        // preferences keep the result within 5–22.
        mapZoomInButton.setOnClickListener {
            googleMap?.let { gMap ->
                val cameraPosition = gMap.cameraPosition
                val currentZoom = cameraPosition.zoom
                lastLatLng?.let { point ->
                    gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, currentZoom + 1), 300, null)
                }
            }
        }

        mapZoomOutButton.setOnClickListener {
            googleMap?.let { gMap ->
                val cameraPosition = gMap.cameraPosition
                val currentZoom = cameraPosition.zoom
                lastLatLng?.let { point ->
                    gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, currentZoom - 1), 300, null)
                }
            }
        }

    }

    // endregion

    fun setButtons(model: TrackingDeviceViewModel) {
        // A collapsible state shows the two side buttons and hides the center one, and a
        // non-collapsible state does the reverse. Using INVISIBLE rather than GONE keeps the
        // layout chain stable.
        button2Container.visibility =
            if (!model.buildDisplayState().isCollapsible) View.INVISIBLE else
                View.VISIBLE
        button3Container.visibility =
            if (!model.buildDisplayState().isCollapsible) View.INVISIBLE else
                View.VISIBLE
        centerButton.visibility =
            if (model.buildDisplayState().isCollapsible) View.INVISIBLE else
                View.VISIBLE

        // `deviceType` supplies the horizontal weight of the center container and the chain style
        // of both side containers.
        val centerContainerParams: ConstraintLayout.LayoutParams = centerContainer.layoutParams as ConstraintLayout.LayoutParams
        centerContainerParams.horizontalWeight = model.deviceType.scale
        centerContainer.layoutParams = centerContainerParams
        val lp1: ConstraintLayout.LayoutParams = button2Container.layoutParams as ConstraintLayout.LayoutParams
        lp1.horizontalChainStyle = model.deviceType.level
        button2Container.layoutParams = lp1
        val lp2: ConstraintLayout.LayoutParams = button3Container.layoutParams as ConstraintLayout.LayoutParams
        lp2.horizontalChainStyle = model.deviceType.level
        button3Container.layoutParams = lp2

        // Primary device types show the side labels and hide the center label. The other types
        // blank the side labels. Here only button 2's label is written. Button 3's label comes
        // from setLightButton and the light progress collector.
        if (model.deviceType.primary) {
            centerButtonTextview.visibility = View.INVISIBLE
            button2TextView.visibility = View.VISIBLE
            button3TextView.visibility =  View.VISIBLE

            button2TextView.setText(model.buildDisplayState().secondaryAction.label)
        } else {
            centerButtonTextview.visibility = View.VISIBLE
            button2TextView.visibility =  View.INVISIBLE
            button3TextView.visibility = View.INVISIBLE

            button2TextView.text = ""
            button3TextView.text = ""

        }

        // Button 1
        button1.setTag(R.string.dashboard_feature_tag, model.buildDisplayState().primaryAction)
        button1.setIconResource(model.buildDisplayState().primaryAction.iconRes)
        button1Textview.setText(DashboardFeature.TIMELINE.label)
        button1.alpha =  if (model.buildDisplayState().isExpanded) 1.0f else 0.3f
        // Buttons 2 and 3
        if (model.buildDisplayState().isCollapsible) {
            val state = model.buildDisplayState()
            // In alarm and caution states, button 2 uses the alarm fill, with a stronger variant
            // while updating, and a stroke darkened 15%. All other states use the inactive colors.
            if (state is DeviceStatusInfo.ActiveAlarmStatus
                || state is DeviceStatusInfo.ActiveAlarmAloneStatus
                || state is DeviceStatusInfo.ActiveAlarmWithSomeoneStatus
                || state is DeviceStatusInfo.ActiveAlarmTrustedPlaceStatus
                || state is DeviceStatusInfo.AlarmCautionStatus
                || state is DeviceStatusInfo.AlarmCautionAloneStatus
                || state is DeviceStatusInfo.AlarmCautionWithSomeoneStatus
                || state is DeviceStatusInfo.AlarmCautionTrustedPlaceStatus
                || state is DeviceStatusInfo.AlarmCautionWithYouStatus
                || state is DeviceStatusInfo.AlarmCautionOfflineStatus
            ) {
                val colorInt: Int
                if (model.isUpdating) {
                    colorInt = ContextCompat.getColor(context, R.color.dashboard_button_separation_alarm_active_alarm_state_background_color)
                    button2.backgroundTintList = ContextCompat.getColorStateList(context, R.color.dashboard_button_separation_alarm_active_alarm_state_background_color)

                } else {
                    colorInt = ContextCompat.getColor(context, R.color.dashboard_button_separation_alarm_active_background_color)
                    button2.backgroundTintList = ContextCompat.getColorStateList(context, R.color.dashboard_button_separation_alarm_active_background_color)

                }
                button2.strokeColor = ColorStateList.valueOf(ColorUtils.blendARGB(colorInt, Color.BLACK, 0.15f))
            } else {
                button2.backgroundTintList = ContextCompat.getColorStateList(context, R.color.dashboard_button_inactive_color_background)
                button2.strokeColor = ContextCompat.getColorStateList(context, R.color.dashboard_button_inactive_color_border)
            }
            button2.setTag(R.string.dashboard_feature_tag, model.buildDisplayState().secondaryAction)
            // The caution states use the caution icon. All others use the secondary action's icon.
            button2.setIconResource(
                if (state is DeviceStatusInfo.AlarmCautionStatus
                    || state is DeviceStatusInfo.AlarmCautionAloneStatus
                    || state is DeviceStatusInfo.AlarmCautionWithSomeoneStatus
                    || state is DeviceStatusInfo.AlarmCautionTrustedPlaceStatus
                    || state is DeviceStatusInfo.AlarmCautionWithYouStatus
                    || state is DeviceStatusInfo.AlarmCautionOfflineStatus
                ) R.drawable.ic_caution else model.buildDisplayState().secondaryAction.iconRes
            )

            button2.alpha =  if (model.buildDisplayState().isDismissible) 1.0f else 0.3f

            button3.setTag(R.string.dashboard_feature_tag, model.buildDisplayState().tertiaryAction)
            // For DARWIN devices the icon is left alone, because setLightButton installs its own
            // drawable.
            if (model.deviceType != DeviceModel.DARWIN) {
                button3.setIconResource(model.buildDisplayState().tertiaryAction.iconRes)
            }
            // The center label shows the secondary action in both the collapsible and the
            // non-collapsible layout.
            centerButtonTextview.setText(model.buildDisplayState().secondaryAction.label)
            button3.alpha = if (!model.buildDisplayState().isTertiaryEnabled) 0.3f else 1.0f
            // Only DARWIN devices get the light-alert styling on button 3.
            when (model.deviceType) {
                DeviceModel.DARWIN -> {
                    setLightButton(model)
                }
                else -> {
                }
            }
        } else {
            // Without the side buttons, the center button carries the secondary action and is
            // dimmed unless that action is dismissible.
            centerButton.setTag(R.string.dashboard_feature_tag, model.buildDisplayState().secondaryAction)
            centerButton.setIconResource(model.buildDisplayState().secondaryAction.iconRes)
            centerButtonTextview.setText(model.buildDisplayState().secondaryAction.label)
            centerButton.alpha = if (!model.buildDisplayState().isDismissible) 0.3f else 1.0f
        }
        // The ring button is restyled on every bind, whatever the layout.
        setRingButton(model)
    }


}
