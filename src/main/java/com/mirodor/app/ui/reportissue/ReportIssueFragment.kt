/*
 * Hosts a web-based issue-reporting page in a WebView and links it to native app features. The
 * binding is stored in ReportIssueViewModel, so when the view is rebuilt the same WebView and its
 * loaded page are reused. View-model events drive the WebView: show the offline layout, clear page
 * data, load a URL or hand a link to another app. A Firebase ID token is requested only the first
 * time the view is built. The page calls back through JsBridge to read the token, user, device and
 * place data, and to start navigation, support chat, settings screens or background work.
 */
package com.mirodor.app.ui.reportissue

import analytics.AnalyticsHandler
import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import androidx.work.WorkManager
import bindings.ViewJob
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.workers.SupportChatWorker
import com.squareup.moshi.JsonClass
import dagger.hilt.android.AndroidEntryPoint
import dispatchers.DispatcherProvider
import remoteconfig.RemoteConfigKey as FeatureFlag
import featureflags.FeatureFlagHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import events.EventObserver
import app.location2.LocationProvider
import logging.Logger
import messaging.HelpLauncher
import org.json.JSONObject
import app.analytics2.AnalyticsTracker as AnalyticsEvents
import utils.HelpChatLauncher
import utils.KeyboardUtils
import util.hide
import util.invisible as makeInvisible
import util.makeVisible
import util.show
import utils.timeout

@AndroidEntryPoint
class ReportIssueFragment : ReportIssueBaseFragment() {
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var featureFlagHandler: FeatureFlagHandler

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    /**
     * Scoped to this fragment, so it outlives each view instance; the binding reuse in
     * onCreateView depends on that.
     */
    private val viewModel: ReportIssueViewModel by viewModels()

    /**
     * Either taken from the view model or newly inflated in onCreateView; every other method reads
     * it, so it must be assigned before initialize() runs.
     */
    private lateinit var binding: ViewJob

    /**
     * Holds the delayed navigate-up scheduled by chatFinished; onPause clears it so a pending
     * timer does not fire after the fragment pauses.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var messenger: HelpLauncher

    /**
     * Set from the page through the chat-status actions; while it is true, each messenger push
     * reloads the WebView.
     */
    private var refreshVisible = false

    /**
     * Filled once, asynchronously, only when fine location is already granted; otherwise it stays
     * null and isUserAtHomeWithBit passes null to the view model.
     */
    private var lastLocation: Location? = null

    /**
     * Runs on every onCreateView, including when the binding was reused, so settings, listeners
     * and the JS interface are applied again to the same WebView.
     */
    private fun initialize() {
        configureWebView()
        bindClickListeners()
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams
            .SOFT_INPUT_ADJUST_RESIZE)

        // Checks the permission but never asks for it, so lastLocation is only available when the
        // user granted it elsewhere.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Runs in the fragment's lifecycleScope, not the view's, so it is cancelled only when
            // the fragment itself is destroyed.
            lifecycleScope.launch { lastLocation = locationProvider.getLastKnownLocation() }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = viewModel.getWebViewClient()
        // Consuming long clicks and turning off long-clickable keep long presses from opening text
        // selection on the page.
        binding.webView.setOnLongClickListener { true }
        binding.webView.isLongClickable = false
        // Exposes JsBridge to page scripts as the global object Android; each @JavascriptInterface
        // method is then callable from JavaScript, and those calls arrive off the main thread,
        // which is why the bridge posts its UI work to the main looper.
        binding.webView.addJavascriptInterface(
            JsBridge(requireContext()),
            "Android"
        )

