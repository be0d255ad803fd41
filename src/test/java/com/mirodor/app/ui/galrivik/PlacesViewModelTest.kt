/*
 * Tests PlacesViewModel with repositories built as dynamic proxies: the trusted place proxy
 * records each request in asked and answers creates and edits with editStatus, while the reminder
 * proxy collects deleted ids. newModel wires the view model to BluetoothParts and MainOnly
 * dispatchers, then idles so observePlaces' single emission reaches places. Each test first sets
 * editStatus to 409 to get the overlap message, then 200, and checks the message and the exact
 * order of requests.
 */
package com.mirodor.app.ui.galrivik

import android.app.Application
import app.config.model.AssociatedDeviceEntity
import app.location2.LocationProvider
import app.repository.ReminderRepository
import app.repository.TrustedPlaceRepository
import com.mirodor.app.BluetoothParts
import com.mirodor.app.LocalRule
import com.mirodor.app.MainOnly
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.google.android.gms.maps.model.LatLng
import com.mirodor.app.backend.servermodels.AssociateDisassociateTrustedPlaceRequest
import com.mirodor.app.backend.servermodels.CreateGalriVikRequest
import com.mirodor.app.backend.servermodels.CreateGalriVikResponse
import com.mirodor.app.backend.servermodels.DeleteTrustedPlaceRequest
import com.mirodor.app.backend.servermodels.EditTrustedPlaceRequest
import com.mirodor.app.devicesOf
import com.mirodor.app.idle
import com.mirodor.app.runFor
import galrivik.model.TrustedPlaceWithDevicesModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flowOf
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import java.lang.reflect.Proxy

/** Trusted places: a new or renamed place that overlaps another is refused (the server answers 409), then saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlacesViewModelTest {
    @get:Rule val local = LocalRule(MainScope(), mainThreadQueries = true)

    /**
     * The one place observePlaces emits: id 12, owned by the user, with tracker-1 associated.
     */
    private val home = TrustedPlaceWithDevicesModel().apply {
        trustedPlace = TrustedPlaceEntity(trustedPlaceId = 12L, name = "Home", latitude = 52.52, longitude = 13.40, radius = 150f).apply { isOwner = true }
        associatedDevices = listOf(AssociatedDeviceEntity(1L, 12L, "Kid", "tracker-1", "MOCK", emptyList()))
    }

    /** What the server was asked, and the status it answers edits with. */
    private val asked = mutableListOf<String>()
    /**
     * Read only by createPlaces and editPlace; delete, associate and disassociate always answer
     * 200.
     */
    private var editStatus = 200
    /**
     * Ids passed to the reminder repository's deleteById.
     */
    private val deletedCredentials = mutableListOf<Long>()

    /**
     * 200 gives a success with a null body; any other code gives an error response with an empty
     * body, so a 409 reaches the view model only through its status code.
     */
    private fun answer(code: Int): Response<Void> =
        if (code == 200) Response.success(null) else Response.error(code, "".toResponseBody(null))

    /**
     * Dispatches on the method name; any method not listed returns null.
     */
    private val places = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrustedPlaceRepository::class.java)) { _, method, args ->
        when (method.name) {
            "observePlaces" -> flowOf(listOf(home))
            "createPlaces" -> {
                asked.add("create ${(args[0] as CreateGalriVikRequest).name}")
                // A successful create answers with new id 40.
                if (editStatus == 200) Response.success(CreateGalriVikResponse(40L, "ok")) else answer(editStatus)
            }
            "editPlace" -> { asked.add("edit ${(args[0] as EditTrustedPlaceRequest).name}"); answer(editStatus) }
            "deletePlace" -> { asked.add("delete ${(args[0] as DeleteTrustedPlaceRequest).id}"); answer(200) }
            "associatePlace" -> { asked.add("associate ${(args[0] as AssociateDisassociateTrustedPlaceRequest).deviceId}"); answer(200) }
            "disassociatePlace" -> { asked.add("disassociate ${(args[0] as AssociateDisassociateTrustedPlaceRequest).deviceId}"); answer(200) }
            "refreshPlaces", "fetchPlaces" -> { asked.add(method.name); null }
            else -> null
        }
    } as TrustedPlaceRepository

    /**
     * Every call returns null whatever the method.
     */
    private val credentials = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReminderRepository::class.java)) { _, method, args ->
        if (method.name == "deleteById") deletedCredentials.add(args[0] as Long)
        null
    } as ReminderRepository

    private fun newModel(): PlacesViewModel {
        // The same dispatchers go to BluetoothParts and to the view model.
        val dispatchers = MainOnly()
        val ble = BluetoothParts(local, devicesOf(), dispatchers)
        return PlacesViewModel(ble.source, ble.devices, places, ble.manager, LocationProvider(local.app), ble.prefs, credentials, dispatchers)
            .also { idle() }
    }

    /**
     * An edit of place 12 that keeps its coordinates and radius 150 and changes only the name.
     */
    private fun edit(name: String) = EditTrustedPlaceRequest(12L, name, 13.40, 52.52, 150, null, TrustedPlaceEntity.PlaceType.HOME)

    @Test
    fun renamingAPlaceThatOverlapsAnotherIsRefused() {
        val model = newModel()
        assertEquals(listOf("Home"), model.places.value!!.map { it.trustedPlace.name })

        editStatus = 409
        model.editPlace(edit("Grandma's"))
        idle()
        assertEquals("Error: Trusted place is overlapping another trusted place.", model.message.value)

        editStatus = 200
        model.editPlace(edit("Grandma's"))
        idle()
        assertEquals("Place modified", model.message.value)
        // Both edits reach the server, but only the successful one is followed by refreshPlaces.
        assertEquals(listOf("edit Grandma's", "edit Grandma's", "refreshPlaces"), asked)
        assertEquals(false, model.loadingState.value)
    }

    @Test
    fun addingAPlaceOverAnotherIsRefusedThenAddedWithItsTrackers() {
        val model = newModel()
        // A null id marks a new place, with tracker-1 selected.
        model.editingPlace = PlacesViewModel.CurrentlyEditingPlace(null, hashSetOf("tracker-1"), "Park", TrustedPlaceEntity.PlaceType.OTHER)

        editStatus = 409
        model.savePlace(LatLng(52.51, 13.38), 200)
        idle()
        // A refused create is reported in error, not in message.
        assertEquals("Please make sure trusted place is not overlapping another trusted place.", model.error.value)

        editStatus = 200
        model.savePlace(LatLng(52.50, 13.37), 200)
        // Lets 600 ms pass instead of only idling, so the association and fetch that follow the
        // create have run before the checks.
        runFor(600)
        assertEquals("Place created.", model.message.value)
        // After the successful create comes the association, then fetchPlaces rather than
        // refreshPlaces.
        assertEquals(listOf("create Park", "create Park", "associate tracker-1", "fetchPlaces"), asked)
        // A successful save clears the place being edited.
        assertEquals(null, model.editingPlace)
    }

}
