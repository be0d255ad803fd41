package com.mirodor.app.ui.dashboard

import com.mirodor.app.storedRows
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * A care team invitation's check from the app's start: an accepted invitation that does not reach the backend (no
 * connection) is told failed, and the tracker stays an invitation, on the backend and in the app.
 */
class DashboardInviteErrorJobsTest : DashboardJobs() {

    /** The texts of the dialog shown last (a Compose dialog has a window of its own), or none. */
    private fun dialogTexts(): List<String> {
        val window = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: return emptyList()
        val root = find(window.decorView) { it is ViewRootForTest } as ViewRootForTest? ?: return emptyList()
        return nodes(root.semanticsOwner.rootSemanticsNode).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
    }

    @Test
    fun anAnswerWithNoConnectionIsToldFailed() {
        val model = invitedToTheTrackerOnTheDashboard()

        backend().stop()
        try {
            // What the invitation card's accept button calls.
            model.acceptCareTeamInvitation("tracker-1", null, null)
            waitUntil("the invitation error") { activity.getString(R.string.error_care_team_invite) in dialogTexts() }
        } finally {
            backend().start()
        }
        val linked = call("GET", "get-tracking-devices?include_invitations=false&include_linked=true")["tracking_devices"] as List<*>
        assertEquals(emptyList<Any>(), linked)
        assertEquals(listOf(listOf("INVITATION")),
            storedRows("SELECT device_type FROM trackingDeviceData WHERE device_id = ?", "tracker-1"))
    }
}
