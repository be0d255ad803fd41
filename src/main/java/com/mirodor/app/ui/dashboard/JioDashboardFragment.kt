/*
 * Runs the main tracker screen: a horizontally paged list of device cards, a bottom menu sheet, a
 * top info sheet and an emergency help sheet, all sharing one translucent overlay whose alpha
 * follows whichever sheet is sliding. Data flows in from the activity-scoped dashboard and
 * emergency view models through LiveData observers registered in onViewCreated. Those observers
 * build or refresh the card adapter, expand sheets and navigate. Card events come back through the
 * adapter listener methods, which forward to the view model or to navigation. Deep-link handling
 * depends on the launching intent's authority, and on the device list and the selected device
 * arriving in that order.
 */
package com.mirodor.app.ui.dashboard

import com.google.firebase.inappmessaging.FirebaseInAppMessaging

import analytics.AnalyticsHandler
import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.handlers.location.MyLocationHandler
import com.mirodor.app.ui.AppThemeTokens
import com.mirodor.app.ui.animations.SnowFallAnimation
import com.mirodor.app.ui.common.TrackingDeviceViewModel
import com.mirodor.app.ui.location_timeline.DummyViewModel
import com.mirodor.customviews.DashboardSwipeView
import com.mirodor.customviews.topsheet.TopSheetBehavior
import app.settings.AppBuildFlags
import app.settings.AppPreferences
import helpers.navigateSafe
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DashboardBinding
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import app.auth.AuthHandler
import app.auth.AuthHandler.AuthState
import app.auth.NotificationHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location2.LocationProvider
import app.nav.directions.PairingFragmentDirections
import app.repository.CareTeamRepository
import app.repository.TrackingDeviceRepository
import timber.log.Timber
import app.analytics2.AnalyticsTracker.AnalyticsEvent
import com.mirodor.util.BluetoothPermissions
import com.mirodor.util.LocationUtils
import format.TimeFormatter
import util.UiUtils
import utils.applyInsetsPadding
import utils.visibleIf

/**
 * Acts as the card adapter's listener, so every card action reaches the view model or the
 * navigation graph through the overrides at the end of this class.
 */
