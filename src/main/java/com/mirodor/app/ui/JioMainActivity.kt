/*
 * Hosts the app's navigation host and ties the injected services to its lifecycle. onCreate sets
 * the theme and night mode, checks Google Play services, reads launch-intent extras for the
 * selected device and push payload, starts collecting the Wi-Fi setup and feature-flag flows in
 * lifecycleScope, and finally inflates the navigation graph. onNewIntent reads the same extras
 * again, then runs exactly one of the location check, push handling or deeplink routing, and
 * onStart resumes deeplink routing. Every navigation step goes through navController, which is
 * looked up each time, so it needs the nav host fragment from the inflated layout.
 */
package com.mirodor.app.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.mirodor.app.R
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.pushnotifications.DisplayPushNotificationData
import com.mirodor.app.ui.dashboard.InAppUpdateHandler
import com.squareup.moshi.Moshi
import app.settings.AppBuildFlags
import config.JioEnvironment
import app.nav.directions.PairingFragmentDirections
import app.nav.directions.ForegroundTracker
import app.binding.MainActivityBinding
import app.deeplink.DeeplinkRouter
import featureflags.FeatureFlagHandler
import app.auth.AuthHandler
import app.auth.BugReportingHandler
import app.auth.NotificationHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.mirodor.util.LocationUtils
import logging.Logger
import app.messaging.JioPushNotificationHandler
import remoteconfig.RemoteConfigKey
import app.repository.TrackingDeviceRepository
import app.wifi.BitWifiManager

class JioMainActivity : BaseInjectableActivity() {
    @Inject
    lateinit var jioEnvironment: JioEnvironment

    @Inject
    lateinit var foregroundTracker: ForegroundTracker

    @Inject
    lateinit var jioBluetoothManager: JioBluetoothManager

    @Inject
    lateinit var instabugHandler: BugReportingHandler

    @Inject
    lateinit var pushNotificationHandler: JioPushNotificationHandler

    @Inject
    lateinit var featureFlagHandler: FeatureFlagHandler

    @Inject
    lateinit var bitWifiManager: BitWifiManager

    @Inject
    lateinit var authenticationHandler: AuthHandler

    @Inject
    lateinit var trackingDevicesRepository: TrackingDeviceRepository

    @Inject
    lateinit var deeplinkRouter: DeeplinkRouter

    @Inject
    lateinit var moshi: Moshi

    /**
     * Stays null unless the InAppUpdateEnabled flag was on during onCreate, so onActivityResult
     * forwards results only in that case.
     */
    private var inAppUpdateHandler: InAppUpdateHandler? = null
    private lateinit var binding: MainActivityBinding

    companion object

    /**
     * Looked up again on every read instead of being cached, and the non-null cast fails if the
     * fragment is not present.
     */
    private val navController: NavController get() {
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        ) as NavHostFragment
        return navHostFragment.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        Logger.debug("DEBUG-Method: onCreate()")
        setTheme(R.style.AppTheme)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lets content draw behind the system bars, so the layout has to handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The preference is stored as a string with a default of "1", and it must parse as an
        // integer or toInt throws; for example "2" leads to setDefaultNightMode(2), while "1"
        // leaves the default mode unchanged.
        val currentNightMode = PreferenceManager.getDefaultSharedPreferences(this)
            .getString(
                getString(R.string.pref_dark_mode_key),
                "1"
            )
        val index = currentNightMode!!.toInt()
        if (index != 1) {
            AppCompatDelegate.setDefaultNightMode(index)
        }

        // The Boolean result is ignored, so startup continues even when Play services are missing.
        checkGooglePlayServices()

        if (featureFlagHandler.isEnabled(RemoteConfigKey.InAppUpdateEnabled)) {
            inAppUpdateHandler = InAppUpdateHandler(
                activity = this,
                featureFlagHandler = featureFlagHandler
            )
        }

        // A present extra must hold a non-null string, because of the !! below.
        if (intent.hasExtra("com.mirodor.app.EXTRA_DEVICE_ID")) {
            trackingDevicesRepository.selectDevice(
                intent.getStringExtra("com.mirodor.app.EXTRA_DEVICE_ID")!!
            )
        }
        // A recreated activity keeps the same intent, so the savedInstanceState check stops one
        // notification tap from being handled again after, for example, a rotation.
        if (savedInstanceState == null && intent.hasExtra("display_push_notif_data")) {
            val notificationData = intent.getStringExtra("display_push_notif_data")!!
            handlePushNotificationData(notificationData)
        }

        // Collected in lifecycleScope, so the subscription ends when the activity is destroyed,
        // and each emitted tpid can open the Wi-Fi setup graph.
        bitWifiManager.getSetupWifiEvents().onEach { tpid ->
            Logger.debug("Wifi setup start publish subject called for tpID: $tpid")
            val id = navController.currentDestination?.id
            // Only start the Wi-Fi setup flow when none of its screens is already showing
            if (id != R.id.wifiStartFragment &&
                id != R.id.wifiIntroCheckFragment &&
                id != R.id.wifiSelectionFragment &&
                id != R.id.wifiEnterPasswordFragment &&
                id != R.id.wifiConnectFragment &&
                id != R.id.wifiErrorFragment &&
                id != R.id.mirodorSetupManagerFragment
            ) {
                // The navigation call is launched on the main dispatcher.
                lifecycleScope.launch(Dispatchers.Main) {
                    navController.navigate(
                        PairingFragmentDirections.actionGlobalWifiSetupNavGraph(tpid, false)
                    )
                }
            }
        }.launchIn(lifecycleScope)

