/*
 * Drives the care team screens through the running app and stops the backend at chosen moments to
 * check each failure path. openCareTeam seeds members on the server while it still answers. It can
 * then stop the server before navigating, so that the screen's first fetch fails. offline stops
 * the server around a single step and restarts it in a finally, so the server-side checks that
 * follow run against a live backend. shows, progressGone and membersOnServer read the visible
 * text, the fragment's progress bar and the server's member list.
 */
package com.mirodor.app.ui.careteam

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.mirodor.app.R
import com.mirodor.app.ui.dashboard.DashboardFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The care team's error paths from the app's start: the phone has lost its connection when
 * the user opens the care team, invites a member, gives a member a tracker or removes a member.
 * The screen says so (where the app has a message for it), ends its progress, and the care team
 * stays as it was.
 */
class CareTeamErrorJobsTest : CareTeamRun() {

    /**
     * Asks the server directly, so it only works while the backend runs. The casts assume
     * care_team_members is a list of maps.
     */
    private fun membersOnServer(): List<Map<*, *>> =
        (call("GET", "get-care-team-members")["care_team_members"] as List<*>).map { it as Map<*, *> }

    private fun shows(text: String) = find(activity.window.decorView) { it is TextView && it.text.toString() == text } != null

    /**
     * INVISIBLE counts as over just as GONE does. The !! fails when no fragment is shown.
     */
    private fun progressGone() = fragment()!!.requireView().findViewById<View>(R.id.progress_bar).visibility != View.VISIBLE

    /** Runs the step with the stand-in backend stopped (no answer at all), then starts it again. */
    private fun offline(step: () -> Unit) {
        backend().stop()
        try { step() } finally { backend().start() }
    }

    /**
     * Members are created before the dashboard opens, so the app gets them with its first fetch.
     * With connected false the backend stays stopped, and the caller must start it again.
     */
    private fun openCareTeam(vararg phones: String, withTracker: Boolean = true, connected: Boolean = true) {
        signedInWithTracker()
        for (phone in phones) {
            call("POST", "create-care-team-member", "care_team_member_phone_number", phone,
                "device_ids", if (withTracker) listOf("tracker-1") else emptyList<String>())
        }
        dashboardWithTracker()
        if (!connected) backend().stop()
        nav().navigate(DashboardFragmentDirections.toCareTeamManage())
        waitForDestination(R.id.careTeamManageFragment)
    }

    private fun openMember(name: String) {
        waitUntil("member $name listed") { find(activity.window.decorView) { it.id == R.id.name && (it as TextView).text == name } != null }
        (find(activity.window.decorView) { it.id == R.id.name && (it as TextView).text == name }!!.parent as View).performClick()
        waitForDestination(R.id.careTeamEditFragment)
        // An empty remove button means the member is not read yet, and taps before then would act
        // on no member.
        waitUntil("member $name read") { !activity.findViewById<TextView>(R.id.remove_button)?.text.isNullOrEmpty() }
    }

    @Test
    fun theListFetchedWithNoConnectionSaysSo() {
        // The finally restarts the backend that openCareTeam left stopped, even when a wait times
        // out.
        try {
            openCareTeam(connected = false)
            waitUntil("the error message") { shows("Error retrieving care team members.") }
            waitUntil("the progress over") { progressGone() }
        } finally {
            backend().start()
        }
    }

    @Test
    fun anInviteSentWithNoConnectionSaysSoAndEndsItsProgress() {
        openCareTeam()
        inviteTheNumberUpToItsConfirmation()
        offline {
            // Only the confirming tap runs without a backend, so the invite request itself is what
            // fails. 5550133 is the number the shared helper typed.
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil("the error message") { ShadowToast.getTextOfLatestToast() == "Error. Could not send care team invitation (5550133)." }
            waitUntil("the progress over") { progressGone() }
        }
        // Checked after offline has restarted the backend: the failed invite created no member.
        assertEquals(emptyList<Any>(), membersOnServer())
    }

    @Test
    fun aTrackerGivenOrAMemberRemovedWithNoConnectionLeavesTheMemberAsItWas() {
        openCareTeam("+15550111", withTracker = false)
        openMember("+15550111")
        waitUntil("tracker row shown") { find(activity.window.decorView) { it.id == R.id.care_team_switch } != null }
        val switch = find(activity.window.decorView) { it.id == R.id.care_team_switch } as SwitchCompat
        var row: View = switch
        // Climbs from the switch to its row, whose click toggles the tracker.
        while (row.id != R.id.container) row = row.parent as View
        offline {
            row.performClick()
            waitUntil("the progress over") { progressGone() }
            // The switch stays off after the association fails.
            assertFalse(switch.isChecked)

            activity.findViewById<View>(R.id.remove_button).performClick()
            waitUntil("the confirmation") { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().isNotEmpty() }
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil("the error message") { ShadowToast.getTextOfLatestToast() == "Error. Could not remove care team member." }
            waitUntil("the progress over") { progressGone() }
            // A failed removal keeps the edit screen open instead of returning to the list.
            assertEquals(R.id.careTeamEditFragment, destination())
        }
        // single() also confirms the member was neither removed nor duplicated, and the empty
        // devices list shows no tracker was given.
        val member = membersOnServer().single()
        assertEquals(emptyList<Any>(), member["devices"])
    }
}