@AndroidEntryPoint
class JioDashboardFragment : HiltJioDashboardFragment(R.layout.fragment_jio_dashboard),
    DashboardAdapter.DashboardAdapterListener {

    /**
     * Kept until onDestroy, not onDestroyView, so the inflated layout is reused when the view is
     * recreated; null only before the first onCreateView and after onDestroy.
     */
    private var binding: DashboardBinding? = null
    /**
     * Throws if read while binding is null, so callbacks that can fire after onDestroy check
     * binding first or catch the exception.
     */
    private val requiredBinding: DashboardBinding
        get() = binding!!

    /**
     * Shared with the activity, so the emergency state and help-sheet requests survive this
     * fragment's view being recreated.
     */
    internal val emergencyViewModel: EmergencyModeViewModel by activityViewModels()

    /**
     * Activity-scoped as well; it is also added as a lifecycle observer in onViewCreated and
     * removed in onDestroyView.
     */
    private val jioDashboardViewModel: JioDashboardViewModel by activityViewModels()

    @Inject
    lateinit var trackingDevicesRepository: TrackingDeviceRepository


    @Inject
    lateinit var mUserNotifHandler: NotificationHelper

    @Inject
    lateinit var myLocationHandler: MyLocationHandler

    @Inject
    lateinit var sharedPrefsStorage: AppPreferences

    @Inject
    lateinit var authHandler: AuthHandler

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var mCareTeamRepository: CareTeamRepository


    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var featureFlagHandler: FeatureFlagHandler

    /**
     * Null until the first device list arrives; updateDevices uses that null to decide between
     * building the recycler and updating its list.
     */
    private var dashboardAdapter: DashboardAdapter? = null

    private var bottomSheet: BottomSheetBehavior<*>? = null

    private var topSheet: TopSheetBehavior<*>? = null

    private var helpBottomSheet: BottomSheetBehavior<*>? = null

    /**
     * Drives the shared overlay for the menu sheet: the alpha follows the slide offset, and the
     * overlay is hidden once the sheet settles collapsed. Every state change also re-evaluates
     * whether back presses should be intercepted.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only the collapsed state hides the overlay; an expanded or settling sheet leaves it
            // as onSlide set it.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                requiredBinding.transparency.visibleIf(false)
            }

            updateBackPressCallback()
        }

        // slideOffset runs from 0 when collapsed to 1 when expanded, so it maps directly onto the
        // overlay's alpha; at 0.25 the overlay is a quarter opaque.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            requiredBinding.transparency.alpha = slideOffset

            if (slideOffset > 0f) {
                requiredBinding.transparency.visibleIf(true)
            }
        }
    }

    /**
     * Same overlay handling for the top info sheet, but guarded against a null binding. This
     * callback is never removed in onStop, so it can still fire after the binding is cleared.
     */
    private val topSheetCallback =
        object : TopSheetBehavior.TopSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (binding == null) {
                    return
                }

                requiredBinding.transparency.alpha = slideOffset

                if (slideOffset > 0f) {
                    requiredBinding.transparency.visibleIf(true)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (binding == null) {
                    return
                }

                // Unlike the menu sheet, the overlay visibility is set on every state change:
                // shown for any state other than collapsed, hidden when collapsed.
                requiredBinding.transparency.visibleIf(
                    newState != BottomSheetBehavior.STATE_COLLAPSED
                )
                updateBackPressCallback()
            }
        }

    /**
     * Help sheet variant: besides hiding the overlay on collapse it tells the emergency view model
     * the sheet closed. It does not touch the back-press callback.
     */
    private val helpSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                requiredBinding.transparency.visibleIf(false)
                emergencyViewModel.onHelpSheetCollapsed()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            requiredBinding.transparency.alpha = slideOffset

            if (slideOffset > 0f) {
                requiredBinding.transparency.visibleIf(true)
            }
        }
    }

    /**
     * Starts disabled and is enabled only while the menu or top sheet is expanded (see
     * updateBackPressCallback). The else branch sends the whole task to the background instead of
     * popping the dashboard.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            when {
                // The menu sheet is collapsed first; the top sheet is collapsed only when the menu
                // sheet is not expanded, so one press closes one sheet.
                bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED -> bottomSheet?.state =
                    BottomSheetBehavior.STATE_COLLAPSED
                topSheet?.state == BottomSheetBehavior.STATE_EXPANDED -> topSheet?.state =
                    BottomSheetBehavior.STATE_COLLAPSED
                else -> activity?.moveTaskToBack(true)
            }
        }
    }

    /**
     * Created lazily by updateSnowFall the first time one of its listed device ids is located.
     */
    private var snowFallAnimation: SnowFallAnimation? = null

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation and inset padding happen once per binding; on later view recreations the
        // existing layout is returned with its paddings already applied.
        if (binding == null) {
            binding = DashboardBinding.inflate(
                layoutInflater, container, false
            )


            with(requiredBinding.dashboardRecyclerView) {
                applyInsetsPadding(top = true)
            }

            with(requiredBinding.root) {
                applyInsetsPadding(bottom = true)
            }
        }

        // Clearing the compose host before setContent drops any composition left from a previous
        // view lifecycle, since the binding is reused. The disposal strategy ties the new
        // composition to the current view lifecycle.
        requiredBinding.emergencyStatusComposeView.removeAllViews()
        requiredBinding.emergencyStatusComposeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                MaterialTheme(
                    colors = if (AppBuildFlags.isDarkTheme(requireContext())) AppThemeTokens.INSTANCE.darkColorScheme else AppThemeTokens.INSTANCE.lightColorScheme
                ) {
                    EmergencyModeContentLambda(this@JioDashboardFragment)
                }
            }
        }

        // Sheet behaviours are looked up again on every view creation and replace the previous
        // references; the menu and help sheets may also be hidden completely.
        bottomSheet =
            BottomSheetBehavior.from(requiredBinding.menuLayout.bottomSheetCardview)
        bottomSheet?.isHideable = true

        helpBottomSheet = BottomSheetBehavior.from(requiredBinding.emergencyModeBottomSheet)
        helpBottomSheet?.isHideable = true

        topSheet = TopSheetBehavior.from(requiredBinding.topSheet)

        bindClickListeners()

        // deepLinked is decided once per fragment instance, on the first onCreateView only, so the
        // launch analytics event below is logged at most once per instance.
        if (deepLinked == null) {
            // Only the "dashboard" authority counts as deep-linked here; a "livemode" intent
            // leaves isDeepLinked false.
            deepLinked = requireActivity().intent.data?.authority == "dashboard"
            Timber.d("deeplinked: $isDeepLinked, authority: ${requireActivity().intent.data?.authority}")
            if (isDeepLinked) {
                // Because isDeepLinked is true only for "dashboard", the "livemode" branch of this
                // when and of the event choice below cannot be reached from this path.
                when (requireActivity().intent.data?.authority) {
                    "dashboard", "livemode" -> {
                        val event =
                            if (requireActivity().intent.data?.authority == "dashboard") AnalyticsEvent.app_launch_dashboard else AnalyticsEvent.app_launch_livemode

                        analyticsHandler.logEvent(
                            event,
                            object : HashMap<String, Any?>() {
                                // Example payload: arguments with deviceId "D1" of a known device
                                // and origin "push" give card_on_map=false, deviceType=<its type>,
                                // origin=push; an unknown or missing device id omits deviceType
                                // and a blank origin omits origin.
                                init {
                                    val deviceId = arguments?.getString("deviceId") ?: ""
                                    put("card_on_map", false)
                                    if (jioDashboardViewModel.hasDevice(deviceId)) {
                                        put(
                                            "deviceType",
                                            jioDashboardViewModel.getDeviceType(deviceId).toString()
                                        )
                                    }

                                    if (!arguments?.getString("origin")
                                            .isNullOrBlank()
                                    ) put("origin", arguments?.getString("origin")!!)
                                }
                            }
                        )
                    }
                }
            }
        }

        return requiredBinding.root
    }

    /**
     * A zero nextAnim means the navigation action set no animation, so the default handling
     * applies and no listener is attached.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (nextAnim == 0) {
            return super.onCreateAnimation(transit, enter, nextAnim)
        }

        val animation = AnimationUtils.loadAnimation(context, nextAnim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The animation can start after onDestroy has cleared the binding; the exception
                // is caught so the transition still runs.
                try {
                    requiredBinding.transparency.visibleIf(false)
                } catch (e: NullPointerException) {
                    Timber.d("binding was null")
                }

                // Entering collapses the menu sheet at the start and exiting collapses it at the
                // end, so the dashboard never appears or disappears with the menu open.
                if (enter) {
                    bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (!enter) {
                    bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        return animation
    }

    /**
     * Runs after every device list emission. It selects the device named in the arguments, and
     * clears the arguments only for a "dashboard" launch so later emissions do not select it
     * again. "livemode" arguments are kept until handleLiveModeDeepLink or the selected-device
     * observer clears them.
     */
    private fun handleDeepLinkArgs() {
        if (!arguments?.getString("deviceId").isNullOrBlank()) {
            setDeviceIdFromArgs(arguments?.getString("deviceId")!!)
        }

        if (requireActivity().intent.data?.authority == "dashboard") {
            arguments?.clear()
        }
    }

    /**
     * Reloads the devices, waits for that load to finish, then starts live mode on the main
     * dispatcher for the selected device. The arguments are cleared immediately after launching,
     * so a second device emission does not select the device and start live mode again.
     */
    private fun handleLiveModeDeepLink(deviceId: String) {
        if (requireActivity().intent.data?.authority == "livemode") {
            var liveModeJob: Job? = null

            val waitJob = viewLifecycleOwner.lifecycleScope.launch {
                liveModeJob?.join()
            }

            liveModeJob = viewLifecycleOwner.lifecycleScope.launch {
                // loadDevices can return null, in which case join is skipped and live mode starts
                // at once.
                jioDashboardViewModel.loadDevices(true)?.join()
                waitJob.cancel()
                withContext(dispatcherProvider.main()) {
                    jioDashboardViewModel.startLiveMode(deviceId)
                }
            }

            arguments?.clear()
        }
    }

    /**
     * Builds a fresh adapter around the given devices and attaches it, together with a horizontal
     * layout, a dot indicator and page snapping. Called on the first device list and again after a
     * configuration change.
     */
    private fun setupRecycler(devices: List<TrackingDeviceViewModel>) {
        val recyclerView = requiredBinding.dashboardRecyclerView

        dashboardAdapter = DashboardAdapter(
            mList = devices,
            mListener = this,
            mContext = requireActivity(),
            mRecyclerView = recyclerView,
            mDashboardView = requiredBinding.dashboardSwipeView,
            userNotifHandler = mUserNotifHandler,
            careTeamRepository = mCareTeamRepository,
            analyticsHandler = analyticsHandler,
            dispatcherProvider = dispatcherProvider,
            adapterScope = lifecycleScope
        )
        // PREVENT_WHEN_EMPTY delays restoring the saved scroll position until the adapter has
        // items, so restoring onto an empty list cannot drop it.
        dashboardAdapter!!.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requiredBinding.dashboardRecyclerView.layoutManager = linearLayoutManager

        requiredBinding.dashboardRecyclerView.adapter = dashboardAdapter

        requiredBinding.dashboardRecyclerView.setHasFixedSize(true)

        (Resources.getSystem().displayMetrics.density).let { dpi ->
            val activeColor =
                ContextCompat.getColor(requireContext(), R.color.dashboard_recycler_dots_active_color)
            val inactiveColor = ContextCompat.getColor(
                requireContext(), R.color.dashboard_recycler_dots_inactive_color
            )
            requiredBinding.dashboardRecyclerView.addItemDecoration(
                DotIndicatorDecoration(
                    (5 * dpi).toInt(),
                    (5 * dpi).toInt(),
                    (56 * dpi).toInt(),
                    activeColor,
                    inactiveColor,
                )
            )
        }

        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling listener,
        // which it does after an earlier setup, so the listener is cleared first.
        requiredBinding.dashboardRecyclerView.onFlingListener = null
        PagerSnapHelper().attachToRecyclerView(requiredBinding.dashboardRecyclerView)

        // Passes the last known user location so the new adapter can show its selection without
        // waiting for a location update.
        dashboardAdapter?.submitSelection(myLocationHandler.lastLocation())
    }

    /**
     * Wires the menu buttons and the help-sheet LiveData. Because this runs from onCreateView, the
     * observers use viewLifecycleOwner and are dropped with the view.
     */
    private fun bindClickListeners() {
        requiredBinding.infoSheetCloseButton.setOnClickListener {
            onCollapseMenuClick(it)
        }

        // Each emission flips the help sheet: collapsed becomes expanded, and any other state,
        // including hidden, becomes collapsed.
        emergencyViewModel.toggleHelpSheet.observe(viewLifecycleOwner) {
            helpBottomSheet?.state =
                if (helpBottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    BottomSheetBehavior.STATE_EXPANDED
                } else {
                    BottomSheetBehavior.STATE_COLLAPSED
                }
        }

        // Only a true value on a collapsed sheet expands it; a hidden sheet or a false value is
        // left unchanged.
        emergencyViewModel.openHelpSheet.observe(viewLifecycleOwner) {
            if (it && helpBottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                helpBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        requiredBinding.menuLayout.openMenuButtonContainer.setOnClickListener {
            onMenuButtonClicked(it)
        }

        requiredBinding.menuLayout.feedbackButtonContainer.setOnClickListener {
            onHelpCenterClicked(it)
        }

        requiredBinding.menuLayout.closeButtonContainer.setOnClickListener {
            onSettingsClickedCollapse(it)
        }

        requiredBinding.menuLayout.mirodorAccounts.setOnClickListener {
            onAccountClick(it)
        }
        requiredBinding.menuLayout.watcherMirodorAccounts.setOnClickListener {
            onProfileClick(it)
        }

        requiredBinding.menuLayout.watcherNotification.setOnClickListener {
            onNotificationsMenuClick(it)
        }

        requiredBinding.menuLayout.galriVik.setOnClickListener {
            onTrustedPlaceClicked(it)
        }

        requiredBinding.menuLayout.careTeam.setOnClickListener {
            onCareTeamClicked(it)
        }

        requiredBinding.menuLayout.settings.setOnClickListener {
            onSettingsClicked(it)
        }

        requiredBinding.menuLayout.notification.setOnClickListener {
            onNotificationsClicked(it)
        }

        requiredBinding.menuLayout.survey.setOnClickListener {
            onSurveyClicked(it)
        }
    }

    private fun onSettingsClickedCollapse(view: View) {
        collapseBottomSheet()
    }

    /**
     * Sheet callbacks are attached only while the fragment is started, so slides and state changes
     * while stopped do not touch the overlay or the back-press state.
     */
    override fun onStart() {
        super.onStart()
        bottomSheet?.addBottomSheetCallback(bottomSheetCallback)
        topSheet?.addCallback(topSheetCallback)
        helpBottomSheet?.addBottomSheetCallback(helpSheetCallback)

        dashboardAdapter?.onStart()
    }

    /**
     * The menu sheet is collapsed on stop before its callback is removed, so the collapse still
     * resets the overlay and the back-press callback. The top sheet callback stays attached.
     */
    override fun onStop() {
        super.onStop()

        dashboardAdapter?.onStop()

        collapseBottomSheet()

        bottomSheet?.removeBottomSheetCallback(bottomSheetCallback)

        helpBottomSheet?.removeBottomSheetCallback(helpSheetCallback)
    }

    private fun onCollapseMenuClick(it: View) {
        topSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * The analytics event is logged only when an expanded menu is being closed, not when it is
     * opened.
     */
    private fun onMenuButtonClicked(view: View) {
        if (bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
            analyticsHandler.logEvent(AnalyticsEvent.app_menu, object : HashMap<String, Any?>() {})
        } else {
            bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * This button acts as a close button while the menu sheet is open; only with the menu
     * collapsed does it open the help centre and log the event.
     */
    private fun onHelpCenterClicked(view: View) {
        if (bottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            findNavController().navigateSafe(JioDashboardFragmentDirections.toHelpCenterWebView())
            analyticsHandler.logEvent(AnalyticsEvent.app_help_center_open, object : HashMap<String, Any?>() {})
        }
        else {
            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun onAccountClick(view: View) {
        analyticsHandler.logEvent(AnalyticsEvent.app_menu_account, object : HashMap<String, Any?>() {})
        findNavController().apply {
            navigateSafe(JioDashboardFragmentDirections.toMirodorProfile())
        }
    }

    /**
     * Same destination and event as onAccountClick, reached from the watcher-only menu.
     */
    private fun onProfileClick(view: View) {
        analyticsHandler.logEvent(AnalyticsEvent.app_menu_account, object : HashMap<String, Any?>() {})
        findNavController().apply {
            navigateSafe(JioDashboardFragmentDirections.toMirodorProfile())
        }
    }

    /**
     * onNotificationsMenuClick and onNotificationsClicked log the same event and open the same
     * screen; one is wired to the watcher menu, the other to the admin menu.
     */
    private fun onNotificationsMenuClick(view: View) {
        analyticsHandler.logEvent(AnalyticsEvent.app_menu_notifications, object : HashMap<String, Any?>() {})
        findNavController().apply {
            navigateSafe(JioDashboardFragmentDirections.toTrustedPlaceNotifications())
        }
    }

    private fun onSettingsClicked(view: View) {
        analyticsHandler.logEvent(AnalyticsEvent.app_menu_settings, object : HashMap<String, Any?>() {})
        findNavController().apply {
            navigateSafe(JioDashboardFragmentDirections.toSettings())
        }
    }

    private fun onNotificationsClicked(view: View) {
        analyticsHandler.logEvent(AnalyticsEvent.app_menu_notifications, object : HashMap<String, Any?>() {})
        findNavController().apply {
            navigateSafe(JioDashboardFragmentDirections.toTrustedPlaceNotifications())
        }
    }

    private fun onSurveyClicked(view: View) {
        findNavController().navigateSafe(PairingFragmentDirections.actionGlobalSurvey())
    }


    /**
     * Uses plain navigate with a global action id rather than navigateSafe, unlike most menu
     * entries.
     */
    private fun onTrustedPlaceClicked(view: View) {
        analyticsHandler.logEvent(AnalyticsEvent.app_menu_trusted_place, object : HashMap<String, Any?>() {})
        findNavController().navigate(R.id.action_global_trusted_place_manage)
    }

    private fun onCareTeamClicked(view: View) {
        analyticsHandler.logEvent(AnalyticsEvent.app_menu_care_team, object : HashMap<String, Any?>() {})
        findNavController().navigate(R.id.action_global_care_team_manage)
    }

    /**
     * Only an expanded sheet is collapsed; a hidden or settling sheet is left as it is.
     */
    private fun collapseBottomSheet() {
        if (bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * The view model is removed as an observer here because onViewCreated adds it again on the
     * next view creation.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        lifecycle.removeObserver(jioDashboardViewModel)

        dashboardAdapter?.onDestroyView()
    }

    /**
     * The adapter is released and detached before the binding is cleared, so nothing in the
     * recycler still points at the adapter afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()

        lifecycle.removeObserver(myLocationHandler)
        dashboardAdapter?.release()

        binding?.apply {
            dashboardRecyclerView.adapter = null
            binding = null
        }
        dashboardAdapter = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        dashboardAdapter?.onLowMemory()
    }

    /**
     * Lets the adapter add its own state to the bundle after the fragment's state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        dashboardAdapter?.onSaveInstanceState(outState)
    }

    /**
     * resumedState is shared by every instance through the companion object, so any other reader
     * sees false from here until the next onResume.
     */
    override fun onPause() {
        super.onPause()

        dashboardAdapter?.onPause()
        resumedState.value = false
    }

    /**
     * The current auth state is applied again on each resume, so screens the auth state requires
     * are opened even when the LiveData did not change while paused. Feature flags are refreshed
     * each time as well.
     */
    override fun onResume() {
        super.onResume()

        resumedState.value = true

        authHandler.authState.value?.let { handleAuthState(it) }
        dashboardAdapter?.onResume()
        featureFlagHandler.refreshFlags(false)
    }

    /**
     * The adapter is discarded and rebuilt from the last device list, but only while a view
     * exists. With no view yet, the next device emission builds it through updateDevices.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding?.dashboardRecyclerView?.adapter = null
        dashboardAdapter?.release()
        dashboardAdapter = null
        jioDashboardViewModel.devices.value?.let { if (view != null) setupRecycler(it) }
    }

    /**
     * Registers every observer against the view lifecycle, so each view creation installs a fresh
     * set and the old ones end with the old view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In-app messages are allowed again whenever the dashboard view is created.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false)
        Timber.d("onViewCreated")

        // The location handler is added per view creation but removed only in onDestroy.
        lifecycle.addObserver(myLocationHandler)

        lifecycle.addObserver(jioDashboardViewModel)

        // Fills and expands the top info sheet. The text colour is chosen for contrast: white on a
        // background judged dark, black otherwise. The timestamp and duration variants insert a
        // formatted time into the description's format string; other variants use the description
        // as is.
        jioDashboardViewModel.infoSheetContent.observe(viewLifecycleOwner) {
            val color = ContextCompat.getColor(requireContext(), it.backgroundColor).let { background ->
                if (UiUtils.isDarkColor(background)) {
                    Color.WHITE
                } else {
                    Color.BLACK
                }
            }

            val text = when (it) {
                is InfoSheetContent.WithTimestamp -> String.format(
                    getString(it.description),
                    TimeFormatter.format(requireContext(), it.value)
                )
                is InfoSheetContent.WithDuration -> String.format(
                    getString(it.description),
                    TimeFormatter.format(requireContext(), it.value)
                )
                else -> getString(it.description)
            }

            binding!!.infoTextView.text = text
            binding!!.infoTitle.text = getString(it.title)
            binding!!.infoTextView.setTextColor(color)
            binding!!.infoTitle.setTextColor(color)
            binding!!.infoSheetCloseButton.imageTintList = ColorStateList.valueOf(
                color
            )
            binding!!.topSheet.setBackgroundColor(
                ContextCompat.getColor(requireContext(), it.backgroundColor)
            )
            topSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Each device list first updates or builds the cards, then applies deep-link arguments.
        // That order lets the selected-device observer find the deep-linked device among the
        // cards.
        jioDashboardViewModel.devices.observe(viewLifecycleOwner) { devices ->
            updateDevices(devices)

            handleDeepLinkArgs()
        }


        // A non-blank id scrolls to that card when the adapter holds it. Otherwise a dialog is
        // shown for "dashboard" and "livemode" launches. The selection is then reset to "" so the
        // same id can be selected again; blank values are ignored.
        jioDashboardViewModel.selectedDevice.observe(viewLifecycleOwner) { deviceSelected ->
            if (!deviceSelected.isNullOrBlank()) {
                val index = dashboardAdapter?.indexOf(deviceSelected) ?: -1

                if (index > -1) {
                    binding!!.dashboardRecyclerView.scrollToPosition(index)
                    handleLiveModeDeepLink(deviceSelected)
                } else {
                    // isDeepLinked is true only for "dashboard", so this pair of branches shows
                    // the dialog when the authority is "livemode" (first branch) or "dashboard"
                    // (second branch).
                    if (!isDeepLinked) {
                        if (requireActivity().intent.data?.authority == "livemode") {
                            showLocationPermissionDialog()
                        }
                    } else {
                        showLocationPermissionDialog()
                    }

                    if (requireActivity().intent.data?.authority == "livemode") {
                        arguments?.clear()
                    }
                }

                // Resetting to "" re-triggers this observer, which then does nothing because the
                // id is blank.
                jioDashboardViewModel.selectDevice("")
            }
        }

        jioDashboardViewModel.userImageUrl.observe(viewLifecycleOwner) {
            UiUtils.loadProfileImage(context, it, binding!!.menuLayout.userAccountImageView, it)
        }

        // The wifi health screen opens only when the device has a Bluetooth adapter that is
        // switched off and the view model reports wifi as invalid.
        jioDashboardViewModel.wifiInvalid.observe(viewLifecycleOwner) {
            val bluetoothAdapter =
                (context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled) {
                if (it) {
                    showWifiInvalid()
                }
            }
        }

        jioDashboardViewModel.showSurvey.observe(viewLifecycleOwner) {
            binding!!.menuBadgeTextView.visibleIf(it)
            binding!!.menuLayout.surveyContainer.visibleIf(it)
        }

        jioDashboardViewModel.surveyText.observe(viewLifecycleOwner) {
            binding!!.menuLayout.survey.text = it
        }

        // The pair holds the device id and whether the request came from a deep link. A
        // deep-linked live mode replaces the dashboard on the back stack, popping it inclusively
        // with custom animations. Otherwise the dashboard stays underneath.
        jioDashboardViewModel.openLiveMode.observe(viewLifecycleOwner) { deviceAndDeepLink ->
            val action = JioDashboardFragmentDirections.toLiveMode()
            action.setDeviceId(deviceAndDeepLink.first)
            action.setDeepLinked(deviceAndDeepLink.second)

            if (deviceAndDeepLink.second) {
                findNavController().navigateSafe(
                    action,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.jioDashboardFragment, true)
                        .setEnterAnim(R.anim.slide_in_fade_in)
                        .setExitAnim(R.anim.slide_out_fade_out)
                        .setPopEnterAnim(R.anim.slide_in_down_fade_in)
                        .setPopExitAnim(R.anim.slide_out_down_fade_out)
                        .build()
                )
            } else {
                findNavController().navigateSafe(action)
            }
        }

        jioDashboardViewModel.showEmptyList.observe(viewLifecycleOwner) {
            binding!!.emptyListTextView.visibleIf(it)
        }

        jioDashboardViewModel.showProgress.observe(viewLifecycleOwner) {
            binding!!.progressBar.visibleIf(it)
        }

        jioDashboardViewModel.userName.observe(viewLifecycleOwner) {
            binding!!.menuLayout.userName.text = it
        }

        jioDashboardViewModel.userEmail.observe(viewLifecycleOwner) {
            binding!!.menuLayout.userEmail.text = it
        }

        // Any state other than DEACTIVATED raises the swipe view, animated rather than forced.
        emergencyViewModel.emergencyState
            .observe(viewLifecycleOwner) { updateSwipeMargins(it != EmergencyModeViewModel.EmergencyState.DEACTIVATED, false) }

        jioDashboardViewModel.isAdmin.observe(viewLifecycleOwner) {
            binding!!.menuLayout.adminButtonsContainer.visibleIf(it)
            binding!!.menuLayout.watcherButtonsContainer.visibleIf(!it)
        }

        // Collection is scoped to the view, so it ends when the view is destroyed.
        jioDashboardViewModel.locationCheckRequests.onEach {
            checkLocationSettings()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        emergencyViewModel.showHelpSheet.observe(viewLifecycleOwner) {
            helpBottomSheet?.state =
                if (it) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        }

        // Bound to the view lifecycle, so the callback is removed with the view and added again on
        // the next view creation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressedCallback
        )

        // The adapter exists here only if this view is a recreation; on first creation it is still
        // null and this call does nothing.
        dashboardAdapter?.submitSelection(myLocationHandler.lastLocation())

        // Authenticated states, including watcher-only, trigger a device load before any
        // navigation for the state.
        authHandler.authState.observe(viewLifecycleOwner) {
            Timber.d("auth handler changed: $it")

            if (it == AuthState.AUTHENTICATED || it == AuthState.AUTHENTICATED_WATCHER_ONLY) {
                jioDashboardViewModel.loadDevices(false)
            }

            handleAuthState(it)
        }

        // The initial margins are forced with no animation. Unlike the observer above,
        // ACTIVATING_ERROR also counts as not showing the lower area here.
        updateSwipeMargins(
            emergencyViewModel.emergencyState
                .value != EmergencyModeViewModel.EmergencyState.DEACTIVATED && emergencyViewModel.emergencyState
                .value != EmergencyModeViewModel.EmergencyState.ACTIVATING_ERROR, true
        )
    }

    /**
     * Back presses are intercepted only while one of the two sheets is expanded; otherwise the
     * system default applies.
     */
    private fun updateBackPressCallback() {
        backPressedCallback.isEnabled =
            bottomSheet?.state == BottomSheetBehavior.STATE_EXPANDED || topSheet?.state == BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Raises or lowers the card swipe view, the sheet peek heights and the menu margin depending
     * on whether the lower emergency area is showing. Unless forced, it skips work when the margin
     * is already at its target and animates the swipe view over 100 ms.
     */
    private fun updateSwipeMargins(showingLower: Boolean, force: Boolean) {
        val dpi = Resources.getSystem().displayMetrics.density

        // At density 2.0 this skips when the margin is already at least 98 px (49 dp) and the area
        // is to be shown; the animated target is 100 px.
        if (((requiredBinding.dashboardSwipeView.layoutParams as? MarginLayoutParams)?.bottomMargin
                ?: 0) >= (49 * dpi).toInt() && showingLower && !force
        ) {
            return
        }

        // The matching check for hiding: a margin of 1 dp or less counts as already lowered.
        if (((requiredBinding.dashboardSwipeView.layoutParams as? MarginLayoutParams)?.bottomMargin
                ?: 0) <= (1 * dpi).toInt() && !showingLower && !force
        ) {
            return
        }

        val bottom = bottomSheet

        // Showing: help sheet peeks 65 dp and menu sheet 95 dp. Hiding: help sheet peek 0 and menu
        // sheet 40 dp.
        if (showingLower) {
            helpBottomSheet?.setPeekHeight((65 * dpi).toInt(), true)
            bottom?.peekHeight = (95 * dpi).toInt()
        } else {
            helpBottomSheet?.setPeekHeight(0, true)
            bottom?.peekHeight = (40 * dpi).toInt()
        }

        // A new MATCH_PARENT params object replaces the menu container's params, leaving only a
        // bottom margin of 65 dp while showing and 0 otherwise.
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            setMargins(0, 0, 0, if (showingLower) (65 * dpi).toInt() else 0)

            requiredBinding.menuLayout.menuContainer.layoutParams = this
        }

        // Forced updates set the final margin directly; this is used for the initial layout, where
        // the starting margin is unknown.
        if (force) {
            (requiredBinding.dashboardSwipeView.layoutParams as CoordinatorLayout.LayoutParams).apply {
                bottomMargin = if (showingLower) (50 * dpi).toInt() else 0
                requiredBinding.dashboardSwipeView.layoutParams = this
            }
        } else {
            val height = (50 * dpi).toInt()

            // The margin is recomputed from zero on each frame. At density 2.0, halfway through a
            // show gives 50 px and halfway through a hide gives 100 - 50 = 50 px.
            val animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    (binding!!.dashboardSwipeView.layoutParams as CoordinatorLayout.LayoutParams).apply {
                        if (showingLower) {
                            bottomMargin = (height * interpolatedTime).toInt()
                        } else {
                            bottomMargin = height - (height * interpolatedTime).toInt()
                        }

                        binding!!.dashboardSwipeView.layoutParams = this
                    }
                }
            }.apply {
                duration = 100
            }

            requiredBinding.dashboardSwipeView.startAnimation(animation)
        }
    }

    /**
     * Confirming pops the back stack rather than opening settings; the dialog has no negative
     * button.
     */
    private fun showLocationPermissionDialog() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setPositiveButton(R.string.oobe_dialog_confirmation_scan_code) { _, _ ->
                findNavController().popBackStack()
            }
            setTitle(R.string.freeze_reporting_location_permission_settings)
        }.create().show()
    }

    /**
     * Skipped for "livemode" launches. The location prompt is needed when any requirement fails:
     * background location (on Android 10 and later), fine location, GPS on, Bluetooth connect
     * permission, wifi or wifi scanning unless the build does not require wifi, and background
     * location through the Bluetooth helper.
     */
    private fun checkLocationSettings() {
        val intent = requireActivity().intent
        if (intent.data?.authority == "livemode") {
            return
        }

        analyticsHandler.updateUserProperties()

        var hasWifi = false

        val manager: WifiManager =
            requireActivity().application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Wifi counts as available when it is enabled or when scanning stays available with wifi
        // off.
        if (manager.isScanAlwaysAvailable || manager.isWifiEnabled) { // wifi turned off, but scanning always enabled
            Timber.d("Wifi scanning is on")
            hasWifi = true
        }

        // Below API 29 background location is not a separate permission, so that part of the check
        // passes automatically.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                    ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED) && ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            LocationUtils.isGpsEnabled(requireContext()) &&
            BluetoothPermissions.INSTANCE.hasBluetoothConnectPermissions(requireContext()) &&
            (hasWifi || AppBuildFlags.isWifiNotRequired(requireContext())) &&
            BluetoothPermissions.INSTANCE.hasBackgroundLocationPermission(requireContext())
        ) {
            // With every requirement met, the notification with id 1009 is cancelled and no prompt
            // is shown.
            NotificationHelper.cancelNotification(requireContext(), 1009)
            return
        }

        // The user can opt out of the prompt through the stored do-not-remind flag.
        if (!sharedPrefsStorage.isLocationPermissionDoNotRemind()) {
            onLaunchLocationPermissionScreen()
        }
    }

    /**
     * Waits one second before navigating. The coroutine is tied to the fragment lifecycle, not the
     * view lifecycle.
     */
    private fun showWifiInvalid() {
        lifecycleScope.launch(dispatcherProvider.io()) {
            delay(1_000)

            withContext(dispatcherProvider.main()) {
                findNavController().apply {
                    navigate(
                        JioDashboardFragmentDirections.toHomeWifiHealthCheck()
                    )
                }
            }
        }
    }

    /**
     * Waits two seconds before opening the location screen; the delay runs on the io dispatcher
     * and navigation happens on main.
     */
    override fun onLaunchLocationPermissionScreen() {
        lifecycleScope.launch(dispatcherProvider.io()) {
            delay(2_000)
            withContext(dispatcherProvider.main()) {
                findNavController().apply {
                    navigate(JioDashboardFragmentDirections.toLocationFlag(false))
                }
            }
        }
    }

    private fun dismissDialog(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }

    /**
     * Maps each auth state that needs a different screen to its destination. The phone
     * verification and account registration states share the same destination, and any other state
     * leaves the dashboard as it is.
     */
    private fun handleAuthState(authState: AuthState) {
        when (authState) {
            AuthState.UNAUTHENTICATED -> {
                // Replaces the activity-scoped dashboard view model
                ViewModelProvider(requireActivity()).get("JioDashboardViewModel", DummyViewModel::class.java)

                findNavController().apply {
                    navigateSafe(PairingFragmentDirections.actionGlobalLogin())
                }
            }

            AuthState.AUTHENTICATED_NO_DEVICES -> {
                findNavController().apply {
                    navigateSafe(JioDashboardFragmentDirections.toAddRetailMirodor(false))
                }
            }

            AuthState.AUTHENTICATED_NEED_PARENTAL_CONSENT -> {
                findNavController().apply {
                    navigateSafe(JioDashboardFragmentDirections.toDeviceStatusFlag(false))
                }
            }

            AuthState.AUTHENTICATED_NEED_PHONE_VERIFICATION -> {
                findNavController().apply {
                    navigateSafe(JioDashboardFragmentDirections.toAccountRegistration())
                }
            }

            AuthState.AUTHENTICATED_NEED_TO_REGISTER_ACCOUNT -> {
                findNavController().apply {
                    navigateSafe(JioDashboardFragmentDirections.toAccountRegistration())
                }
            }

            else -> {

            }
        }
    }

    private fun dismissDialogAlt(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }

    /**
     * The first list builds the recycler and, if it holds any device, checks location settings
     * once. Later lists only update the existing adapter, so the check does not run again from
     * here.
     */
    private fun updateDevices(devices: List<TrackingDeviceViewModel>) {
        val adapter = dashboardAdapter
        if (adapter == null) {
            setupRecycler(devices)

            if (devices.isNotEmpty()) {
                checkLocationSettings()
            }
        } else {
            adapter.updateList(devices)
        }
    }

    /**
     * Starts the snow animation on the root view for the two listed ids and cancels any running
     * one for every other device.
     */
    private fun updateSnowFall(deviceId: String) {
        if (deviceId == "SANTA-TRACKER-DEV" || deviceId == "SANTA-TRACKER") {
            if (snowFallAnimation == null) {
                snowFallAnimation = SnowFallAnimation(requireContext(), this)
            }

            snowFallAnimation?.start(requiredBinding.root)
        } else {
            snowFallAnimation?.cancel()
        }
    }

    /**
     * The snow update is posted one second later on the root view. A forced locate skips the view
     * model request and only updates the animation.
     */
    override fun onDeviceLocated(deviceID: String, forceLocate: Boolean) {
        requiredBinding.root.postDelayed({
            updateSnowFall(deviceID)
        }, 1_000L)

        if (!forceLocate) {
            jioDashboardViewModel.locateDevice(deviceID)
        }
    }

    override fun onDeviceEnabledChanged(deviceId: String, enabled: Boolean) {
        jioDashboardViewModel.setDeviceEnabled(deviceId, enabled)
    }

    override fun onDeviceUnlinked(deviceId: String) {
        jioDashboardViewModel.unlinkDevice(deviceId)
    }

    override fun onDeviceRemoved(deviceId: String) {
        jioDashboardViewModel.removeDevice(deviceId)
    }

    /**
     * Deactivation that is allowed happens at once; otherwise a confirmation dialog explains it
     * cannot be disabled. Allowed activation opens the help sheet; otherwise an
     * insufficient-battery dialog is shown. Both dialogs only dismiss.
     */
    override fun onEmergencyToggle(enabled: Boolean, deviceId: String) {
        val dialog = if (!enabled) {
            if (emergencyViewModel.canDeactivate(deviceId)) {
                emergencyViewModel.setEmergencyMode(deviceId, false)
                return
            }

            AlertDialog.Builder(
                activity
            ).apply {
                setPositiveButton(R.string.oobe_dialog_confirmation_scan_code) { dialog, id ->
                    dismissDialog(
                        dialog, id
                    )
                }
                setTitle(getString(R.string.emergency_mode_disable_confirmation_title))
                setMessage(getString(R.string.emergency_mode_disable_confirmation_body))
            }
        } else {
            if (emergencyViewModel.canActivate(deviceId)) {
                helpBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
                return
            }

            AlertDialog.Builder(
                activity
            ).apply {
                setPositiveButton(R.string.oobe_dialog_confirmation_scan_code) { dialog, id ->
                    dismissDialogAlt(
                        dialog, id
                    )
                }
                setTitle(getString(R.string.emergency_mode_insufficient_battery_title))
                setMessage(getString(R.string.emergency_mode_insufficient_battery_body))
            }
        }

        dialog.create().show()
    }

    /**
     * Builds a geo URI with the coordinates as query and the encoded address as label, for example
     * geo:1.5,2.5?q=1.5,2.5(A%20B) for address "A B". It is limited to one maps package; if
     * nothing resolves, a message is shown instead. The name parameter is not used.
     */
    private fun openMapsIntent(lat: Double, lon: Double, name: String?, address: String?) {
        val gmmIntentUri = Uri.parse("geo:$lat,$lon?q=$lat,$lon(${Uri.encode(address)})");
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");

        val resolveInfos: List<ResolveInfo> =
            requireActivity().packageManager.queryIntentActivities(mapIntent, 0);
        val cantOpenMaps = resolveInfos.isEmpty()

        // Even a resolved activity can fail to start, so the exception is logged rather than
        // thrown.
        if (!cantOpenMaps) {
            try {
                startActivity(mapIntent)
            } catch (ex: java.lang.Exception) {
                Timber.e(ex)
            }
        } else {
            mUserNotifHandler.showMessage(getString(R.string.no_maps_app))
        }
    }

    override fun onOpenMaps(latitude: Double, longitude: Double, name: String?, address: String?) {
        openMapsIntent(latitude, longitude, name, address)
    }

    /**
     * Opens the system details screen for this app through a package: URI built from the
     * activity's package name.
     */
    override fun onOpenAppSettings() {
        startActivity(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", requireActivity().packageName, null)
        })
    }

    override fun onSetupDevice(deviceId: String?) {
        findNavController().apply {
            navigate(JioDashboardFragmentDirections.toDeviceDetails(deviceId))
        }
    }

    /**
     * Logs the timeline event and opens the location history for the device; the time arguments
     * are not passed on.
     */
    override fun onShowTimeline(
        deviceId: String,
        hour: Int,
        minute: Int,
        day: Int,
        month: Int
    ) {
        analyticsHandler.logEvent(
            AnalyticsEvent.app_show_timeline,
            object : HashMap<String, Any?>() {}
        )

        findNavController().apply {
            navigateSafe(
                JioDashboardFragmentDirections.toLocationHistory(
                    deviceId
                )
            )
        }
    }

    /**
     * Passes the tapped card's position and size on to the range screen.
     */
    override fun onDeviceHistory(deviceId: String, x: Int, y: Int, width: Int, height: Int) {
        findNavController().apply {
            navigate(
                JioDashboardFragmentDirections.toSetRange(
                    deviceId,
                    x,
                    y,
                    width,
                    height
                )
            )
        }
    }

    override fun onTwinDeviceDialog(deviceId: String) {
        findNavController().apply {
            navigateSafe(JioDashboardFragmentDirections.toMockDarwinDeviceDialog())
        }
    }

    override fun onInfoLabelClick(infoLabel: DashboardInfoLabel, deviceId: String) {
        jioDashboardViewModel.handleInfoLabel(infoLabel, deviceId)
    }

    override fun onDeviceStatusChanged(deviceId: String, enabled: Boolean) {
        jioDashboardViewModel.setDeviceStatus(deviceId, enabled)
    }

    override fun onDeviceSelected(deviceId: String) {
        jioDashboardViewModel.setCurrentDevice(deviceId)
    }


    /**
     * Every swipe item goes to the view model first; the item tagged "LIVE" also logs the
     * live-mode event and starts live mode.
     */
    override fun onSwipeItemSelected(item: DashboardSwipeView.PullMenuItem, deviceId: String) {
        jioDashboardViewModel.handleSwipeItem(item, deviceId)

        if (item.tag === "LIVE") {
            analyticsHandler.logEvent(
                AnalyticsEvent.app_live_mode_on,
                object : HashMap<String, Any?>() {}
            )

            jioDashboardViewModel.startLiveMode(deviceId)
        }
    }

    /**
     * Reloads devices and the care team after any response. On acceptance it fills a missing name
     * or IMEI from the stored device and navigates after 1.5 s. If the device is not stored, it
     * returns without navigating.
     */
    override fun onCareTeamResponseSent(
        hasAcceptedInvite: Boolean,
        deviceId: String?,
        deviceName: String?,
        imei: String?
    ) {
        jioDashboardViewModel.loadDevices(true)
        jioDashboardViewModel.refreshCareTeam()

        if (hasAcceptedInvite) {
            var name = deviceName
            var deviceImei = imei

            if (name == null || deviceImei == null) {
                val entity: TrackingDeviceEntity =
                    trackingDevicesRepository.getDevice(deviceId!!) ?: return
                // Destructuring accessors of the stored entity supply the name and IMEI in that
                // order.
                name = entity.component2()
                deviceImei = entity.component7()
            }

            val action = JioDashboardFragmentDirections.toCareTeamNotificationOobe(
                deviceId!!,
                deviceImei,
                name
            )

            // Launched on the main dispatcher, since navigation must run on the main thread.
            lifecycleScope.launch(dispatcherProvider.main()) {
                delay(1_500)

                findNavController().apply {
                    navigateSafe(action)
                }
            }
        }
    }

    // ---- the card list's events (DashboardAdapterListener), each handed to this fragment's handler of that meaning

    /** The stored device gives the name and IMEI the follow-up screen shows. */
    override fun onCareTeamResponse(accepted: Boolean, deviceId: String, deviceMake: String?, userName: String?) =
        onCareTeamResponseSent(accepted, deviceId, null, null)

    /**
     * The refresh flag is dropped; only the device id reaches the view model.
     */
    override fun onDeviceSelected(newDevice: String, isRefreshing: Boolean) = onDeviceSelected(newDevice)

    /** The card's dialog about a missing Bluetooth permission: confirming opens the app's settings. */
    override fun onConfirmRemove() = onOpenAppSettings()

    /**
     * The light action uses the virtual-device alert request, and the ring action uses the regular
     * one.
     */
    override fun onLightClick(deviceId: String) = jioDashboardViewModel.onRemoteAlertRequestedForVirtual(deviceId)

    override fun onRingClick(deviceId: String) = jioDashboardViewModel.onRemoteAlertRequested(deviceId)

    override fun showLiveMode(deviceId: String, startRecording: Boolean) = jioDashboardViewModel.toggleLiveMode(deviceId, startRecording)

    /**
     * The fromLeash flag is passed on as the enabled status.
     */
    override fun toggleFollowMe(deviceId: String, fromLeash: Boolean) = onDeviceStatusChanged(deviceId, fromLeash)

    /** The SOS button starts emergency mode for a tracker not in it, and ends it for the one that is. */
    override fun onSosClick(online: Boolean, deviceId: String) {
        // Example: with device "A" in emergency mode, tapping SOS on "B" activates, and tapping it
        // on "A" deactivates. Activation informs the emergency view model only when allowed;
        // onEmergencyToggle then expands the help sheet or shows the battery dialog.
        val activating = emergencyViewModel.activeDeviceId != deviceId
        if (activating && emergencyViewModel.canActivate(deviceId)) {
            emergencyViewModel.emergencyModeButtonClicked(deviceId, false)
        }
        onEmergencyToggle(activating, deviceId)
    }

    override fun onSetRangeClick(deviceId: String, x: Int, y: Int, width: Int, height: Int) = onDeviceHistory(deviceId, x, y, width, height)

    /** The timeline opens at the present moment. */
    override fun onTimelineClick(deviceId: String, x: Int, y: Int, width: Int, height: Int) {
        // Calendar.MONTH is zero-based, so January is passed as 0.
        val now = java.util.Calendar.getInstance()
        onShowTimeline(deviceId, now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE),
            now.get(java.util.Calendar.DAY_OF_MONTH), now.get(java.util.Calendar.MONTH))
    }

    override fun onButton1Click(deviceId: String) = onDeviceLocated(deviceId, false)

    /**
     * The listener gives longitude first; the arguments are swapped into latitude-first order for
     * the maps intent, and the model is used as the address label.
     */
    override fun onNavigateTo(longitude: Double, latitude: Double, label: String, model: String?) = onOpenMaps(latitude, longitude, label, model)

    override fun onDebugLongPress(deviceId: String) = onTwinDeviceDialog(deviceId)

    override fun onInfoChipClick(deviceInfoLabel: DashboardInfoLabel, deviceId: String) = onInfoLabelClick(deviceInfoLabel, deviceId)

    override fun onContinueSetup(deviceId: String?) = onSetupDevice(deviceId)

    /**
     * Selecting the device triggers the selected-device observer, which scrolls to the card or
     * shows the dialog.
     */
    private fun setDeviceIdFromArgs(deviceId: String) {
        jioDashboardViewModel.selectDevice(deviceId)
    }

    /**
     * resumedState is static, so it reports whether any instance of this fragment is resumed, and
     * it persists across instances.
     */
    companion object {
        private val resumedState = MutableStateFlow(false)
        /**
         * Returns the mutable flow itself, so callers can write to it as well as read it.
         */
        fun getResumedState(): MutableStateFlow<Boolean> {
            return resumedState
        }
    }

    /**
     * Null means the launch intent has not been inspected yet; onCreateView sets it once.
     */
    private var deepLinked: Boolean? = null
    /**
     * Treats an unset value as not deep-linked, so checks before onCreateView read false.
     */
    private val isDeepLinked: Boolean
        get() {
            return deepLinked ?: false
        }
}
