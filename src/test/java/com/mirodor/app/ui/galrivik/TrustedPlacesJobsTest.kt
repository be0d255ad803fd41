package com.mirodor.app.ui.galrivik

import android.content.DialogInterface
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.repository.TrustedPlaceRepository
import com.google.android.gms.location.DeviceLocationStandIn
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.JioMainActivity
import com.mirodor.app.ui.dashboard.DashboardFragmentDirections
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
import com.mirodor.app.ui.wifi_setup.WifiStartFragmentArgs
import galrivik.model.TrustedPlaceWithDevicesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import views.DeviceSelectView

/** The trusted places jobs' steps to open the places and use a place's menu, shared by the trusted places tests and their error paths. */
abstract class TrustedPlacesRun : AppRun() {

    /** The trusted places the backend holds for the user. */
    protected fun placesOnServer(): List<Map<*, *>> =
        (call("GET", "get-trusted-places")["trusted_places"] as List<*>).map { it as Map<*, *> }

    /** The trusted places the app keeps in its database, read through the app's own place repository. */
    protected fun placesStored(): List<TrustedPlaceWithDevicesModel> {
        val wifi = (activity as JioMainActivity).bitWifiManager
        val places = wifi.javaClass.getDeclaredField("galriVikRepository").apply { isAccessible = true }.get(wifi) as TrustedPlaceRepository
        return runBlocking(Dispatchers.IO) { places.observePlaces().first() }
    }

    /** The trackers the app keeps in its database for the one stored place. */
    protected fun trackersStored() = placesStored().single().associatedDevices.map { it.getDeviceId() }

    /** Whether the places list shows a place of this name. */
    protected fun listed(name: String) =
        find(activity.window.decorView) { it.id == R.id.trusted_place_name && (it as TextView).text == name } != null

    /** The first view under this root (or the root) that matches. */
    protected fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The alert dialog shown last. */
    protected fun dialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()

    /** The dashboard of the signed-in user, once it shows the user's tracker (the app's device list is loaded). */

    /** Opens the trusted places from the dashboard of a signed-in user with one tracker and these places. */
    protected fun openPlaces(vararg placeNames: String) {
        signedInWithTracker()
        placeNames.forEachIndexed { i, name -> place(name, 52.50 + i / 100.0, 13.37) }
        dashboardWithTracker()
        // The action the dashboard menu's entry takes.
        nav().navigate(DashboardFragmentDirections.toGalriVikManage())
        waitForDestination(R.id.galriVikManageFragment)
    }

    /** Picks an entry of the named place's overflow menu. */
    protected fun pick(name: String, label: Int) {
        var row: View? = null
        waitUntil("place $name listed") {
            row = find(activity.window.decorView) { it.id == R.id.trusted_place_name && (it as TextView).text == name }
            row != null
        }
        while (find(row!!) { it.id == R.id.overflow_button } == null) row = row!!.parent as View
        find(row!!) { it.id == R.id.overflow_button }!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title.toString() == activity.getString(label) }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        idle()
    }
}

/**
 * Trusted places from the app's start: the signed-in user with a tracker opens the trusted places
 * from the dashboard (the action its menu entry takes), then adds a place (name, the map's save),
 * renames one, changes its trackers and deletes one through the place list's own menus; each change
 * shows in the list, reaches the backend and is kept in the app's database.
 */
class TrustedPlacesJobsTest : TrustedPlacesRun() {

    /** Types a name into the open name dialog and confirms it; the dialog takes no empty name. */
    private fun enterName(name: String) {
        val dialog = dialog()
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse(ok.isEnabled)
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText(name)
        ok.performClick()
        idle()
    }

    @Test
    fun aPlaceIsNamedPlacedOnTheMapAndSavedWithTheTracker() {
        openPlaces()
        activity.findViewById<View>(R.id.add_button).performClick()
        idle()
        enterName("Park")
        waitForDestination(R.id.galriVikMapFragment)
        // Nothing is being saved yet: no spinner over the map.
        waitUntil("the map screen") { fragment() is GalriVikMapFragment && fragment()!!.view?.isShown == true }
        assertFalse(fragment()!!.requireView().findViewById<View>(R.id.trusted_places_progress_bar).isShown)
        waitUntil("save enabled") { activity.findViewById<View>(R.id.save).isEnabled }
        activity.findViewById<View>(R.id.save).performClick()
        waitUntil("place created on the server") { placesOnServer().isNotEmpty() }
        val park = placesOnServer().single()
        assertEquals("Park", park["name"])
        waitUntil("tracker associated") { (placesOnServer().single()["associated_devices"] as List<*>).isNotEmpty() }
        // The app keeps the place with its tracker and lists it.
        waitUntil("the place kept with its tracker") { placesStored().singleOrNull()?.trustedPlace?.name == "Park" && trackersStored() == listOf("tracker-1") }
        // The map closes on the new place's Wi-Fi set-up (no address is known for the spot here and the tracker
        // is elsewhere); back from it, the list shows the place.
        waitForDestination(R.id.wifiStartFragment)
        assertEquals((park["trusted_place_id"] as Number).toLong(), WifiStartFragmentArgs.fromBundle(fragment()!!.requireArguments()).tpIdToSetup)
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the place listed") { destination() == R.id.galriVikManageFragment && listed("Park") }
    }

