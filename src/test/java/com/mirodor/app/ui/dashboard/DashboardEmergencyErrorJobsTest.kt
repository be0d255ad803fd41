package com.mirodor.app.ui.dashboard

import com.mirodor.app.R
import com.mirodor.app.ui.emergency_mode.EmergencyModeBottomSheetFragment
import org.junit.Test

/**
 * Emergency mode's error path from the app's start: the emergency sheet is slid to the end while the phone
 * has no connection. The sheet tells the activation failed and offers a retry, which turns
 * emergency mode on once the connection is back.
 */
class DashboardEmergencyErrorJobsTest : DashboardEmergencyRun() {

    @Test
    fun anActivationWithNoConnectionIsToldFailedAndRetried() {
        signedInWithTracker()
        call("POST", "register-mirodor-device", "device_id", "tracker-1", "features", listOf(mapOf("id" to "EMERGENCY_SERVICE")))
        call("POST", "device/tracker-1/emergency-profile", "nickname", "Mia", "medications", listOf("Inhaler"))
        openTheConfirmInfoSheetFromTheTrackersCard()
        confirmTheDetailsAndAgreeToShareThem()
        waitUntil("the emergency sheet") { fragment() !is EmergencyModeBottomSheetFragment && shows(activity.getString(R.string.emergency_mode_inactive_title)) && slider() != null }

        backend().stop()
        try {
            slider()!!.listener!!.onSosTriggered()
            // The activation-failed title and its retry button (the resources the view model names).
            waitUntil("the activation-failed sheet") { shows(activity.getString(2132017647)) && shows(activity.getString(2132017646)) }
        } finally {
            backend().start()
        }
        click(activity.getString(2132017646))
        waitUntil("emergency mode on at the backend") { emergencyStatus() == "ACTIVATED" }
        waitUntil("the sheet telling it is on") { shows(activity.getString(R.string.emergency_mode_active_title)) }
    }
}
