package com.mirodor.app.ui.dashboard

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.R
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * A care team invitation accepted, from the app's start, for the one invited: a user who only follows another's tracker (an
 * accepted care-team invitation, no tracker of their own) gets a dashboard menu without the owner's
 * care team and trusted places.
 */
class WatcherMenuJobsTest : DashboardJobs() {

    private fun texts(): List<String> {
        val root = find(fragment()!!.requireView()) { it is ViewRootForTest } as ViewRootForTest
        return nodes(root.semanticsOwner.rootSemanticsNode).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
    }

    @Test
    fun aWatchersMenuLeavesOutTheOwnersEntries() {
        signedInWithTracker()
        seenAt(52.52, 13.40)
        call("POST", "create-care-team-member", "care_team_member_phone_number", "+15550111", "device_ids", listOf("tracker-1"))
        FirebaseAuth.getInstance().signOut()
        account("Alex", "alex@example.org", "secret-pass", "+15550111")
        call("POST", "respond-invite", "device_id", "tracker-1", "response", "ACCEPTED")
        launchWithPermissions()
        dashboard()

        waitUntil("the menu") { activity.getString(R.string.menu_settings) in texts() }
        assertFalse(texts().toString(), activity.getString(R.string.menu_care_team) in texts())
        assertFalse(texts().toString(), activity.getString(R.string.menu_trusted_places) in texts())
    }
}
