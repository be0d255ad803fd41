/*
 * Keeps a local table of device activity notifications in step with the server. Reads stream
 * straight from the DAO, while setNotificationsEnabled fetches the user's notification history. It
 * then drops repeated timestamps and replaces the stored rows through insert. A one-minute rate
 * limiter on one fixed key gates the fetch, and each failure path clears that key.
 */
package app.repository

import app.auth2.DeviceApi
import app.config.dao.DeviceActivityDao
import app.config.model.DeviceActivityEntity
import com.mirodor.app.backend.servermodels.DeviceActivityMessage
import com.mirodor.app.backend.servermodels.NotificationType
import app.util.RateLimiter
import network.ApiResult
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.TimeUnit

class DeviceActivityRepositoryImpl(
    private val deviceActivityDao: DeviceActivityDao,
    private val jioApiService: DeviceApi,
    private val userAccountRepository: UserAccountRepository
) : DeviceSettingsRepository {

    private val rateLimitKey = "trusted_places"
    private val rateLimiter = RateLimiter<String>(1, TimeUnit.MINUTES)

    override fun getLocationHistory(deviceId: String): Flow<List<DeviceActivityEntity>> {
        return deviceActivityDao.observeActivitiesForDevice(deviceId)
    }

    private suspend fun insert(deviceActivities: List<DeviceActivityMessage>) {
        val activitiesToInsert = deviceActivities.map {
            val deviceActivityEntity = DeviceActivityEntity()

            deviceActivityEntity.deviceId = it.deviceId
            deviceActivityEntity.text = it.text
            deviceActivityEntity.timestamp = it.timestamp
            // Kotlin enum valueOf throws on a name it does not know, so a server type that matches
            // no constant is stored as UNKNOWN instead of failing the whole batch.
            deviceActivityEntity.type = try {
                NotificationType.valueOf(it.type)
            } catch (ex: Exception) {
                NotificationType.UNKNOWN
            }

            deviceActivityEntity
        }
        // Deleting before inserting makes each successful fetch replace the stored activities
        // rather than add to them.
        deviceActivityDao.deleteAll()
        deviceActivityDao.insertAll(activitiesToInsert)
    }

    override suspend fun setNotificationsEnabled(force: Boolean): Result<Boolean> {
        if (force) {
            rateLimiter.clear(rateLimitKey)
        }
        // A refused acquire is reported as success(false) with no network call; force clears the
        // key first so this acquire is not blocked by an earlier one.
        if (!rateLimiter.tryAcquire(rateLimitKey)) {
            return Result.success(false)
        }

        val userId = userAccountRepository.getUser()?.userId ?: run {
            rateLimiter.clear(rateLimitKey)
            return Result.failure(Exception("No user id"))
        }

        val notificationResult = jioApiService.getNotificationHistory(userId, 300)

        if (notificationResult !is ApiResult.Success) {
            rateLimiter.clear(rateLimitKey)
            return Result.failure(Exception(notificationResult.toString()))
        }

        // remove duplicates at this level, sigh
        val nonduplicatedData = mutableListOf<DeviceActivityMessage>()
        val seenTimestamps = mutableSetOf<Long>()
        for (data in notificationResult.data.message.history) {
            // Set.add returns false for a timestamp already seen, so only the first message per
            // timestamp is kept: timestamps 5, 5, 7 keep two messages.
            if (seenTimestamps.add(data.timestamp)) {
                nonduplicatedData.add(data)
            }
        }
        insert(nonduplicatedData)

        return Result.success(true)
    }
}
