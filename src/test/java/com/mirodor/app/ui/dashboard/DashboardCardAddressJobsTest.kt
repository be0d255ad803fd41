package com.mirodor.app.ui.dashboard

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The tracker's card, as its texts read on the dashboard. */
abstract class DashboardCardRun : DashboardJobs() {
    protected fun texts(): List<String> {
        val root = find(fragment()!!.requireView()) { it is ViewRootForTest } as ViewRootForTest
        // Robolectric runs no new layout pass when the pager's pages change: each look asks for one.
        (root as View).requestLayout()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return nodes(root.semanticsOwner.rootSemanticsNode)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }
}

/**
 * The tracker's card: a tracker seen away from its trusted places says where it is ("Near" its address),
 * not when it was seen. The stand-in backend gives a fix no address, so the card says so.
 */
class DashboardCardAddressJobsTest : DashboardCardRun() {

    @Test
    fun theCardSaysWhereTheTrackerIs() {
        signedInWithTracker()
        seenAt(52.52, 13.40)
        launchWithPermissions()
        dashboard()

        // The battery level comes with the fix: from then on the card shows the fix's lines.
        waitUntil("the card with the tracker's fix") { "64%" in texts() }
        // "Near" the address, or "Last known near" it while the phone has no internet.
        var line: String? = null
        waitUntil("the card's location line") {
            line = texts().firstOrNull { it.startsWith("Near ") || it.startsWith("Last known near ") }
            line != null
        }
        assertEquals("Address not available", line!!.substringAfter("ear "))
    }
}

/** The card of a tracker that has not reported its battery yet: it shows no level. */
class DashboardCardBatteryJobsTest : DashboardCardRun() {

    @Test
    fun aTrackerWithNoBatteryReportShowsNoLevel() {
        signedInWithTracker()
        launchWithPermissions()
        val model = dashboard()

        assertEquals(-1, model.devicesView.value.single().batteryLevel)
        waitUntil("the tracker's card") { activity.getString(R.string.live_mode) in texts() }
        assertTrue(texts().toString(), texts().none { it.endsWith("%") })
    }
}
