/*
 * Caches per-device location history from the server and exposes it as a Flow from the DAO.
 * updateBatteryLevel fetches history under a two-minute rate limit keyed per device. It then hands
 * the response to insertHistory, which writes it on externalScope without waiting.
 */
package app.repository

import app.auth2.DeviceApi
import app.config.dao.TrackingDao
import app.config.model.LocationHistoryEntity
import com.mirodor.app.backend.servermodels.LocationHistoryResponse
import app.util.RateLimiter
import network.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import dispatchers.DispatcherProvider
import timber.log.Timber
import java.util.concurrent.TimeUnit

class LocationHistoryRepositoryImpl(
    private val locationHistoryDao: TrackingDao,
    private val jioApiService: DeviceApi,
    private val dispatcherProvider: DispatcherProvider,
    private val externalScope: CoroutineScope
) : DeviceStatusRepository {
    private val rateLimitKey = "location_history_rate_limit_key"
    private val rateLimiter = RateLimiter<String>(2, TimeUnit.MINUTES)

    override fun getDeviceStatus(deviceId: String): Flow<LocationHistoryEntity> {
        return locationHistoryDao.observeById(deviceId)
    }

    private fun insertHistory(deviceId: String, locationHistoryResponse: LocationHistoryResponse) {
        // The write is launched in externalScope, so it is not tied to the caller and
        // updateBatteryLevel returns success(true) before the row is stored.
        externalScope.launch(dispatcherProvider.dispatcher()) {
            val entity =
                LocationHistoryEntity()
            entity.deviceId = deviceId
            entity.history = locationHistoryResponse.history

            val id = locationHistoryDao.insert(entity)

            // An insert result of -1L is treated as the row already existing, and the same entity
            // is then written through update.
            if (id == -1L) {
                val rowsUpdated = locationHistoryDao.update(entity)

                if (rowsUpdated != -1) {
                    Timber.d("Rows updated for $deviceId is: $rowsUpdated")
                }
            } else {
                Timber.d("Added location history for %s", deviceId)
            }
        }
    }

    override suspend fun updateBatteryLevel(deviceId: String, batteryLevel: Int, force: Boolean): Result<Boolean> {
        if (force) {
            // The key joins deviceId with the constant, e.g. "d1location_history_rate_limit_key",
            // so each device is limited separately.
            rateLimiter.clear(deviceId + rateLimitKey)
        }
        if (!rateLimiter.tryAcquire(deviceId + rateLimitKey)) {
            return Result.success(false)
        }

        val locationHistoryResult = jioApiService.getLocationHistory(deviceId, batteryLevel)

        if (locationHistoryResult is ApiResult.Success) {
            insertHistory(deviceId, locationHistoryResult.data)

            return Result.success(true)
        }
        // The key is cleared only on failure, so a successful fetch keeps the device's window in
        // place.
        rateLimiter.clear(deviceId + rateLimitKey)
        return Result.failure(Exception("Error fetching location history"))
    }
}
