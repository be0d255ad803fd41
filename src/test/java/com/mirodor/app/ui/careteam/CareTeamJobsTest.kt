package com.mirodor.app.ui.careteam

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.dashboard.DashboardFragmentDirections
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
import com.mirodor.app.storedRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the care team job tests and their error paths share: finding views and the invite's first steps. */
abstract class CareTeamRun : AppRun() {

    /** The first view under root, root included, that matches, or null. */
    protected fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** From the care team list, asks to invite 5550133 as typed, up to the confirmation dialog. */
    protected fun inviteTheNumberUpToItsConfirmation() {
        activity.findViewById<View>(R.id.add_button).performClick()
        waitForDestination(R.id.careTeamInviteFragment)
        activity.findViewById<EditText>(R.id.edit_text).setText("5550133")
        waitUntil("invite row offered") { find(activity.window.decorView) { it.id == R.id.number } != null }
        (find(activity.window.decorView) { it.id == R.id.number }!!.parent as View).performClick()
        idle()
        activity.findViewById<View>(R.id.ok_button).performClick()
        idle()
    }
}

/**
 * The care team from the app's start: the signed-in user with a tracker opens the care team from
 * the dashboard (the action its menu entry takes), sees its members, invites one by phone number,
 * changes a member's trackers and removes a member.
 */
class CareTeamJobsTest : CareTeamRun() {

    private fun membersOnServer(): List<Map<*, *>> =
        (call("GET", "get-care-team-members")["care_team_members"] as List<*>).map { it as Map<*, *> }

    /** The care team members' names the app has stored. */
    private fun storedMembers() = storedRows("SELECT care_team_user_name FROM care_team_data").map { it[0] }.toSet()

    private fun shown(id: Int, text: String): View? =
        find(activity.window.decorView) { it.id == id && it is TextView && it.text.toString() == text }

    /** The dashboard of the signed-in user, once it shows the user's tracker (the app's device list is loaded). */

    /** Opens the care team from the dashboard of a signed-in user with one tracker and these invited numbers. */
    private fun openCareTeam(vararg phones: String, withTracker: Boolean = true) {
        signedInWithTracker()
        for (phone in phones) {
            call("POST", "create-care-team-member", "care_team_member_phone_number", phone,
                "device_ids", if (withTracker) listOf("tracker-1") else emptyList<String>())
        }
        dashboardWithTracker()
        // The action the dashboard menu's entry takes.
        nav().navigate(DashboardFragmentDirections.toCareTeamManage())
        waitForDestination(R.id.careTeamManageFragment)
    }

    /** Opens the edit screen of the member shown under this name. */
    private fun openMember(name: String) {
        waitUntil("member $name listed") { shown(R.id.name, name) != null }
        (shown(R.id.name, name)!!.parent as View).performClick()
        waitForDestination(R.id.careTeamEditFragment)
        // The screen acts on the member once it has read it (its remove button then names the member).
        waitUntil("member $name read") { !activity.findViewById<TextView>(R.id.remove_button)?.text.isNullOrEmpty() }
    }

