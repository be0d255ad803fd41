/*
 * Checks the service interface end to end against the backend held by BackendRule: requests go
 * out, answers come back as ApiResult values, and repositories built on the same interface carry
 * those answers into their state. Each test signs a user up or in first, because the calls carry
 * that user's identity; one test signs out partway through to see the unauthenticated answer.
 * Failures are checked by kind: an error status becomes HttpError with its code and parsed body,
 * and a stopped server becomes NetworkError.
 */
package app.repository

import app.auth.NotificationHelper
import com.mirodor.app.BackendRule
import com.mirodor.app.backend.servermodels.ActivateAlertRequest
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest
import com.mirodor.app.backend.servermodels.DeleteMirodorRequest
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.Gender
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.RemoteAlertStatus
import kotlinx.coroutines.CoroutineStart
import dispatchers.DispatcherProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's service interface and a repository over it, built as the network module builds them
 * (Moshi converter, ApiResult call adapter, base URL from the one setting), against the backend
 * stand-in with a user signed in through the Firebase Auth stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendRepositoryTest {

    /**
     * A JUnit rule, so the backend, database, scope and sign-in it exposes are set up before each
     * test and torn down after it.
     */
    @get:Rule val backend = BackendRule()
    /**
     * A getter rather than a stored value, so every read goes through the rule's current api.
     */
    private val api get() = backend.api

    @Test
    fun remoteAlertStateGoesToTheServerAndComesBackThroughTheRepository() = runBlocking {
        assertTrue(backend.signUp("Ana", "ana@example.org") is ApiResult.Success)
        val registered = api.registerMirodor(
            AddEditMirodorRequest("tracker-1", "Kid", "", Gender.GIRL, 0L, "", ProfileType.CHILD, false)
        )
        assertTrue(registered is ApiResult.Success)
        val activated = api.activateAlert("tracker-1", ActivateAlertRequest(7, 30, false, 1_000L, "RING"))
        assertTrue(activated is ApiResult.Success)

        val repository: RemoteAlertRepository = RemoteStateRepositoryImpl(backend.scope, api)
        // UNDISPATCHED runs the block at once up to its first suspension, so the collector is
        // already subscribed to the RING flow before refreshRemoteStates is called below.
        val ring = async(start = CoroutineStart.UNDISPATCHED) {
            repository.getAlertStates()[RemoteAlertRepository.AlertType.RING]!!.first()
        }
        repository.refreshRemoteStates(listOf("tracker-1"))

        // The emitted map is keyed by tracker id; the values checked next are the ones sent in
        // activateAlert above: alert id 7 and activation time 1_000.
        val state = withTimeout(20_000) { ring.await() }["tracker-1"]!!
        assertEquals(RemoteAlertStatus.ACTIVATED, state.status)
        assertEquals(7, state.alertId)
        assertEquals(1_000L, state.activatedAt)
    }

    @Test
    fun aTrackerGoneFromTheServerLeavesTheStoreWhenAnotherTakesItsPlace() = runBlocking {
        assertTrue(backend.signUp("Eli", "eli@example.org") is ApiResult.Success)
        assertTrue(api.registerMirodor(
            AddEditMirodorRequest("tracker-1", "Kid", "", Gender.GIRL, 0L, "", ProfileType.CHILD, false)) is ApiResult.Success)
        val repository: TrackingDeviceRepository = TrackingDeviceRepositoryImpl(api, backend.db.trackingDeviceDao(),
            DispatcherProvider(), NotificationHelper(backend.app), backend.scope)
        repository.fetchDevicesFromServer()
        // The store may fill only after fetchDevicesFromServer returns, so the test polls every 20
        // ms, for up to 20 s, until a device shows up.
        withTimeout(20_000) { while (repository.getDevices().isEmpty()) delay(20) }

        // One tracker leaves the account and another joins it: the server lists as many as before.
        assertTrue(api.deleteMirodor(DeleteMirodorRequest("tracker-1")) is ApiResult.Success)
        assertTrue(api.registerMirodor(
            AddEditMirodorRequest("tracker-2", "Teen", "", Gender.BOY, 0L, "", ProfileType.CHILD, false)) is ApiResult.Success)
        repository.fetchDevicesFromServer()
        // Waits on the id rather than a count: the account holds one tracker both before and
        // after, so only tracker-2 showing up tells that the second fetch has reached the store.
        withTimeout(20_000) { while (repository.getDevices().none { it.deviceId == "tracker-2" }) delay(20) }
        // The list must be exactly tracker-2; tracker-1 still being stored would fail here.
        assertEquals(listOf("tracker-2"), repository.getDevices().map { it.deviceId })
    }

    @Test
    fun serverErrorsBecomeHttpErrorsWithTheErrorBody() = runBlocking {
        backend.signIn("ben@example.org")
        // Signed in, but the backend has no account for this user yet.
        val missing = api.getUserAccount()
        assertTrue(missing is ApiResult.HttpError<*>)
        // A 404 arrives as HttpError, and its error field holds the body parsed as ErrorResponse.
        assertEquals(404, (missing as ApiResult.HttpError<*>).code)
        assertEquals("error", (missing.error as ErrorResponse).status)

        backend.auth.signOut()
        // After signing out, the same call is answered with 401.
        val unauthorized = api.getUserAccount()
        assertEquals(401, (unauthorized as ApiResult.HttpError<*>).code)
    }

    @Test
    fun unreachableServerBecomesNetworkError() = runBlocking {
        backend.signIn("cara@example.org")
        // With the server stopped the connection itself fails, which is reported as NetworkError
        // rather than as an HttpError.
        backend.server.stop()
        assertTrue(api.getUserAccount() is ApiResult.NetworkError)
    }
}
