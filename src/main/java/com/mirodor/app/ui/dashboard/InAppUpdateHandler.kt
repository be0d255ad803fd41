/*
 * Drives Google Play in-app updates for one activity, registering itself as that activity's
 * lifecycle observer at construction. On start it registers an install-state listener and, if the
 * stored reminder state allows, requests update info and launches an immediate or flexible flow
 * chosen by a feature flag, then records the request time. On resume it continues an immediate
 * update already in progress and re-shows the install snackbar for a downloaded update. On stop it
 * unregisters the listener. Cancellations raise a stored counter, which the companion's
 * SharedPreferences helpers combine with the timestamp into a throttle that an install resets.
 */
package com.mirodor.app.ui.dashboard

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import timber.log.Timber

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.preference.PreferenceManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.mirodor.app.R
import remoteconfig.RemoteConfigKey
import featureflags.FeatureFlagHandler

class InAppUpdateHandler(
    private val activity: Activity,
    private val featureFlagHandler: FeatureFlagHandler
) : LifecycleObserver {

    /**
     * Lazy, so the Play update manager is created on first use rather than during construction.
     */
    private val updateManagerLazy = lazy { AppUpdateManagerFactory.create(activity) }
    private val updateManager
        get() = updateManagerLazy.value

    /**
     * The cast requires the activity to be a LifecycleOwner; any other Activity throws
     * ClassCastException here.
     */
    init {
        (activity as LifecycleOwner).lifecycle.addObserver(this)
    }

    /**
     * Registered in start() and removed in onStop().
     */
    private val installStateListener = InstallStateUpdatedListener { installState ->
        onInstallStateChanged(installState)
    }

    private fun onInstallStateChanged(installState: InstallState) {
        // DOWNLOADED offers the install via the snackbar. INSTALLED wipes the reminder preferences
        // so the next update is not throttled by old cancellations.
        when (installState.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                showUpdateSnackbar()
            }
            InstallStatus.INSTALLED -> clearUpdateReminders(activity)
            else -> {
                Timber.d("Install status : ${installState.installStatus()}")
            }
        }
    }

    private fun showUpdateSnackbar() {
        // Anchored to nav_host_fragment, so the !! throws if the current layout lacks that view.
        // LENGTH_INDEFINITE keeps it visible until the action is taken or it is dismissed.
        val snackbar = Snackbar.make(
            activity.findViewById<View>(R.id.nav_host_fragment)!!,
            "Mirodor has downloaded an update.",
            Snackbar.LENGTH_INDEFINITE
        )

        snackbar.setAction("Install") { view: View ->
            onSnackbarInstallClick(view)
        }
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
        snackbar.show()
    }

    private fun onSnackbarInstallClick(view: View) {
        // Asks Play to install the update that has already been downloaded.
        updateManager.completeUpdate()
    }

    /**
     * resultCode comes before requestCode, so callers must pass them in that order. Only
     * cancellations of this handler's request code raise the counter that shouldRequestUpdate
     * checks.
     */
    fun onActivityResult(resultCode: Int, requestCode: Int) {
        if (requestCode == ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            Timber.i("Update cancelled")
            Timber.i("Update flow failed with result code: $resultCode")
            incrementReminderCount(activity)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The flag is read on every resume, so a remote-config change applies without recreating
        // the handler.
        val updateType =
            if (featureFlagHandler.isEnabled(RemoteConfigKey.InAppUpdateImmediate))
                AppUpdateType.IMMEDIATE
            else
                AppUpdateType.FLEXIBLE
        val appUpdateInfoTask = updateManager?.appUpdateInfo
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS means an immediate update started earlier has not
        // finished. It is relaunched here without passing through the shouldRequestUpdate
        // throttle.
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            if (updateType == AppUpdateType.IMMEDIATE
                && appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                updateManager.startUpdateFlowForResult(
                    appUpdateInfo, updateType, activity,
                    ACTIVITY_REQUEST_CODE
                )
            }
            // This covers a flexible download that finished while the activity was stopped and the
            // listener was unregistered.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Balances the registration done in start(), so no callbacks arrive while the activity is
        // stopped.
        updateManager?.unregisterListener(installStateListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        // Registered before the throttle check, so an earlier download's progress is observed even
        // when no new prompt is allowed.
        updateManager?.registerListener(installStateListener)
        val updateType =
            if (featureFlagHandler.isEnabled(RemoteConfigKey.InAppUpdateImmediate))
                AppUpdateType.IMMEDIATE
            else
                AppUpdateType.FLEXIBLE
        if (shouldRequestUpdate(activity)) {
            val appUpdateInfoTask = updateManager?.appUpdateInfo
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(updateType)
                ) {
                    try {
                        Timber.d("Update available. Requesting update from user")
                        updateManager?.startUpdateFlowForResult(
                            appUpdateInfo, updateType, activity,
                            ACTIVITY_REQUEST_CODE
                        )
                        // Recorded only if the launch did not throw. After a SendIntentException
                        // the timestamp stays unchanged, so the next start can try again.
                        recordUpdateRequestTime(activity)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else {
                    Timber.d("Update not available")
                    updateManager?.registerListener(installStateListener)
                }
            }
        }
    }
    companion object {
        /**
         * Ties the launched flow to the result checked in onActivityResult.
         */
        private const val ACTIVITY_REQUEST_CODE = 3000

        /**
         * Both keys are removed, so shouldRequestUpdate reads its defaults of 0 and the next start
         * passes the throttle.
         */
        fun clearUpdateReminders(context: Context){
            val preferenceManager = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = preferenceManager.edit()
            val shouldNotGetUpdateKey = "should_not_get_update"
            val updateReminderCountKey = "update_reminder_count"
            editor.remove(shouldNotGetUpdateKey).apply()
            editor.remove(updateReminderCountKey).apply()
        }

        // Prompts are allowed while few enough were cancelled and the last one is over a day old
        fun shouldRequestUpdate(context: Context): Boolean {
            val preferenceManager = PreferenceManager.getDefaultSharedPreferences(context)
            val defaultValue = 0
            val reminderCount = preferenceManager.getInt(
                "update_reminder_count",
                defaultValue
            )
            val timestampDefaultValue: Long = 0
            val reminderCreationTimestamp = preferenceManager.getLong(
                "should_not_get_update",
                timestampDefaultValue
            )
            // 24*60*60*1000 = 86,400,000 ms, one day, which fits in Int before being widened to
            // Long. With the default timestamp of 0, the elapsed time is far above this, so a
            // first launch passes.
            val threshold: Long = 24 * 60 * 60 * 1000
            val timePassed = System.currentTimeMillis() - reminderCreationTimestamp > threshold

            // Counts 0 to 3 still allow a prompt. After a fourth cancellation the count is 4, and
            // prompts stop until clearUpdateReminders runs on install.
            val shouldRequestUpdate = reminderCount <= 3 && timePassed
            Timber.d("Should request update: $shouldRequestUpdate")
            return shouldRequestUpdate
        }

        fun recordUpdateRequestTime(context: Context) {
            val preferenceManager = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = preferenceManager.edit()
            val prefKey = "should_not_get_update"
            // Wall-clock time, compared against the same clock in shouldRequestUpdate.
            val timestamp = System.currentTimeMillis()
            editor.putLong(prefKey, timestamp).apply()
            Timber.d("Stored timestamp for last requested update.")
        }

        fun incrementReminderCount(context: Context){
            val preferenceManager = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = preferenceManager.edit()
            val currentValue = preferenceManager.getInt(
                "update_reminder_count",
                0
            )
            // Read-modify-write on the stored count, starting from 0 when the key is absent, so
            // the first cancellation stores 1.
            val newValue = currentValue + 1
            Timber.d("Storing number of times cancelled at: $newValue")
            editor.putInt("update_reminder_count", newValue).apply()
        }
    }
}
