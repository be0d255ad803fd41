/*
 * Runs the trusted place repository against the backend from BackendRule, with an in-memory DAO so
 * the test can read what the repository wrote locally. StoredPlaces keeps places in a
 * MutableStateFlow map keyed by place id, which lets observers see every write and lets the test
 * poll the map directly; associated devices sit in a plain list that model() joins in on each
 * read. NoCredentials answers every Wi-Fi credential lookup with nothing and drops every write.
 * The test creates a place, checks it is stored locally at once, then fetches and waits until the
 * server's copy, carrying the owner name, has replaced it.
 */
package app.repository

import app.config.dao.TrustedPlaceDao
import app.config.model.AssociatedDeviceEntity
import app.config.model.WifiCredentialEntity
import com.mirodor.app.BackendRule
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.CreateGalriVikRequest
import dispatchers.DispatcherProvider
import galrivik.model.TrustedPlaceWithDevicesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Trusted places through the app's repository: a place created through it is stored by the backend
 * stand-in, and a refresh brings the server's list back into the local store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrustedPlacesRepositoryTest {

    /** The local place table, kept in memory. */
    private class StoredPlaces : TrustedPlaceDao {
        /**
         * Every write assigns a whole new map, so each change reaches collectors of
         * observeAllPlaces and observePlace.
         */
        val places = MutableStateFlow<Map<Long, TrustedPlaceEntity>>(emptyMap())
        val devices = mutableListOf<AssociatedDeviceEntity>()

        /**
         * Pairs the place with the devices whose tpId equals its id; built anew on each read, so a
         * device added later shows up on the next read.
         */
        private fun model(place: TrustedPlaceEntity) = TrustedPlaceWithDevicesModel().apply {
            trustedPlace = place
            associatedDevices = devices.filter { it.tpId == place.trustedPlaceId }
        }

        override fun observeAllPlaces(): Flow<List<TrustedPlaceWithDevicesModel>> = places.map { all -> all.values.map { model(it) } }
        /**
         * getValue throws when the id is absent, so observing a place that is not stored fails the
         * flow instead of emitting null.
         */
        override fun observePlace(placeId: Long): Flow<TrustedPlaceWithDevicesModel> = places.map { model(it.getValue(placeId)) }
        override suspend fun getPlaceById(placeId: Long) = places.value[placeId]?.let { model(it) }
        override fun getPlacesByType(type: TrustedPlaceEntity.PlaceType, isOwner: Boolean) =
            places.value.values.filter { it.type == type && it.isOwner == isOwner }.map { model(it) }
        override fun deleteAllAssociatedDevices() = devices.clear()
        override fun insertPlace(place: TrustedPlaceEntity): Long {
            // A place whose id is already stored is left as it is and the call returns -1; only
            // updatePlace overwrites.
            if (places.value.containsKey(place.trustedPlaceId)) return -1L
            places.value = places.value + (place.trustedPlaceId to place)
            return place.trustedPlaceId
        }
        override fun updatePlace(place: TrustedPlaceEntity): Int {
            // Adds or overwrites without checking, and always reports one row changed.
            places.value = places.value + (place.trustedPlaceId to place)
            return 1
        }
        /**
         * Device updates are not kept; the call only reports one row.
         */
        override fun updateAssociatedDevice(device: AssociatedDeviceEntity) = 1
        override fun insertAssociatedDevice(device: AssociatedDeviceEntity): Long {
            devices.add(device)
            // Returns the list size after adding as the new id, e.g. 1 for the first device, 2 for
            // the second.
            return devices.size.toLong()
        }
        override fun deletePlace(id: Long) {
            // Removing an id that is not stored leaves the map unchanged.
            places.value = places.value - id
        }
        override fun deleteAssociatedDevice(deviceId: String, placeId: Long) {
            devices.removeAll { it.deviceId == deviceId && it.tpId == placeId }
        }
        override fun getAllPlaces() = places.value.values.toList()
    }

    /** Wi-Fi credentials are not part of this flow; none are stored. */
    private class NoCredentials : ReminderRepository {
        /**
         * Sync time 0 and empty results: every credential lookup finds nothing, and the write
         * methods below do nothing.
         */
        override suspend fun fetchLastSyncTime(userId: Long) = 0L
        override suspend fun findMemberByPhone(phone: String): WifiCredentialEntity? = null
        override suspend fun getAllForUser(userId: Long) = emptyList<WifiCredentialEntity>()
        override fun deleteById(itemId: Long) {}
        override suspend fun setPrimaryFlag(itemId: Long, userId: Long, isUserPrimary: Boolean) {}
        override fun setFlagFor(itemId: Long, userId: Long, isUserChecked: Boolean) {}
        override suspend fun saveItem(entity: WifiCredentialEntity) {}
    }

    /**
     * The SupervisorJob keeps a failure in one coroutine of this scope from cancelling the others.
     */
    @get:Rule val backend = BackendRule(CoroutineScope(SupervisorJob()))

    @Before
    fun setUp() {
        // Runs before each test; the name given here is what the server later returns as the
        // place's owner.
        backend.signUp("Eve", "eve@example.org", "+15550101")
    }

    @Test
    fun createdPlaceIsStoredByTheServerAndComesBackOnRefresh() = runBlocking {
        val dao = StoredPlaces()
        val repository: TrustedPlaceRepository =
            GalriVikRepositoryImpl(backend.api, dao, NoCredentials(), DispatcherProvider(), backend.scope,
                app.location2.LocationProvider(org.robolectric.RuntimeEnvironment.getApplication()))

        val created = repository.createPlaces(
            CreateGalriVikRequest("Home", -122.08, 37.42, 150, "1 Main St", TrustedPlaceEntity.PlaceType.HOME)
        )
        assertTrue(created.isSuccessful)
        // The id comes from the server's response body and keys the local map checked below.
        val id = created.body()!!.trustedPlaceId
        assertEquals(TrustedPlaceEntity.PlaceType.HOME, dao.places.value.getValue(id).type)
        assertEquals("Home", dao.places.value.getValue(id).name)

        // The server's copy replaces the local one: the owner comes from the server.
        val fetched = repository.fetchPlaces()
        // Success here does not mean the local copy is already replaced, hence the wait below.
        assertTrue(fetched is ApiResult.Success)
        val stored = withTimeout(20_000) {
            // Polls every 20 ms, for up to 20 s, until the stored place carries the owner name
            // that only the server's copy has.
            while (dao.places.value[id]?.ownerName != "Eve") delay(20)
            dao.places.value.getValue(id)
        }
        assertEquals("Eve", stored.ownerName)
        assertTrue(stored.isOwner)
        // The radius was sent as the integer 150 and comes back stored as the float 150f.
        assertEquals(150f, stored.radius)
    }
}
