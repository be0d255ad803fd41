package app.auth

import org.robolectric.RuntimeEnvironment
import app.network.BackendUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.BackendServer

/**
 * The app's internet check asks the backend's host once the one setting points the app at the
 * stand-in server: online while the server answers, offline once it is gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkAvailabilityHandlerFlowTest {

    private lateinit var server: BackendServer
    private val scope = CoroutineScope(SupervisorJob())

    @Before
    fun setUp() {
        server = BackendServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
        scope.cancel()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    @Test
    fun onlineWhileTheServerAnswersOfflineWhenItIsGone() = runBlocking {
        val handler: NetworkAvailabilityHandler =
            NetworkAvailabilityHandlerFlow(RuntimeEnvironment.getApplication(), scope)

        assertTrue(handler.isNetworkAvailable())

        server.stop()
        assertFalse(handler.isNetworkAvailable())
    }
}
