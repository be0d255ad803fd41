/*
 * Builds the app's settings screen from a preference XML resource and wires each entry to an
 * action: sign-out, help, bug reporting, developer options, about, map type, quiet hours and dark
 * mode. All lookups and listeners are set up in onCreate, after the hierarchy exists; entries
 * found with !! must be present in the XML, while the others are skipped when absent. Several
 * entries are shown or hidden from feature flags read once at creation. Map type is stored as a
 * string of 1, 2 or 4 in the default shared preferences and is shown as a summary.
 */
package com.mirodor.app.ui.settings

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.preference.DropDownPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreference
import analytics.AnalyticsHandler
import app.auth.AuthHandler
import app.auth.BugReportingHandler
import app.auth.NotificationHelper
import app.analytics2.AnalyticsTracker as Analytics
import featureflags.FeatureFlagHandler
import logging.Logger
import remoteconfig.RemoteConfigKey
import app.settings.AppBuildFlags
import app.settings.AppPreferences
import app.settings.NavExtensionsKt
import messaging.HelpLauncher
import com.mirodor.app.R
import com.mirodor.app.databinding.PrefScreenBinding
import com.mirodor.app.utils.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsFragment : SettingsFragmentBase() {

    private val binding by viewBinding(PrefScreenBinding::bind)

    /**
     * Injected fields are lateinit, so touching any of them before injection has run throws.
     */
    @Inject
    lateinit var sharedPrefsStorage: AppPreferences

    @Inject
    lateinit var featureFlagHandler: FeatureFlagHandler

    @Inject
    lateinit var userNotifHandler: NotificationHelper

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    @Inject
    lateinit var authHandler: AuthHandler

    @Inject
    lateinit var customerCareLauncher: HelpLauncher

    @Inject
    lateinit var bugReportingHandler: BugReportingHandler

    private fun signOut() {
        userNotifHandler.showProgressDialog(getString(R.string.signing_out_message), requireActivity())
        // The sign-out call runs off the main thread; the progress dialog shown above is only
        // dismissed once it returns, and because the job is tied to lifecycleScope it is cancelled
        // if the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            authHandler.signOut()
            // Dialog dismissal and navigation must happen on the main thread, so control switches
            // back before leaving the screen.
            withContext(Dispatchers.Main) {
                Logger.d("Signed out!!")
                userNotifHandler.dismissProgress()
                findNavController().navigateUp()
            }
        }
    }

    private fun showSignOutDialog() {
        val dialog = AlertDialog.Builder(activity)
        dialog.setPositiveButton(R.string.sign_out) { _, _ -> signOut() }
        // The empty handler still gives a Cancel button, and the dialog closes itself when the
        // button is tapped.
        dialog.setNegativeButton(R.string.cancel) { _, _ -> }
        dialog.setMessage(getString(R.string.sign_out_message))
        dialog.create().show()
    }

    private fun openDevOptions() {
        val navController = findNavController()
        val action = SettingsFragmentDirections.toDevOptionsFragment()
        NavExtensionsKt.navigateIfDestinationExists(navController, action, null)
    }

    private fun openAbout() {
        analyticsHandler.logEvent(Analytics.AnalyticsEvent.app_menu_about)
        val navController = findNavController()
        val action = SettingsFragmentDirections.toAboutFragment()
        NavExtensionsKt.navigateIfDestinationExists(navController, action, null)
    }

    private fun exitSettings() {
        // This shares one path with the bug entry and the long-press on the night entry: a report
        // is triggered, then the screen is popped.
        bugReportingHandler.reportBug()
        findNavController().popBackStack()
    }

    private fun updateMapTypeSummary(preference: Preference) {
        // A missing value falls back to "1", so a fresh install shows "Normal".
        val performanceSettingsString = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getString(getString(R.string.isMapNormal), "1")
        val performanceSettings: Int? = performanceSettingsString?.toInt()
        // For example, a stored "4" yields "Satellite + Street Name", while any number other than
        // 1, 2 or 4 returns early and leaves the summary unchanged.
        val summaryString = when (performanceSettings) {
            1 -> {
                "Normal"
            }
            2 -> {
                "Satellite"
            }
            4 -> {
                "Satellite + Street Name"
            }
            else -> return
        }
        preference.summary = summaryString
    }

    private fun showMapTypeDialog(preference: Preference) {
        val viewPreferenceTypes = resources.getStringArray(R.array.dashboard_map_list)
        val viewTypeAdapter = ArrayAdapter(requireActivity(), R.layout.item_dialog_radio_line, viewPreferenceTypes)
        val dialogViewPref = activity?.let { AlertDialog.Builder(it) }
        // Stays -1 when no array entry equals the current summary, which leaves no radio item
        // checked.
        var position = -1
        for ((index, viewType) in viewPreferenceTypes.withIndex()) {
            if (viewType == preference.summary) {
                position = index
                break
            }
        }
        dialogViewPref?.setTitle(getString(R.string.which_view))
            ?.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            ?.setSingleChoiceItems(viewTypeAdapter, position) { dialog, value ->
                // List positions map to the stored map type values 1, 2 and 4
                val preferenceValue = when (value) {
                    // The list index is translated back to the stored code: index 2 stores 4, not
                    // 3, and any unexpected index also falls to 4.
                    0 -> 1
                    1 -> 2
                    2 -> 4
                    else -> 4
                }
                // commit() writes synchronously, so the updateMapTypeSummary call right after
                // reads the new value.
                PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(getString(R.string.isMapNormal), preferenceValue.toString()).commit()
                updateMapTypeSummary(preference)
                dialog.dismiss()
            }
            ?.create()
            ?.show()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.app_preferences, rootKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These lookups depend on the hierarchy inflated in onCreatePreferences; a missing key
        // here throws a NullPointerException.
        findPreference<Preference>(getString(R.string.about_label_main))!!.let { pref ->
            pref.setOnPreferenceClickListener {
                openAbout()
                true
            }
        }
        findPreference<Preference>(getString(R.string.sign_out_key))!!.let { pref ->
            pref.setOnPreferenceClickListener {
                showSignOutDialog()
                true
            }
        }
        // The same night-settings entry is looked up twice: a tap opens help, while a long press
        // goes through SettingsActionListener to exitSettings.
        findPreference<LongClickPreference>(getString(R.string.settings_night_pref))?.let { pref ->
            pref.setOnPreferenceClickListener {
                customerCareLauncher.open(HelpLauncher.HelpTag.Settings)
                true
            }
        }
        findPreference<LongClickPreference>(getString(R.string.settings_night_pref))?.let { pref ->
            pref.setLongClickListener(object : SettingsActionListener {
                override fun onAction() {
                    exitSettings()
                }
            })
        }
        findPreference<Preference>(getString(R.string.settings_bug))?.let { pref ->
            pref.setOnPreferenceClickListener {
                exitSettings()
                true
            }
            // Visibility is decided once here from the flag and is not refreshed while the screen
            // stays open.
            pref.isVisible = featureFlagHandler.isEnabled(RemoteConfigKey.InstabugShake)
        }
        findPreference<Preference>(getString(R.string.developer_options_key))!!.let { pref ->
            pref.setOnPreferenceClickListener {
                openDevOptions()
                true
            }
            val developerModeRemoteConfig = RemoteConfigKey.DeveloperOptions
            // Shown when the remote flag is on or in debug builds, so debug builds always expose
            // it.
            pref.isVisible = featureFlagHandler.isEnabled(developerModeRemoteConfig) || AppBuildFlags.isDebugBuild()
        }
        findPreference<Preference>(getString(R.string.isMapNormal))!!.let { pref ->
            updateMapTypeSummary(pref)
            pref.setOnPreferenceClickListener {
                showMapTypeDialog(pref)
                true
            }
        }
        // This category is looked up by a literal key rather than a string resource, and is
        // skipped if absent.
        findPreference<PreferenceCategory>("experimental_features_category_key")?.let { category ->
            val developerModeRemoteConfig = RemoteConfigKey.DeveloperOptions
            category.isVisible = featureFlagHandler.isEnabled(developerModeRemoteConfig)
        }
        // The quiet-hours state is read once; the start and end pickers start hidden when it is
        // off.
        val quietHoursEnabled = sharedPrefsStorage.isQuietHoursEnabled()
        findPreference<DropDownPreference>(getString(R.string.settings_quiet_start))?.let { pref ->
            pref.isVisible = quietHoursEnabled
        }
        findPreference<DropDownPreference>(getString(R.string.settings_quiet_end))?.let { pref ->
            pref.isVisible = quietHoursEnabled
        }
        val quietHoursPref = findPreference<DropDownPreference>(getString(R.string.settings_quiet_start))
        // The broadcast goes out once the newly chosen value has been stored.
        quietHoursPref?.setOnPreferenceChangeListener { preference, newValue ->
            (preference as DropDownPreference).value = newValue as String
            // Returning false stops the framework from applying newValue a second time, since it
            // was already assigned on the line above.
            sendNightHoursBroadcast()
            false
        }
        val quietHoursEnd = findPreference<DropDownPreference>(getString(R.string.settings_quiet_end))
        quietHoursEnd?.setOnPreferenceChangeListener { preference, newValue ->
            (preference as DropDownPreference).value = newValue as String
            sendNightHoursBroadcast()
            false
        }
        findPreference<SwitchPreference>(getString(R.string.settings_quiet_pref))?.let { pref ->
            val developerModeRemoteConfig = RemoteConfigKey.DeveloperOptions
            pref.isVisible = featureFlagHandler.isEnabled(developerModeRemoteConfig)
            // The click listener runs after the switch has applied its toggled state, so the
            // pickers are re-shown or hidden to match the stored setting.
            pref.setOnPreferenceClickListener {
                quietHoursPref?.isVisible = sharedPrefsStorage.isQuietHoursEnabled()
                quietHoursEnd?.isVisible = sharedPrefsStorage.isQuietHoursEnabled()
                true
            }
        }
        findPreference<ListPreference>("dark_mode_key")?.let { pref ->
            val developerModeRemoteConfig = RemoteConfigKey.DeveloperOptions
            pref.isVisible = featureFlagHandler.isEnabled(developerModeRemoteConfig)
            pref.setOnPreferenceChangeListener { _, newValue ->
                if (newValue is String) {
                    // The entry values must be numeric strings; the parsed number is passed
                    // straight to AppCompatDelegate as the night mode.
                    val selectedValue = newValue.toInt()
                    AppCompatDelegate.setDefaultNightMode(selectedValue)
                    val currentVisibleActivity = activity
                    // Recreating the activity applies the new mode to the current screen, and
                    // returning true lets the preference store the chosen value.
                    currentVisibleActivity?.recreate()
                }
                true
            }
        }
    }

    private fun sendNightHoursBroadcast() {
        val intent = Intent("com.mirodor.app.ACTION_NIGHT_HOURS_CHANGED")
        // The broadcast is local, so only receivers registered with LocalBroadcastManager in this
        // process receive it.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation button pops the back stack directly, without the bug report
        // that exitSettings triggers.
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
    }
}
