package com.mirodor.app.ui.onboarding.jiobitoobe

import android.widget.TextView
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Pairing's error branch, from the app's start: a tracker that does not answer over Bluetooth for two minutes
 * brings up the pairing error; back on the pairing screen, the tracker then in range is claimed.
 */
class PairingErrorJobsTest : SetupJobs() {
    @Test fun aTrackerNotAnsweringOpensThePairingErrorAndBackRetries() {
        launchWithTracker()
        val setup = addTracker()
        waitForDestination(R.id.mirodorPairingFragment)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        waitForDestination(R.id.mirodorPairingErrorFragment)
        assertEquals(activity.getString(2132018009), fragment()!!.requireView().findViewById<TextView>(R.id.title).text.toString())

        activity.onBackPressedDispatcher.onBackPressed()
        waitForDestination(R.id.mirodorPairingFragment)
        trackerInRange(setup)
        waitForDestination(R.id.mirodorPairedFragment)
    }
}