    @Test
    fun aPlaceMovedOnTheMapKeepsARadiusThatIsNoPreset() {
        signedInWithTracker()
        call("POST", "create-trusted-place", "name", "Park", "latitude", 52.50, "longitude", 13.37, "radius", 120L)
        dashboardWithTracker()
        nav().navigate(DashboardFragmentDirections.toGalriVikManage())
        waitUntil("the place listed") { destination() == R.id.galriVikManageFragment && listed("Park") }
        // What the place's change-location entry calls; the map is saved without touching the radius bar.
        fragment()!!.childFragmentManager.fragments.filterIsInstance<PlacesFragment>().first().onEditPlace(placesStored().single())
        waitForDestination(R.id.galriVikMapFragment)
        waitUntil("save enabled") { fragment() is GalriVikMapFragment && activity.findViewById<View>(R.id.save).isEnabled }
        activity.findViewById<View>(R.id.save).performClick()
        waitUntil("the map closed on the saved place") { destination() != R.id.galriVikMapFragment }
        assertEquals(120, (placesOnServer().single()["radius"] as Number).toInt())
    }

    @Test
    fun locatingThePhoneBeforeItHasAFixSaysSo() {
        openPlaces()
        activity.findViewById<View>(R.id.add_button).performClick()
        idle()
        enterName("Park")
        waitForDestination(R.id.galriVikMapFragment)
        waitUntil("the map screen") { fragment() is GalriVikMapFragment && fragment()!!.view?.isShown == true }
        shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The phone has no fix yet.
        assertNull(DeviceLocationStandIn.get(activity).location)
        fragment()!!.requireView().findViewById<View>(R.id.my_location_button).performClick()
        waitUntil("the screen saying no location is known") {
            find(activity.window.decorView) { it is TextView && it.text.toString() == "No location available" } != null
        }
    }

    @Test
    fun aPlaceIsRenamedFromItsMenu() {
        openPlaces("Park")
        // The list shown with nothing being saved: no spinner over it.
        waitUntil("the places list") { fragment() is GalriVikManageFragment && fragment()!!.view?.isShown == true }
        assertFalse(fragment()!!.requireView().findViewById<View>(R.id.progress_bar).isShown)
        pick("Park", R.string.places_rename_title)
        enterName("School")
        waitUntil("renamed on the server") { placesOnServer().single()["name"] == "School" }
        waitUntil("list shows the new name") {
            find(activity.window.decorView) { it.id == R.id.trusted_place_name && (it as TextView).text == "School" } != null
        }
        waitUntil("renamed in the app's database") { placesStored().single().trustedPlace.name == "School" }
    }

    @Test
    fun aPlaceIsDeletedFromItsMenu() {
        openPlaces("Park")
        pick("Park", R.string.delete)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("place deleted on the server") { placesOnServer().isEmpty() }
        waitUntil("place gone from the app's database and its list") { placesStored().isEmpty() && !listed("Park") }
    }

    @Test
    fun aTrackerIsAddedToAPlaceAndRemovedAgain() {
        openPlaces("Park")
        pick("Park", R.string.places_associate_edit_title)
        (find(dialog().window!!.decorView) { it is DeviceSelectView } as DeviceSelectView).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("tracker associated on the server") {
            (placesOnServer().single()["associated_devices"] as List<*>).map { (it as Map<*, *>)["device_id"] } == listOf("tracker-1")
        }
        waitUntil("the place shows its tracker") {
            find(activity.window.decorView) { it.id == R.id.associated_bits_textview && (it as TextView).text.contains("Kid") } != null
        }
        waitUntil("tracker kept with the place in the app's database") { trackersStored() == listOf("tracker-1") }
        pick("Park", R.string.places_associate_edit_title)
        (find(dialog().window!!.decorView) { it is DeviceSelectView } as DeviceSelectView).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("tracker disassociated on the server") { (placesOnServer().single()["associated_devices"] as List<*>).isEmpty() }
        waitUntil("tracker gone from the place in the app's database and its list") {
            trackersStored().isEmpty() && find(activity.window.decorView) { it.id == R.id.associated_bits_textview && (it as TextView).text.contains("Kid") } == null
        }
    }
}