        // An empty WebChromeClient keeps the default behaviour for every chrome callback.
        binding.webView.webChromeClient = object : WebChromeClient() {}
    }

    /**
     * Shows the no-connection layout and the contact button.
     */
    private fun showNoConnection() {
        // Stops the current load so a half-loaded page does not keep running behind the offline
        // layout.
        binding.webView.stopLoading()
        binding.noConnectionLayout.show()
        binding.contactButton.show()
        binding.contactText.text = getString(R.string.report_issue_contact_offline)
    }

    /**
     * Hides the contact button and updates the contact text.
     */
    private fun showConnected() {
        binding.contactButton.hide()
        binding.contactText.text = getString(R.string.report_issue_contact_online)
    }

    private fun clearWebCache() {
        // Calls a removeCache function that the loaded page defines; this clears page-side data,
        // while the WebView's own cache is cleared in onDestroy.
        binding.webView.evaluateJavascript("javascript: removeCache()", null)
    }

    private fun loadUrl(url: String) {
        // Stopping first keeps a load still in progress from replacing the newly requested URL.
        binding.webView.stopLoading()
        binding.webView.loadUrl(url)
    }

    /**
     * Wraps a local broadcast receiver in a cold flow: the receiver is registered when collection
     * starts, each messenger-push broadcast emits true, and awaitClose unregisters it when the
     * collector is cancelled. trySend is used because onReceive cannot suspend.
     */
    private fun getMessengerPushFlow(): Flow<Boolean> {
        return callbackFlow {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    trySend(true)
                }
            }
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(receiver, IntentFilter("com.mirodor.app.ACTION_MESSENGER_PUSH"))

            awaitClose { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver) }
        }
    }

    /**
     * The two plain-string extras and EXTRA_APP_PACKAGE all identify this app so the system
     * notification settings screen can find it across platform versions.
     */
    private fun openNotificationSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("app_package", requireActivity().packageName)
        intent.putExtra("app_uid", requireActivity().applicationInfo.uid)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
        startActivity(intent)
    }

    /**
     * Opens the trusted-place notification settings for the device with place type OTHER and the
     * deep-link flag set. popUpTo this fragment with inclusive false removes any screens stacked
     * above it but keeps it, so going back returns here.
     */
    private fun openTrustedPlaceSettings(deviceId: String) {
        val action =
            ReportIssueFragmentDirections
                .actionReportIssueFragmentToTrustedPlaceNotificationSettingsFragment(
                    deviceId,
                    TrustedPlaceEntity.PlaceType.OTHER
                ).also { action -> action.setFromDeepLink(true) }
        val options = NavOptions.Builder()
            .setPopUpTo(
                R.id.reportIssueFragment,
                inclusive = false,
            )
            .setEnterAnim(R.anim.slide_in_up_fast)
            .setExitAnim(R.anim.anim_fade_out_nav)
            .setPopEnterAnim(R.anim.anim_fade_in_nav)
            .setPopExitAnim(R.anim.slide_in_down_fast)
            .build()
        findNavController().navigate(action, options)
    }

    /**
     * Opens the help-center messenger and then leaves this screen.
     */
    private fun startHelpChat() {
        messenger.open(HelpLauncher.HelpTag.HelpCenter)
        findNavController().navigateUp()
    }

    private fun bindClickListeners() {
        // Unlike startHelpChat, the contact button opens the messenger without navigating up.
        binding.contactButton.setOnClickListener { messenger.open(HelpLauncher.HelpTag.HelpCenter) }
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Records the analytics event, starts the help chat with true as its third argument, then
        // leaves this screen.
        binding.moreHelpButton.setOnClickListener {
            analyticsHandler.track(AnalyticsEvents.AnalyticsEvent.app_help_chat_more_help_report_a_bug)
            HelpChatLauncher.start(null, requireContext(), true)
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the view model still holds a binding from an earlier view, its views (and the
        // WebView's page) are reused instead of inflating a new layout.
        binding = viewModel.getViewJob() ?: ViewJob.inflate(
            inflater,
            R.layout.fragment_report_issue,
            container,
            false
        )

        initialize()

        // Only for a newly inflated binding: a reused one already has its variables set and its
        // token requested.
        if (viewModel.getViewJob() == null) {
            binding.viewModel = viewModel
            binding.lifecycleOwner = this
            Logger.e("Starting view for the first time")

            val user = FirebaseAuth.getInstance().currentUser
            if (user != null) {
                // getIdToken(true) forces a token refresh. With no signed-in user,
                // onAuthTokenReceived is never called.
                user.getIdToken(true)
                    ?.addOnCompleteListener {
                        if (it.isSuccessful) {
                            // The view model receives uid and token joined by one space; for uid
                            // abc and token xyz it gets "abc xyz". A failed request sends an empty
                            // string instead.
                            viewModel.onAuthTokenReceived("${user.uid} ${it.result?.token}")
                        } else {
                            Logger.e("Error getting auth token.")
                            viewModel.onAuthTokenReceived("")
                        }
                    }
            }
        }

        // Offline shows the offline layout, Loading clears page data, OpenUrl loads in the
        // WebView, and UrlIntercepted hands the URL to another app through ACTION_VIEW.
        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                ReportIssueViewModel.ReportIssueEvent.Offline -> showNoConnection()
                ReportIssueViewModel.ReportIssueEvent.Loaded -> showNoConnection()
                ReportIssueViewModel.ReportIssueEvent.Loading -> clearWebCache()
                is ReportIssueViewModel.ReportIssueEvent.OpenUrl -> loadUrl(it.url)
                is ReportIssueViewModel.ReportIssueEvent.UrlIntercepted -> startActivity(
                    Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(it.url) }
                )
            }
        })

        // Force dark is applied only on Android Q or later, when the app reports dark mode and the
        // installed WebView supports FORCE_DARK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (KeyboardUtils.isDarkMode(requireContext()) && WebViewFeature.isFeatureSupported(
                    WebViewFeature.FORCE_DARK
                )
            ) {
                binding.webView.isForceDarkAllowed = true
                WebSettingsCompat.setForceDark(
                    binding.webView.settings,
                    WebSettingsCompat.FORCE_DARK_ON
                )
            }
        }

        // Keeping the binding lets the next onCreateView reuse it; onDestroy releases it.
        viewModel.setViewJob(binding)

        // Collection starts once the view lifecycle is STARTED. The utils timeout operator is
        // applied with 30000 ms, and a push reloads the page only while refreshVisible is true.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getMessengerPushFlow()
                .timeout(30000L)
                .onEach { if (refreshVisible) binding.webView.reload() }
                .launchIn(this)
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy, not onDestroyView, so the cache and the stored binding survive view
        // rebuilds but not destruction of the fragment. clearCache(true) also removes disk files.
        binding.webView.clearCache(true)
        viewModel.setViewJob(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // view can already be null here, and then the keyboard is left as it is.
        view?.run {
            KeyboardUtils.hideKeyboard(this, requireContext())
        }
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes pending work, such as the chatFinished timer, but keeps the container
        // usable for later additions.
        disposables.clear()
    }

    /**
     * An inner class, so every bridge method can reach the fragment's binding, view model,
     * navigation and injected handlers.
     */
    inner class JsBridge(private val context: Context) {
        @JavascriptInterface
        fun requestToken() {
            // Hops to the main thread and then onto the WebView's queue, because
            // evaluateJavascript must run on the UI thread. JSONObject.quote turns the token into
            // an escaped JS string literal, so abc xyz becomes "abc xyz".
            Handler(Looper.getMainLooper()).post {
                binding.webView.post {
                    binding.webView.evaluateJavascript("javascript: document.authToken(${JSONObject.quote(viewModel.getAuthToken())})", null)
                }
            }
        }

        @JavascriptInterface
        fun getEmail(): String = viewModel.getUserEmail()

        @JavascriptInterface
        fun submitSteps(steps: String) {
            Logger.d("Submit steps called")
            // Each call enqueues a separate work request, so repeated calls create repeated jobs.
            WorkManager.getInstance(context).enqueue(SupportChatWorker.createWorkRequest(steps))
        }

        @JavascriptInterface
        fun submitTicket(steps: String) {
            Logger.d("Submit ticket called")
            // Runs on the IO dispatcher in the fragment's lifecycleScope and is cancelled if the
            // fragment is destroyed.
            lifecycleScope.launch(dispatcherProvider.io) { viewModel.sendStepsSingle(steps) }
        }

        /**
         * @param action one of:
         * action_status_page_shown
         * action_status_page_hidden
         * action_chat_status_shown
         * action_chat_status_hidden
         * action_open_intercom
         * action_open_system_notification
         * action_open_trusted_places
         * action_open_how_to_attach_guide
         * action_open_supported_countries
         * action_open_trusted_place_notification_settings
         * action_open_home_wifi_setup
         * action_open_suggest_improvement
         *
         */
        @JavascriptInterface
        fun handleAction(
            action: String,
            deviceId: String
        ) {
            // Every action is handled on the main thread. An action string that matches no branch
            // does nothing, and deviceId is used only by the trusted-place notification settings
            // branch.
            Handler(Looper.getMainLooper()).post { when (action) {
                "action_status_page_shown" -> {
                }
                "action_status_page_hidden" -> {
                }
                "action_chat_status_shown" -> {
                    // This second post delays the update until after the message currently being
                    // handled on the main thread.
                    Handler(Looper.getMainLooper()).post {
                        refreshVisible = true
                        binding.refreshImageView.makeVisible()
                    }
                }
                "action_chat_status_hidden" -> {
                    Handler(Looper.getMainLooper()).post {
                        refreshVisible = false
                        binding.refreshImageView.makeInvisible()
                    }
                }
                ActionOpenHowToAttachGuide -> {
                    // The link comes from the remote-config value; a toast is shown when no
                    // installed app can resolve the intent.
                    Intent(Intent.ACTION_VIEW, Uri.parse(featureFlagHandler.getStringValue(FeatureFlag.HowToWearMirodorLink))).also {
                        if (KeyboardUtils.hasResolvedIntent(context, it)) {
                            startActivity(it)
                        } else {
                            Toast.makeText(context, "No app to open link", Toast.LENGTH_LONG).show()
                        }
                    }
                }
                ActionOpenSuggestImprovement -> {
                    analyticsHandler.track(AnalyticsEvents.AnalyticsEvent.app_help_chat_suggestion)
                    // Passes false where the more-help button passes true; afterwards this screen
                    // is left.
                    HelpChatLauncher.start(null, requireContext(), false)
                    findNavController().navigateUp()
                }
                ActionOpenIntercom -> {
                    startHelpChat()
                }
                ActionOpenSupportedCountries -> {
                    Intent(Intent.ACTION_VIEW).also {
                        // Opens a fixed external link in whatever app handles ACTION_VIEW.
                        it.data = Uri.parse("https://legal.example/terms-of-service#section-27")
                        startActivity(it)
                    }
                }
                // This constant holds the string action_open_trusted_places and navigates to the
                // global trusted-place management destination.
                ActionOpenGalriVik -> {
                    val action = ReportIssueFragmentDirections
                        .actionGlobalTrustedPlaceManage()
                    findNavController().navigate(action)
                }
                ActionOpenHomeWifiSetup -> {
                    // Passes the home place id from the view model with false as the second
                    // argument.
                    val action = ReportIssueFragmentDirections
                        .actionGlobalWifiSetupNavGraph(
                            viewModel.getHomePlaceId(),
                            false
                        )
                    findNavController().navigate(action)
                }
                ActionOpenSystemNotification -> {
                    openNotificationSettings()
                }
                ActionOpenTrustedPlaceNotificationSettings -> {
                    openTrustedPlaceSettings(deviceId)
                }
            } }
        }

        /**
         * getDefaultAdapter returns null on devices without Bluetooth, so the method answers false
         * there.
         */
        @SuppressLint("MissingPermission")
        @JavascriptInterface
        fun isBluetoothOn() : Boolean =
            BluetoothAdapter.getDefaultAdapter()?.isEnabled == true

        @JavascriptInterface
        fun getDeviceNames(): String {
            return viewModel.getAdminDevicesJson()
        }

        @JavascriptInterface
        fun getRegisteredTime(deviceId: String): String {
            return viewModel.getRegisteredTimestamp(deviceId)
        }

        @JavascriptInterface
        fun isHomeWifiSetup(): Boolean = viewModel.getHomePlaceFlag()

        @JavascriptInterface
        fun helpChatStarted() {
            Logger.d("Help chat start triggered")
            analyticsHandler.track(AnalyticsEvents.AnalyticsEvent.app_help_chat_start)
        }

        @JavascriptInterface
        fun chatFinished() {
            // Waits 2 seconds, then navigates up on the main thread. Errors are ignored, and
            // onPause cancels the wait through disposables.
            disposables.add(
                Observable
                    .timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { findNavController().navigateUp() },
                        {}
                    )
            )
        }

        @JavascriptInterface
        fun areNotificationsEnabled(): Boolean {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Below Android N the method always reports notifications as enabled.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.areNotificationsEnabled()
            } else {
                true
            }
        }

        @JavascriptInterface
        fun isUserAtHomeWithBit(deviceId: String): Boolean =
            viewModel.isDeviceAtHome(lastLocation, deviceId)

        @JavascriptInterface
        fun bitAssociatedAndNotificationsOnForAllTrustedPlaceAndNoOverlap(deviceId: String): Boolean =
            viewModel.isSoleHomeDevice(deviceId)

        @JavascriptInterface
        fun trustedPlaceCountForDevice(deviceId: String): Int {
            // Logs the id before delegating the count to the view model.
            Logger.d("Using id $deviceId")
            return viewModel.countDeviceEntries(deviceId)
        }
    }

    @JsonClass(generateAdapter = true)
    @Keep
    data class DeviceName(val deviceId: String, val name: String)

    /**
     * handleAction matches the action strings from the page against these constants. The
     * status-page and chat-status actions are matched as string literals instead.
     */
    companion object {
        private const val ActionOpenIntercom = "action_open_intercom"
        private const val ActionOpenSupportedCountries = "action_open_supported_countries"
        private const val ActionOpenGalriVik = "action_open_trusted_places"
        private const val ActionOpenSystemNotification = "action_open_system_notification"
        private const val ActionOpenTrustedPlaceNotificationSettings = "action_open_trusted_place_notification_settings"
        private const val ActionOpenHomeWifiSetup = "action_open_home_wifi_setup"
        private const val ActionOpenSuggestImprovement = "action_open_suggest_improvement"
        private const val ActionOpenHowToAttachGuide = "action_open_how_to_attach_guide"
    }
}
