/*
 * Builds the developer options screen in code, without a layout: a vertical list of switches and
 * buttons inside a ScrollView. Most switches write a boolean straight to the default shared
 * preferences. The companion's getters read those values back on each call, so a change takes
 * effect at the next read elsewhere. The Bluetooth switch goes through RemoteAlertManager instead
 * and reschedules BluetoothWorker. Each tracker row navigates to that tracker's developer
 * settings.
 */
package com.mirodor.app.ui.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Button
import android.widget.ScrollView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import app.auth.AuthHandler
import app.datasource.TrackingDevicesDataSource
import app.flags.FlagRepository
import app.remotelogging.RemoteLogging
import app.repository.TrackingDeviceRepository
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.scanner.BluetoothWorker
import com.mirodor.logviewer.LogManager
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Developer options: switches kept in the default shared preferences that other parts read
 * through the companion (which backend, retail and buy-it-now test modes, feature-toggle
 * override, live chat), the background Bluetooth scan's switch, the app's log viewer, sending the
 * stored remote-log events now, and one row per tracker opening its developer settings.
 */
class DevOptionsFragment : DevOptionsFragmentBase() {
    // Set by DevOptionsFragmentInjector when the app's component injects the screen.
    lateinit var authHandler: AuthHandler
    lateinit var remoteAlertManager: RemoteAlertManager
    lateinit var dispatcherProvider: DispatcherProvider
    lateinit var flagRepository: FlagRepository
    lateinit var bluetoothManager: JioBluetoothManager
    lateinit var trackingDevicesDataSource: TrackingDevicesDataSource
    lateinit var remoteLogging: RemoteLogging
    lateinit var trackingDeviceRepository: TrackingDeviceRepository

    /**
     * Reads the injected remoteAlertManager and trackingDeviceRepository, so they must be set
     * before the view is created. Reading a lateinit field before it is set throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Each default here must equal the one its companion getter uses. For example, with no
        // stored value both this switch and isProductionServer report true, so the screen shows
        // the state the app actually reads.
        list.addView(switchFor(context, prefs, "Production server", DevOptionsPrefs.serverPrefKey, true))
        list.addView(switchFor(context, prefs, "Developer options", DevOptionsPrefs.ENABLED_KEY, false))
        list.addView(switchFor(context, prefs, "Buy it now test mode", DevOptionsPrefs.BUY_IT_NOW_KEY, false))
        list.addView(switchFor(context, prefs, "Retail test mode", DevOptionsPrefs.RETAIL_TEST_KEY, false))
        list.addView(switchFor(context, prefs, "Override feature toggle", DevOptionsPrefs.FEATURE_TOGGLE_KEY, false))
        list.addView(switchFor(context, prefs, "Live chat", DevOptionsKeys.getLiveChatKey(), false))
        list.addView(SwitchCompat(context).apply {
            // The background scan's switch (BluetoothWorker stops scanning while it is on); the
            // worker runs again once the store holds the new value, to stop or resume the scan.
            text = "Bluetooth off"
            isChecked = remoteAlertManager.isBleDisabled()
            setOnCheckedChangeListener { _, checked ->
                remoteAlertManager.setBleDisabled(checked)
                // The coroutine is tied to the view's lifecycle. If the view is destroyed before
                // the store holds the new value, the coroutine is cancelled and the worker is not
                // enqueued.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Suspends until the flow emits the value just set, for example true after
                    // switching on. The worker therefore starts only after the store reports the
                    // new value.
                    remoteAlertManager.getBleDisabledStateFlow().first { it == checked }
                    BluetoothWorker.enqueueImmediate(context)
                }
            }
        })
        list.addView(button(context, "App logs") { LogManager.openLogViewer(context) })
        list.addView(button(context, "Send remote log") { remoteLogging.dump() })
        // Adds one button per device that the repository returns when the view is created; a
        // device added later appears only when the view is rebuilt. The label falls back to
        // deviceId when deviceName is null.
        trackingDeviceRepository.getDevices().forEach { device ->
            list.addView(button(context, device.deviceName ?: device.deviceId) {
                findNavController().navigate(DevOptionsFragmentDirections.toDevDeviceSettingsFragment(device.deviceId))
            })
        }
        return ScrollView(context).apply { addView(list) }
    }

    private fun switchFor(context: Context, prefs: SharedPreferences, label: String, key: String, default: Boolean): View =
        SwitchCompat(context).apply {
            text = label
            isChecked = prefs.getBoolean(key, default)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a getter called right after the toggle already sees the new value.
            setOnCheckedChangeListener { _, checked -> prefs.edit().putBoolean(key, checked).apply() }
        }

    private fun button(context: Context, label: String, onClick: () -> Unit): View =
        Button(context).apply {
            text = label
            setOnClickListener { onClick() }
        }

    /** The preference keys, as other screens read them. */
    object DevOptionsKeys {
        @JvmStatic
        fun getLiveChatKey(): String = "dev_options_live_chat"
    }

    companion object DevOptionsPrefs {
        internal const val ENABLED_KEY = "dev_options_enabled"
        internal const val BUY_IT_NOW_KEY = "dev_options_buy_it_now"
        internal const val RETAIL_TEST_KEY = "dev_options_retail_test"
        internal const val FEATURE_TOGGLE_KEY = "dev_options_feature_toggle_override"

        @JvmField
        val Companion: DevOptionsPrefs = this

        @JvmField
        val INSTANCE: DevOptionsPrefs = this

        /** True (or absent) selects the production backend, false the development one. */
        val serverPrefKey: String = "dev_options_production_server"

        /**
         * Each getter fetches the preferences again and reads one key, so no value is cached here.
         */
        private fun prefs(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        @JvmStatic
        fun isProductionServer(context: Context): Boolean = prefs(context).getBoolean(serverPrefKey, true)

        /**
         * This getter and the three below it default to false, so their modes stay off until their
         * switch is turned on.
         */
        @JvmStatic
        fun isEnabled(context: Context): Boolean = prefs(context).getBoolean(ENABLED_KEY, false)

        @JvmStatic
        fun isBuyItNowDevModeEnabled(context: Context): Boolean = prefs(context).getBoolean(BUY_IT_NOW_KEY, false)

        @JvmStatic
        fun isRetailTestEnabled(context: Context): Boolean = prefs(context).getBoolean(RETAIL_TEST_KEY, false)

        @JvmStatic
        fun isFeatureToggleOverridden(context: Context): Boolean = prefs(context).getBoolean(FEATURE_TOGGLE_KEY, false)
    }
}