        bitWifiManager.onApplicationOpened(intent)
        authenticationHandler.checkAuthentication()

        // Each flag update re-runs refreshInstabug, which can only initialize and never shuts
        // down, so turning the flag off takes effect only on a later launch.
        featureFlagHandler.observeFlagUpdates().onEach {
            Logger.debug("Feature flag update called.")
            refreshInstabug()
        }.launchIn(lifecycleScope)

        // The Bluetooth manager receives this activity's lifecycle events from here on.
        lifecycle.addObserver(jioBluetoothManager)

        refreshInstabug()
        // Runs last, after the flows are collecting and authentication has been checked.
        setupNavGraph()
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; otherwise it shows a resolution dialog when
     * the user can fix the error, or a toast when not, and returns false.
     */
    private fun checkGooglePlayServices(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(
                    /* activity = */ this,
                    /* errorCode = */ result,
                    /* requestCode = */ 9002
                )?.show()
            } else {
                Logger.warn("ERROR: This device is not supported.")
                Toast.makeText(
                    applicationContext,
                    "Device not supported, cannot load Google Play Services.",
                    Toast.LENGTH_LONG
                ).show()
            }
            return false
        }
        return true
    }

    /**
     * The payload is JSON decoded by Moshi, and when fromJson returns null the tap is silently
     * ignored.
     */
    private fun handlePushNotificationData(stringNotificationData: String) {
        val adapter = moshi.adapter(DisplayPushNotificationData::class.java)
        val displayPushData = adapter.fromJson(stringNotificationData)
        displayPushData?.let {
            pushNotificationHandler.handlePushNotificationClick(it)
        }
    }

    /**
     * Can call initialize several times, once at startup and once per flag update while the flag
     * is on.
     */
    private fun refreshInstabug() {
        if (featureFlagHandler.isEnabled(RemoteConfigKey.InstabugShake)) {
            instabugHandler.initialize()
        }
    }

    /**
     * Uses a nullable cast and returns early, unlike the navController getter.
     */
    private fun setupNavGraph() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            ?: return
        val navInflater = navHostFragment.navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_graph)
        // The start destination is set on the inflated graph before assignment, because assigning
        // the graph navigates to its start.
        graph.setStartDestination(jioEnvironment.getStartDestination())
        navHostFragment.navController.graph = graph
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.debug("DEBUG-Method: onNewIntent()")
        // setIntent makes later reads of intent, such as during recreation, see this new intent
        // instead of the launch one.
        setIntent(intent)
        // Wi-Fi handling and device selection run for every new intent, before the exclusive
        // branches below.
        bitWifiManager.handleIntent(intent)
        if (intent.hasExtra("com.mirodor.app.EXTRA_DEVICE_ID")) {
            trackingDevicesRepository.selectDevice(
                intent.getStringExtra("com.mirodor.app.EXTRA_DEVICE_ID")!!
            )
        }
        // location_check takes precedence, so an intent carrying both extras never reaches push
        // handling or deeplink routing.
        if (intent.hasExtra("location_check")) {
            checkLocationPermission()
        } else if (intent.hasExtra("display_push_notif_data")) {
            val notificationData = intent.getStringExtra("display_push_notif_data")!!
            handlePushNotificationData(notificationData)
        } else {
            deeplinkRouter.route(this, navController)
        }
    }

    private fun checkLocationPermission() {
        Logger.debug("Location permissions check notification clicked")
        val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Wi-Fi counts as on when scan-always mode is available, even if Wi-Fi itself is switched
        // off.
        val isWiFiOn = wm.isScanAlwaysAvailable || wm.isWifiEnabled
        // Example: fine location granted, location access on, Wi-Fi off but
        // AppBuildFlags.isLocationEnabled true gives the first branch, and only notification
        // permission is requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED &&
            LocationUtils.hasLocationAccess(this) &&
            (isWiFiOn || AppBuildFlags.isLocationEnabled(applicationContext))
        ) {
            NotificationHelper.requestPermission(this, 1009)
        } else {
            // When any condition fails, the location permission screen opens first, and
            // notification permission is then requested as well.
            navController.navigate(PairingFragmentDirections.actionGlobalLocationPermissionFragment(false))
            NotificationHelper.requestPermission(this, 1009)
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so a pending deeplink is routed again when the activity returns
        // to the foreground.
        deeplinkRouter.resume(this, navController)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only passes the result to the superclass, so fragments can receive their own permission
        // results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.warn("On destroy called")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Named arguments guard against the swapped order relative to the parameters above.
        inAppUpdateHandler?.onActivityResult(resultCode = resultCode, requestCode = requestCode)
    }
}
