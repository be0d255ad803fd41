/*
 * Calls ShortcutHandlerImpl.createShortcuts directly with hand-built tracker entities and reads
 * the result back from the dynamic shortcut list through ShortcutManagerCompat. Immediate makes
 * the handler's io work run inline, so the shortcuts are set by the time createShortcuts returns
 * and the tests need no waiting. The repository is a proxy that throws on any call, so both tests
 * pass only if createShortcuts works from the list it is given.
 */
package app.auth

import android.app.Application
import androidx.core.content.pm.ShortcutManagerCompat
import app.repository.TrackingDeviceRepository
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import devices.DeviceType
import dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rule behind the launcher shortcuts (ShortcutJobsTest): a tracker that is not registered yet gets no launcher shortcut. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortcutHandlerImplTest {

    /** Runs the handler's io work at once, on the calling thread. */
    private class Immediate : DispatcherProvider() {
        /**
         * Unconfined starts a coroutine in the calling thread and runs it there until its first
         * suspension.
         */
        override fun io(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * Sets only the fields the tests vary plus the device type; the name may be null.
     */
    private fun tracker(id: String, name: String?, registered: Boolean) = TrackingDeviceEntity().apply {
        deviceId = id
        deviceName = name
        deviceType = DeviceType.MIRODOR
        this.registered = registered
    }

    private fun handler(): ShortcutHandlerImpl {
        // Proxy implements the interface at run time and every method ends in error(), so any
        // repository call throws with the method's name.
        val devices = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingDeviceRepository::class.java)) { _, method, _ ->
            error("not used here: ${method.name}")
        } as TrackingDeviceRepository
        return ShortcutHandlerImpl(devices, RuntimeEnvironment.getApplication(), Immediate(), CoroutineScope(Dispatchers.Unconfined))
    }

    @Test
    fun trackersNotYetRegisteredGetNoShortcut() {
        val app = RuntimeEnvironment.getApplication()
        val handler = handler()

        handler.createShortcuts(listOf(tracker("t-1", "Mia", true), tracker("t-2", "Spare", false)))

        // Shortcut ids are the device ids: the unregistered t-2 is absent while the registered t-1
        // is kept.
        assertEquals(listOf("t-1"), ShortcutManagerCompat.getDynamicShortcuts(app).map { it.id })
    }

    @Test
    fun aTrackerWithNoNameYetGetsItsShortcut() {
        val app = RuntimeEnvironment.getApplication()
        val handler = handler()

        handler.createShortcuts(listOf(tracker("t-1", "Mia", true), tracker("t-3", null, true)))

        // Compared as sets, so the order the platform lists the shortcuts in does not matter; a
        // null name still yields a shortcut.
        assertEquals(setOf("t-1", "t-3"), ShortcutManagerCompat.getDynamicShortcuts(app).map { it.id }.toSet())
    }
}
