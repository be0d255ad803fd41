/*
 * Syncs planned trips from the server into a local table holding one row per device. Create and
 * cancel requests go straight to the API without touching the table. setTripSharing is the sync
 * path: under one rate-limit key it clears local trips, groups the response by deviceId and
 * inserts one row per group.
 */
package app.repository

import app.auth2.DeviceApi
import app.config.dao.PlannedTripDao
import app.config.model.PlannedTripEntity
import com.mirodor.app.backend.servermodels.AddOrUpdatePlannedTripRequest
import com.mirodor.app.backend.servermodels.PlannedTrip
import app.util.RateLimiter
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

class PlannedTripRepositoryImpl(
    private val plannedTripDao: PlannedTripDao,
    private val jioApiService: DeviceApi
) : PlannedTripRepository {

    private val plannedTripKey = "planned_trip"
    private val rateLimiter = RateLimiter<String>(2, TimeUnit.MINUTES)

    override suspend fun cancelPlannedTrip(tripId: Long) = jioApiService.deletePlannedTrip(tripId)

    override suspend fun setTripSharing(force: Boolean) {
        // tryAcquire is called before force is checked, so a forced call still goes through the
        // limiter.
        if (!rateLimiter.tryAcquire(plannedTripKey) && !force) {
            return
        }

        try {
            val response = jioApiService.getPlannedTrips()
            // Clearing happens only after getPlannedTrips returns, so a failed request leaves old
            // trips in place; devices missing from the response end up with no row.
            deleteAll()

            val trips = HashMap<String, MutableList<PlannedTrip>>()
            // Groups in response order: trips A1, B1, A2 become A to [A1, A2] and B to [B1].
            response.plannedTrips.forEach {
                val list = trips[it.deviceId]
                if (list != null) {
                    list.add(it)
                } else {
                    trips[it.deviceId] = arrayListOf(it)
                }
            }

            trips.forEach { (deviceId, list) ->
                insertPlannedTrips(deviceId, list)
            }
        } catch (exception: HttpException) {
            Timber.e(exception)
            rateLimiter.clear(plannedTripKey)
        }
    }

    override suspend fun getPlannedTrips(deviceId: String): Flow<List<PlannedTripEntity>> {
        return plannedTripDao.observeByDeviceId(deviceId)
    }

    override suspend fun addOrUpdatePlannedTrip(plannedTrip: AddOrUpdatePlannedTripRequest) =
        jioApiService.addPlannedTrip(plannedTrip)

    override suspend fun getTripsForUser(deviceId: String) = plannedTripDao.getByDeviceId(deviceId)

    suspend fun deleteAll() {
        plannedTripDao.clearAll()
    }

    suspend fun insertPlannedTrips(deviceId: String, plannedTrips: List<PlannedTrip>) {
        val entity =
            PlannedTripEntity()
        entity.deviceId = deviceId
        entity.plannedTrip = plannedTrips

        plannedTripDao.insert(entity)
        Timber.d("Added planned trips for %s", deviceId)
    }
}
