package com.mirodor.app.ui.dashboard

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 23's card: a tracker seen away from its trusted places says where it is ("Near" its address),
 * not when it was seen. The stand-in backend gives a fix no address, so the card says so.
 */
class DashboardCardAddressJobsTest : DashboardJobs() {

    @Test
    fun theCardSaysWhereTheTrackerIs() {
        signedInWithTracker()
        seenAt(52.52, 13.40)
        launchWithPermissions()
        dashboard()

        val root = find(fragment()!!.requireView()) { it is ViewRootForTest } as ViewRootForTest
        fun texts(): List<String> {
            // Robolectric runs no new layout pass when the pager's pages change: each look asks for one.
            (root as View).requestLayout()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            return nodes(root.semanticsOwner.rootSemanticsNode)
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        }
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
