/*
 * Wraps three preference stores: sharedPrefs for most settings, followMeSharedPreferences for
 * per-tracker follow-me data, and the default shared preferences for the MAC address map. Writes
 * to the first two go through one editor per store, created at construction and reused. Writes end
 * either with apply, which persists asynchronously, or with commit, which writes synchronously and
 * returns whether it succeeded. Survey results and the MAC map are stored as JSON strings through
 * Moshi adapters. Per-device values use keys built from a fixed prefix plus the caller's id.
 */
package app.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import androidx.preference.PreferenceManager
import com.mirodor.app.R
import com.mirodor.app.backservices.ble.FollowMeStore
import com.mirodor.app.ui.survey.SurveyModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Silences the lint check on commit, which several writes here call so they can return the write's
 * success.
 */
@SuppressLint("ApplySharedPref")
class AppPreferences(
    private val context: Context,
    private val moshi: Moshi,
    private val sharedPrefs: SharedPreferences,
    private val followMeSharedPreferences: SharedPreferences
) {
    /**
     * Read from Settings.Secure on first access and then cached for the life of this instance.
     * getDeviceToken and getPhoneId both return it.
     */
    val phoneAccountId by lazy {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Each editor is shared by all writes to its store, so an apply or commit also flushes any
     * edits another method has put on that editor but not yet applied.
     */
    private val editor = sharedPrefs.edit()
    private val followMeEditor = followMeSharedPreferences.edit()


    /**
     * Reads the default shared preferences, not sharedPrefs, and parses with a newly built Moshi
     * rather than the injected one. Returns null when "macs" was never saved, and the adapter
     * throws on malformed JSON.
     */
    fun getMacAddresses(): Map<String, String>? {
        val macJson = PreferenceManager.getDefaultSharedPreferences(context).getString("macs", null)
            ?: return null

        val moshi = Moshi.Builder().build()
        val parametrizedType =
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        val adapter = moshi.adapter<Map<String, String>>(parametrizedType)

        return adapter.fromJson(macJson)
    }

    /**
     * Replaces the whole stored map. It uses its own editor on the default preferences, not the
     * shared one.
     */
    fun saveMacAddresses(macMap: Map<String, String>) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()

        val moshi = Moshi.Builder().build()
        val parametrizedType =
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        val adapter = moshi.adapter<Map<String, String>>(parametrizedType)

        editor.putString("macs", adapter.toJson(macMap)).apply()
    }

    fun getConfigValue(): Int {
        // The key comes from a string resource. A missing key gives 1, while a stored value that
        // isn't an integer makes toInt throw NumberFormatException.
        return sharedPrefs.getString(context.getString(R.string.PREF_CONFIGURATION_KEY), "1")!!.toInt()
    }

    fun getOobeState(id: String): OobeState {
        // Example: id "x" is stored under "bit_oobe_status_x". A stored 2 maps to Activated, and a
        // missing key or an unknown value such as 7 maps to None.
        val key = "bit_oobe_status_$id"
        val oobeState = sharedPrefs.getInt(key, OobeState.None.value)
        for (state in OobeState.values()) {
            if (oobeState == state.value) {
                return state
            }
        }
        return OobeState.None
    }

    fun saveOobeState(id: String, state: OobeState): Boolean {
        // commit writes synchronously and returns true only if the write succeeded.
        return editor
            .putInt("bit_oobe_status_$id", state.value)
            .commit()
    }

    fun clearOobeState(id: String) {
        editor.remove("bit_oobe_status_$id").apply()
    }

    /** The id the phone reports itself under with each location it publishes. */
    fun getDeviceToken(): String? = phoneAccountId

    fun getPhoneId(): String? = phoneAccountId

    /** The dashboard's refresh interval is the stored configuration value. */
    fun getRefreshInterval(): Int = getConfigValue()

    /**
     * Reads the same per-id key as getOobeState, so the display mode and the OOBE state cannot
     * differ.
     */
    fun getDeviceDisplayMode(id: String): OobeState = getOobeState(id)

    /** Whether this phone is tracked as a device of its own; on unless turned off. */
    fun isPhoneTrackingEnabled(): Boolean {
        return sharedPrefs.getBoolean(PHONE_TRACKING_ENABLED_KEY, true)
    }

    /** Whether tracking of this phone is paused for now. */
    fun isPhoneTrackingPaused(): Boolean {
        return sharedPrefs.getBoolean(PHONE_TRACKING_PAUSED_KEY, false)
    }

    fun getRegistrationSent(): Int {
        // Returns -1 when nothing was ever saved.
        return sharedPrefs.getInt("registration_sent_key", -1)
    }

    fun saveRegistrationSent(value: Int) {
        editor.putInt("registration_sent_key", value).apply()
    }

    fun getFcmToken(): String? {
        return sharedPrefs.getString("fcm_token_key", null)
    }

    fun saveFcmToken(token: String) {
        editor.putString("fcm_token_key", token).apply()
    }

    fun clearFcmToken() {
        // Removes both the token and its sent time. Each apply also flushes the shared editor.
        editor.remove("fcm_token_sent_time_key").apply()
        editor.remove("fcm_token_key").apply()
    }

    fun getFcmTokenSentTime(): Long {
        // Returns 0 when the token was never recorded as sent.
        return sharedPrefs.getLong("fcm_token_sent_time_key", 0)
    }

    fun saveFcmTokenSentTime(time: Long) {
        editor.putLong("fcm_token_sent_time_key", time).apply()
    }

    /**
     * Save Survey result into shared preferences
     * */
    fun saveSurvey(survey: SurveyModel) {
        // Uses the injected Moshi. The commit is synchronous, but its result is not returned.
        val moshi =
            moshi.adapter(SurveyModel::class.java)
        editor.putString("survey_key", moshi.toJson(survey)).commit()
    }

    fun getSurvey(): SurveyModel? {
        // Returns null when no survey is stored, and otherwise parses the JSON with the same
        // adapter that saveSurvey uses.
        val adapter = sharedPrefs.getString("survey_key", null) ?: return null
        val moshi =
            moshi.adapter(SurveyModel::class.java)
        return moshi.fromJson(adapter)
    }

    fun clearSurvey(): Boolean {
        return editor.remove("survey_key").commit()
    }

    /**
     * Whether JioService should be up: it keeps the follow-me notification, so while follow-me is
     * on for any tracker (its flag in the follow-me store).
     */
    fun shouldServiceRun(): Boolean = followMeSharedPreferences.all.values.any { it == true }

    /** The names the trackers advertise, which the background scan filters on; null until stored. */
    fun getDeviceIds(): List<String>? = sharedPrefs.getStringSet(BLE_DEVICE_IDS_KEY, null)?.toList()

    fun setDeviceIds(deviceIds: ArrayList<String>) {
        // Stored as a string set, so duplicates collapse and order is lost. getDeviceIds then
        // returns the set's own iteration order.
        editor.putStringSet(BLE_DEVICE_IDS_KEY, deviceIds.toSet()).apply()
    }

    companion object {
        private const val BLE_DEVICE_IDS_KEY = "ble_device_ids"
        /**
         * A prefix: the device id is appended to form each key.
         */
        private const val EMERGENCY_PROFILE_COMPLETE = "emergency_profile_complete_"
        private const val PREF_EMERGENCY_MODE_ACTIVATED_KEY = "emergency_mode_activated"
        private const val LOCATION_PERMISSION_PROMPT_FIRST_LAUNCH_KEY = "location_permission_timestamp_first_launch"
        private const val LOCATION_PERMISSION_PROMPT_DO_NOT_REMIND_KEY = "location_permission_do_not_remind_key"
        private const val PHONE_TRACKING_ENABLED_KEY = "phone_tracking_enabled_key"
        private const val PHONE_TRACKING_PAUSED_KEY = "phone_tracking_paused_key"

        /**
         * value is the integer persisted per device, and getOobeState maps it back by comparing
         * against each constant.
         */
        enum class OobeState(val value: Int) {
            None(0),
            Activating(1),
            Activated(2),
            HomeMode(3);
        }
    }

    fun setEmergencyProfileComplete(id: String, isComplete: Boolean): Boolean {
        // Example: id "abc" writes the key "emergency_profile_complete_abc" with commit.
        return editor
            .putBoolean("$EMERGENCY_PROFILE_COMPLETE$id", isComplete)
            .commit()
    }

    fun isEmergencyProfileComplete(id: String): Boolean {
        return sharedPrefs.getBoolean("$EMERGENCY_PROFILE_COMPLETE$id", false)
    }

    fun getSignalStrength(id: String): Int {
        // Reads the follow-me store under FollowMeStore.rssiKeyFor(id), giving -95 when no
        // strength was saved.
        return followMeSharedPreferences.getInt(FollowMeStore.rssiKeyFor(id), -95)
    }

    fun saveDeviceSignalStrength(id: String, signalStrength: Int) {
        // Writes to the follow-me store through its shared editor and commits synchronously.
        followMeEditor?.putInt(FollowMeStore.rssiKeyFor(id), signalStrength)
        followMeEditor?.commit()
    }

    fun isEmergencyModeActivated(): Boolean {
        return sharedPrefs.getBoolean(PREF_EMERGENCY_MODE_ACTIVATED_KEY, false)
    }

    fun setEmergencyModeActivated(isActivated: Boolean): Boolean {
        return editor.putBoolean(PREF_EMERGENCY_MODE_ACTIVATED_KEY, isActivated).commit()
    }

    fun getQuietHoursStart(): String {
        // "10pm" is returned both when the key is missing and if getString yields null. The value
        // is a plain string and is not parsed here.
        return sharedPrefs.getString(
            context.getString(R.string.PREF_QUIET_HOURS_START_TIME),
            "10pm"
        ) ?: "10pm"
    }

    fun getQuietHoursEnd(): String {
        return sharedPrefs.getString(
            context.getString(R.string.PREF_QUIET_HOURS_END_TIME),
            "5am"
        ) ?: "5am"
    }

    fun isQuietHoursEnabled(): Boolean {
        return sharedPrefs.getBoolean(context.getString(R.string.PREF_QUIET_HOURS_ENABLED), false)
    }

    fun getLocationPermissionFirstLaunchTime(): Long {
        // Until setLocationPermissionFirstLaunch has run, this returns the current time, so the
        // time elapsed since it reads as about zero.
        return sharedPrefs.getLong(LOCATION_PERMISSION_PROMPT_FIRST_LAUNCH_KEY, System.currentTimeMillis())
    }

    fun setLocationPermissionFirstLaunch() {
        // Overwrites the stored time with now on every call.
        editor.putLong(LOCATION_PERMISSION_PROMPT_FIRST_LAUNCH_KEY, System.currentTimeMillis()).apply()
    }

    fun isLocationPermissionDoNotRemind(): Boolean {
        return sharedPrefs.getBoolean(LOCATION_PERMISSION_PROMPT_DO_NOT_REMIND_KEY, false)
    }

    fun setLocationPermissionDoNotRemind() {
        // Only ever stores true, and no method here clears it.
        editor.putBoolean(LOCATION_PERMISSION_PROMPT_DO_NOT_REMIND_KEY, true).apply()
    }
}
