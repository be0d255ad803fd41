package com.mirodor.app.ui.wifi_setup

import android.app.Application
import app.repository.TrustedPlaceRepository
import app.wifi.BitWifiManager
import com.mirodor.app.BluetoothParts
import com.mirodor.app.LocalRule
import com.mirodor.app.MainOnly
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity.AssociatedApMode
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity.AssociatedApSensitivity
import com.mirodor.app.backend.servermodels.SetTrustedPlaceAssociatedAP
import com.mirodor.app.devicesOf
import com.mirodor.app.idle
import com.mirodor.app.quiet
import dispatchers.DispatcherProvider
import galrivik.model.TrustedPlaceWithDevicesModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl
import retrofit2.Response
import java.lang.reflect.Proxy

/** Outside connection mode the Wi-Fi fence screen saves nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiFenceViewModelTest {
    @get:Rule val local = LocalRule(MainScope(), mainThreadQueries = true)

    /**
     * Builds place 12, a home whose network "HomeNet" has a stored hash and LOW sensitivity, with
     * no trackers attached; only the fence mode varies between tests.
     */
    private fun place(mode: AssociatedApMode) = TrustedPlaceWithDevicesModel().apply {
        trustedPlace = TrustedPlaceEntity(trustedPlaceId = 12L, name = "Home").apply {
            type = TrustedPlaceEntity.PlaceType.HOME
            associatedApSSID = "HomeNet"
            associatedAPPassHash = "hash"
            associatedApStrictMode = mode
            associatedApSensitivity = AssociatedApSensitivity.LOW
        }
        associatedDevices = emptyList()
    }

    /** The fence settings sent to the server, and whether the trackers were asked to sync. */
    private val sent = mutableListOf<SetTrustedPlaceAssociatedAP>()
    /**
     * Each entry is the size of the place list passed to one updatePlacesAndRequestWifiSync call.
     */
    private val synced = mutableListOf<Int>()

    /**
     * observePlace emits the given place once, so passing null emits a single null;
     * setAssociatedAp records its argument and answers with an empty successful response; any
     * other method answers null.
     */
    private fun places(home: TrustedPlaceWithDevicesModel?) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrustedPlaceRepository::class.java)) { _, method, args ->
            when (method.name) {
                "observePlace" -> flowOf(home)
                "setAssociatedAp" -> { sent.add(args[0] as SetTrustedPlaceAssociatedAP); Response.success<Void>(null) }
                else -> null
            }
        } as TrustedPlaceRepository

    /**
     * Records sync requests and returns null for every call.
     */
    private val wifiManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BitWifiManager::class.java)) { _, method, args ->
        if (method.name == "updatePlacesAndRequestWifiSync") synced.add((args[0] as List<*>).size)
        null
    } as BitWifiManager

    /**
     * The work dispatcher defaults to MainOnly, so the model's background work also runs on the
     * main looper and idle() alone completes it.
     */
    private fun newModel(home: TrustedPlaceWithDevicesModel?, work: DispatcherProvider = MainOnly()): WifiFenceViewModel {
        val dispatchers = MainOnly()
        val ble = BluetoothParts(local, devicesOf(), dispatchers)
        return WifiFenceViewModel(places(home), ble.manager, wifiManager, ble.devices, work, quiet(), ResourceProviderImpl(local.app))
            .also { it.initialize(12L, true); idle() }
    }

    @Test
    fun outsideConnectionModeSavingDoesNothing() {
        // HYBRID is a mode other than connection mode, so saving with the slider at 0 must neither
        // send settings nor raise an error.
        val model = newModel(place(AssociatedApMode.HYBRID))
        model.setSliderValue(0f)
        model.onCta2Clicked()
        idle()
        assertEquals(emptyList<SetTrustedPlaceAssociatedAP>(), sent)
        assertEquals(null, model.getShowError().value)
    }

    /** A place the app no longer keeps closes the screen; the app reads it off the main thread. */
    @Test
    fun aPlaceNoLongerKeptClosesTheScreen() {
        // A real DispatcherProvider moves the place read off the main thread, so idling the main
        // looper alone cannot finish it.
        val model = newModel(null, DispatcherProvider())
        // Polls up to 100 times with a 20 ms sleep, about 2 s in all, idling the main looper each
        // round so a value posted from the worker thread gets delivered.
        for (i in 0 until 100) if (model.getShowError().value == null) { Thread.sleep(20); idle() }
        assertEquals(true, model.getShowError().value)
    }
}
