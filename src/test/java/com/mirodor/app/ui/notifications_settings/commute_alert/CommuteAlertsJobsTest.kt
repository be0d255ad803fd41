package com.mirodor.app.ui.notifications_settings.commute_alert

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import com.google.android.libraries.places.api.net.PlacesClientStandIn
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.R
import com.mirodor.app.ui.notifications_settings.NotificationsRun
import com.mirodor.app.storedRows
import galrivik.model.TrustedPlaceWithDevicesModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Commute alerts from the app's start: from the notification settings hub the user opens the tracker's
 * commute alerts, deletes the one stored, and adds one from Home to School with a waypoint found
 * by its address, a time of day, an arrival reminder, a care team member switched on as a receiver,
 * and on foot.
 */
class CommuteAlertsJobsTest : NotificationsRun() {

    private fun trips(): List<Map<*, *>> = (call("GET", "planned-trips")["planned_trips"] as List<*>).map { it as Map<*, *> }

    /** Taps the place with this name in the dialog's list of the tracker's places. */
    private fun pickPlace(name: String) {
        val places = dialog().listView.adapter
        pick((0 until places.count).single { (places.getItem(it) as TrustedPlaceWithDevicesModel).trustedPlace.name == name })
    }

    @Test
    fun aCommuteAlertIsDeletedAndOneAdded() {
        var home = 0L
        var school = 0L
        openNotifications {
            home = place("Home", 52.50, 13.37)
            school = place("School", 52.52, 13.40)
            for (id in listOf(home, school)) call("POST", "associate-trusted-place", "trusted_place_id", id, "device_id", "tracker-1")
            // Eve accepted the invitation to follow the tracker.
            call("POST", "create-care-team-member", "care_team_member_phone_number", "+15550111", "device_ids", listOf("tracker-1"))
            account("Eve", "eve@example.org", "Secret-pass2", "+15550111")
            call("POST", "respond-invite", "device_id", "tracker-1", "response", "ACCEPTED")
            FirebaseAuth.getInstance().signInWithEmailAndPassword("dana@example.org", "Secret-pass1").result
            call("POST", "planned-trips", "device_id", "tracker-1", "start_place_id", school, "finish_place_id", home,
                "eta_reminder", 5, "commute_type", "driving", "way_points", emptyList<Any>())
        }
        PlacesClientStandIn.getInstance().addPlace("bakery-1", "Corner Bakery", "Main Street 1, Berlin", 52.51, 13.38)
        open(R.id.commuteAlertsFrameLayout, R.id.commuteAlertsManageFragment)

        // The stored trip is listed; its delete button removes it on the server.
        tap(R.id.deleteButton)
        waitUntil("trip deleted on the server") { trips().isEmpty() }

        tap(R.id.add_button)
        waitForDestination(R.id.addCommuteAlertFragment)
        tap(R.id.departure_label)
        pickPlace("Home")
        tap(R.id.repeat_label)
        pickPlace("School")
        assertEquals("Home to School", (view(R.id.destination_text) as TextView).text.toString())
        // Eve is switched on as a receiver, as the screen shows.
        tap(R.id.additionalReceiverFrameLayout)
        waitForDestination(R.id.additionalReceiversFragment2)
        tap(R.id.enableSwitch)
        tap(R.id.back_button)
        waitForDestination(R.id.addCommuteAlertFragment)
        waitUntil("receiver shown") { (view(R.id.additionalReceiversTextView) as TextView?)?.text.toString() == "Eve" }
        // The time of day, then the days (Monday to Friday are on), saved.
        tap(R.id.origin_time)
        pick(1, dialog().findViewById(R.id.listview)!!)
        dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The arrival reminder: 10 minutes before.
        tap(R.id.arrival_day_of_week)
        pick(9)

        // A waypoint: the map, the address search, back on the map with a name.
        tap(R.id.way_point_label)
        waitForDestination(R.id.wayPointFragment)
        tap(R.id.search_address_button)
        waitForDestination(R.id.searchAddressFragment)
        val address = view(R.id.address_view) as AutoCompleteTextView
        address.setText("bakery")
        waitUntil("the address is offered") { address.adapter.count > 0 }
        idle() // its coordinates arrive
        // What a tap on the offered row calls.
        address.onItemClickListener.onItemClick(null, null, 0, 0L)
        waitForDestination(R.id.wayPointFragment)
        waitUntil("name field shown") { view(R.id.wayPointNameTextInputEditText) != null }
        (view(R.id.wayPointNameTextInputEditText) as EditText).setText("Bakery")
        tap(R.id.save)
        waitForDestination(R.id.addCommuteAlertFragment)
        // Back from the map the trip is still by car, until the user picks walking.
        assertTrue((view(R.id.byCarButton) as MaterialButton).isChecked)
        tap(R.id.byWalkButton)

        tap(R.id.save_button)
        waitForDestination(R.id.commuteAlertsManageFragment)
        waitUntil("trip stored on the server") { trips().size == 1 }
        val trip = trips().single()
        assertEquals(home, (trip["start_place_id"] as Number).toLong())
        assertEquals(school, (trip["finish_place_id"] as Number).toLong())
        assertEquals(10, (trip["eta_reminder"] as Number).toInt())
        assertEquals("walking", trip["commute_type"])
        // The app's request names no receivers: the trip keeps none (Eve's switch stays on the screen).
        assertEquals(emptyList<Any>(), trip["allow_watcher_user_ids"])
        val wayPoint = (trip["way_points"] as List<*>).single() as Map<*, *>
        assertEquals("Bakery", wayPoint["name"])
        assertEquals(52.51, (wayPoint["latitude"] as Number).toDouble(), 1e-6)
        // The app fetches the trips at most once in 2 minutes: opened again after that, the list
        // shows the new trip alone and the app stores it.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2).plusSeconds(1))
        activity.onBackPressedDispatcher.onBackPressed()
        waitForDestination(R.id.trustedPlaceNotificationsFragment)
        open(R.id.commuteAlertsFrameLayout, R.id.commuteAlertsManageFragment)
        waitUntil("the trip stored") {
            storedRows("SELECT planned_trip FROM planned_trip_data WHERE device_id = ?", "tracker-1").singleOrNull()?.single()?.contains("Bakery") == true
        }
        waitUntil("the trip listed alone") {
            val list = fragment()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
            list.adapter?.itemCount == 1 && (view(R.id.line_1_text_view) as TextView?)?.text.toString() == "Home to School"
        }
    }