    @Test
    fun theMembersAreListed() {
        openCareTeam("+15550111", "+15550122")
        // The stored list can show before the screen's own fetch has ended, which is when the empty message is set.
        waitUntil("both members listed") {
            shown(R.id.name, "+15550111") != null && shown(R.id.name, "+15550122") != null &&
                fragment()!!.requireView().findViewById<View>(R.id.progress_bar).visibility == View.GONE
        }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_message_material_card_view).visibility)
        waitUntil("both members stored") { storedMembers() == setOf("+15550111", "+15550122") }
    }

    @Test
    fun aMemberIsInvitedByPhoneNumber() {
        openCareTeam()
        inviteTheNumberUpToItsConfirmation()
        // The confirmation names who is invited and to whose care team.
        val confirm = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
        assertEquals("Invite 5550133 to the care team of Kid?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("member created on the server") { membersOnServer().isNotEmpty() }
        val member = membersOnServer().single()
        assertEquals("5550133", member["care_team_user_name"])
        assertEquals(listOf("tracker-1"), (member["devices"] as List<*>).map { (it as Map<*, *>)["device_id"] })
        waitUntil("the invite confirmed") { ShadowToast.getTextOfLatestToast() == "Invited members." }
        waitUntil("the member stored") { storedMembers() == setOf("5550133") }
    }

    /** An invite with one number picked twice, from the contacts and typed without its "+": the person is invited once. */
    @Test
    fun aNumberPickedTwiceInTwoWritingsIsInvitedOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.buildContentProvider(PhoneContacts::class.java).create(ProviderInfo().apply { authority = ContactsContract.AUTHORITY })
        openCareTeam()
        activity.findViewById<View>(R.id.add_button).performClick()
        waitForDestination(R.id.careTeamInviteFragment)
        waitUntil("the contact's mobile number listed") { find(activity.window.decorView) { it.id == R.id.phone && (it as TextView).text.startsWith("Mobile ") } != null }
        val mobile = find(activity.window.decorView) { it.id == R.id.phone && (it as TextView).text.startsWith("Mobile ") }!!
        generateSequence(mobile) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
        activity.findViewById<EditText>(R.id.edit_text).setText("15550144")
        waitUntil("the invite row") { shown(R.id.number, "Invite 15550144") != null }
        (shown(R.id.number, "Invite 15550144")!!.parent as View).performClick()
        idle()
        activity.findViewById<View>(R.id.ok_button).performClick()
        idle()
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the invite confirmed") { ShadowToast.getTextOfLatestToast() == "Invited members." }
        assertEquals(1, membersOnServer().size)
    }

    @Test
    fun aMemberGetsATracker() {
        openCareTeam("+15550111", withTracker = false)
        openMember("+15550111")
        waitUntil("tracker row shown") { find(activity.window.decorView) { it.id == R.id.care_team_switch } != null }
        var row = find(activity.window.decorView) { it.id == R.id.care_team_switch }!!
        while (row.id != R.id.container) row = row.parent as View
        row.performClick()
        waitUntil("tracker associated on the server") { (membersOnServer().single()["devices"] as List<*>).isNotEmpty() }
        waitUntil("the tracker stored with the member") { storedRows("SELECT device_id FROM care_team_device_data") == listOf(listOf("tracker-1")) }
        waitUntil("the tracker's switch on") { (find(activity.window.decorView) { it.id == R.id.care_team_switch } as android.widget.CompoundButton).isChecked }
    }

    @Test
    fun aMemberIsRemoved() {
        openCareTeam("+15550111")
        openMember("+15550111")
        activity.findViewById<View>(R.id.remove_button).performClick()
        waitUntil("the confirmation") { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().isNotEmpty() }
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("member removed on the server") { membersOnServer().isEmpty() }
        waitForDestination(R.id.careTeamManageFragment)
        waitUntil("the member no longer stored") { storedMembers().isEmpty() }
        waitUntil("the member no longer listed") { shown(R.id.name, "+15550111") == null }
    }

    /** An invite from the phone's contacts: each listed number shows its kind (home, mobile, ...). */
    @Test
    fun thePhonesContactsAreListedWithTheirNumbersKinds() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.buildContentProvider(PhoneContacts::class.java).create(ProviderInfo().apply { authority = ContactsContract.AUTHORITY })
        openCareTeam()
        activity.findViewById<View>(R.id.add_button).performClick()
        waitForDestination(R.id.careTeamInviteFragment)
        waitUntil("the contact listed") { shown(R.id.name, "Ann Baker") != null }
        waitUntil("its mobile number listed") { find(activity.window.decorView) { it.id == R.id.phone && (it as TextView).text.startsWith("Mobile ") } != null }
        assertTrue(find(activity.window.decorView) { it.id == R.id.phone && (it as TextView).text.startsWith("Work ") } != null)
    }

    /** The list made with the phone's contacts already loaded: the person's second number is listed under the first. */
    @Test
    fun aListMadeWithLoadedContactsListsAPersonsSecondNumberUnderTheFirst() {
        val contacts = PhoneContacts().query(Phone.CONTENT_URI, arrayOf(Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE), null, null, null)
        val adapter = CareTeamInviteAdapter(RuntimeEnvironment.getApplication(), contacts, object : CareTeamInviteAdapter.OnInviteActionListener {
            override fun onContactSelected(name: String?, phone: String?, photoThumbUri: String?) {}
            override fun getFilter() = ""
        })
        assertEquals(CareTeamInviteAdapter.ViewType.PRIMARY.ordinal, adapter.getItemViewType(0))
        assertEquals(CareTeamInviteAdapter.ViewType.NON_PRIMARY.ordinal, adapter.getItemViewType(1))
    }

    /** The phone's contacts: one person with a mobile and a work number. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            val rows = MatrixCursor(projection)
            for ((id, type, number) in listOf(Triple(1L, Phone.TYPE_MOBILE, "+15550144"), Triple(2L, Phone.TYPE_WORK, "+15550155"))) {
                rows.addRow(projection!!.map { column ->
                    when (column) {
                        Phone._ID -> id
                        Phone.CONTACT_ID -> 7L
                        Phone.DISPLAY_NAME -> "Ann Baker"
                        Phone.NUMBER -> number
                        Phone.TYPE -> type
                        else -> null
                    }
                })
            }
            return rows
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