    /** A commute alert's mistake: a trip saved before its places are picked is refused and nothing is sent. */
    @Test
    fun aTripWithoutItsPlacesIsRefused() {
        openNotifications()
        open(R.id.commuteAlertsFrameLayout, R.id.commuteAlertsManageFragment)
        tap(R.id.add_button)
        waitForDestination(R.id.addCommuteAlertFragment)
        tap(R.id.save_button)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.add_commute_alert_no_place_error) }
        assertEquals(R.id.addCommuteAlertFragment, destination())
        assertTrue(trips().isEmpty())
    }

    /** The system back button on a new commute alert's form leaves it for the list of alerts. */
    @Test
    fun systemBackLeavesTheForm() {
        openNotifications()
        open(R.id.commuteAlertsFrameLayout, R.id.commuteAlertsManageFragment)
        tap(R.id.add_button)
        waitForDestination(R.id.addCommuteAlertFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        waitForDestination(R.id.commuteAlertsManageFragment)
    }

    /** The place the shown place dialog has checked, or null. */
    private fun checkedPlace(): String? {
        val list = dialog().listView
        return list.checkedItemPosition.takeIf { it >= 0 }?.let { (list.adapter.getItem(it) as TrustedPlaceWithDevicesModel).trustedPlace.name }
    }

    /** A stored trip opened to edit: its start place's dialog has the start checked, its arrival's the arrival. */
    @Test
    fun aStoredTripsPlaceDialogsCheckItsOwnPlaces() {
        openNotifications {
            val home = place("Home", 52.50, 13.37)
            val school = place("School", 52.52, 13.40)
            for (id in listOf(home, school)) call("POST", "associate-trusted-place", "trusted_place_id", id, "device_id", "tracker-1")
            call("POST", "planned-trips", "device_id", "tracker-1", "start_place_id", school, "finish_place_id", home,
                "eta_reminder", 5, "commute_type", "driving", "way_points", emptyList<Any>())
        }
        open(R.id.commuteAlertsFrameLayout, R.id.commuteAlertsManageFragment)
        // A tap on the stored trip's row opens it.
        waitUntil("trip listed") { view(R.id.deleteButton) != null }
        tap(view(R.id.deleteButton)!!.parent as View)
        waitForDestination(R.id.addCommuteAlertFragment)
        waitUntil("the trip's places shown") { (view(R.id.destination_text) as TextView?)?.text.toString() == "School to Home" }
        tap(R.id.departure_label)
        assertEquals("School", checkedPlace())
        dialog().dismiss()
        idle()
        tap(R.id.repeat_label)
        assertEquals("Home", checkedPlace())
    }
}
