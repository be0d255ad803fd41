/*
 * Keeps a local database of trusted places in step with a remote device API, and serves them as
 * flows, single lookups and an in-memory list. Most write calls send the request to the server
 * first and change the database only after a successful response, turning a thrown exception into
 * a response with code 600. Full lists from the server pass through saveGalriVik, which deletes
 * rows the server no longer returns, clears every associated device and then inserts or updates
 * each place with its devices. The in-memory list is replaced by a collector on the database flow
 * started in init. invalidatePlaces checks a keyed rate limiter before fetching, and failed
 * fetches reset that key.
 */
package app.repository

import app.auth2.DeviceApi
import app.config.dao.TrustedPlaceDao
import app.config.model.AssociatedDeviceEntity
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.AssociateDisassociateTrustedPlaceRequest
import com.mirodor.app.backend.servermodels.CreateGalriVikRequest
import com.mirodor.app.backend.servermodels.CreateGalriVikResponse
import com.mirodor.app.backend.servermodels.DeleteTrustedPlaceRequest
import com.mirodor.app.backend.servermodels.EditTrustedPlaceNotificationSettingsRequest
import com.mirodor.app.backend.servermodels.EditTrustedPlaceRequest
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.SetTrustedPlaceAssociatedAP
import com.mirodor.app.backend.servermodels.GalriVik
import com.mirodor.app.backend.servermodels.GalriVikResponse
import dispatchers.DispatcherProvider
import logging.Logger
import network.ApiResult
import app.util.RateLimiter
import app.location2.LocationProvider
import galrivik.model.TrustedPlaceWithDevicesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import java.util.concurrent.TimeUnit

class GalriVikRepositoryImpl(
    private val jioApiService: DeviceApi,
    private val galriVikDao: TrustedPlaceDao,
    private val wifiCredentialsRepository: ReminderRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val externalScope: CoroutineScope,
    private val locationProvider: LocationProvider,
) : TrustedPlaceRepository {
    /**
     * Written by the init collector and clearCache, read through getPlacesSnapshot. The list is
     * swapped as a whole reference, never changed in place, so volatile is enough for readers on
     * other threads to see the newest list.
     */
    @Volatile
    private var galriVik = arrayListOf<TrustedPlaceWithDevicesModel>()

    init {
        // keep an in-memory snapshot of the stored places
        galriVikDao.observeAllPlaces().distinctUntilChanged().onEach {
            // Copies each emission into a new ArrayList to match the field's type, so the snapshot
            // is separate from the list the flow emitted.
            galriVik = ArrayList(it)
        }.launchIn(externalScope)
    }

    /**
     * Only invalidatePlaces asks shouldFetch, but every failed fetch in fetchPlaces,
     * invalidatePlaces and refreshPlaces calls reset on the same key.
     */
    private val rateLimiter =
        RateLimiter<String>(1, TimeUnit.MINUTES) // rate limit for 1 minute
    private val cacheKey = "trusted_places"

    // deletes stored places that are no longer returned by the server
    private fun removeStaleEntries(
        galriVik: List<GalriVik>,
        dbPlaces: List<TrustedPlaceEntity>
    ) {
        // Linear scan of the server list for each stored row. For example, stored ids 1, 2, 3
        // against server ids 2, 3 deletes only 1. Places that are new on the server are left to
        // the caller to insert.
        for (place in dbPlaces) {
            val found =
                galriVik.any {
                    it.trustedPlaceId == place.trustedPlaceId
                }

            if (!found) {
                galriVikDao.deletePlace(place.trustedPlaceId)
            }
        }
    }

    override suspend fun editPlace(requestBody: EditTrustedPlaceRequest): Response<Void> {
        return try {
            // A failed response is returned as is and the database is left untouched.
            val response = jioApiService.editTrustedPlace(requestBody)
            if (response.isSuccessful) {
                // Update only local DB
                val tp = galriVikDao.getPlaceById(requestBody.id)
                // If the place is not stored locally, tp is null and nothing is written, but the
                // server edit still stands and the response is returned. The radius is converted
                // to Float for the entity.
                tp?.trustedPlace.apply {
                    this?.name = requestBody.name
                    this?.longitude = requestBody.longitude
                    this?.latitude = requestBody.latitude
                    this?.radius = requestBody.radius.toFloat()
                    this?.address = requestBody.address
                    this?.type = requestBody.type
                }

                tp?.trustedPlace?.let {
                    galriVikDao.updatePlace(it)
                }
            }
            response
        } catch (e: Exception) {
            // An exception from either the request or the database calls after it ends here, so
            // the caller sees code 600 in both cases.
            Response.error(600, "Check internet connection".toResponseBody())
        }
    }

    override suspend fun associatePlace(requestBody: AssociateDisassociateTrustedPlaceRequest): Response<Void> {
        return try {
            // Only forwards the request. The local database is not touched here.
            jioApiService.associateTrustedPlace(requestBody)
        } catch (e: Exception) {
            Response.error(600, "Check internet connection".toResponseBody())
        }
    }

    override suspend fun createPlaces(requestBody: CreateGalriVikRequest): Response<CreateGalriVikResponse> {
        return try {
            val response = jioApiService.createGalriVik(requestBody)

            if (response.isSuccessful) {
                // The row combines the id returned by the server with the fields sent in the
                // request. Other entity fields keep their defaults until a full fetch overwrites
                // them.
                val entity = TrustedPlaceEntity()
                val body = response.body()
                // A successful response with no body inserts nothing, but that response is still
                // returned.
                if (body != null) {
                    entity.apply {
                        trustedPlaceId = body.trustedPlaceId
                        name = requestBody.name
                        type = requestBody.type
                        address = requestBody.address
                        latitude = requestBody.latitude
                        longitude = requestBody.longitude
                        radius = requestBody.radius.toFloat()
                    }

                    galriVikDao.insertPlace(entity)
                }
            }
            response
        } catch (e: Exception) {
            Response.error(600, "Check internet connection".toResponseBody())
        }
    }

    override suspend fun createHomeTrustedPlace(): TrustedPlaceWithDevicesModel? {
        // Without a known location (no permission, no fix) no place is made.
        val location = try {
            locationProvider.getLastKnownLocation()
        } catch (e: Exception) {
            null
        } ?: return null
        // Fixed name "Home", radius 100 and an address from reverseGeocode. The reverseGeocode
        // call runs outside any try, so its exception reaches the caller.
        val response = createPlaces(
            CreateGalriVikRequest(
                "Home",
                location.longitude,
                location.latitude,
                100,
                locationProvider.reverseGeocode(location.latitude, location.longitude),
                TrustedPlaceEntity.PlaceType.HOME
            )
        )
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            return null
        }
        // Reads back the row that createPlaces inserted. The result is null if no row with that id
        // exists.
        return getPlaceById(body.trustedPlaceId)
    }

    override suspend fun getPlaceById(trustedPlaceId: Long): TrustedPlaceWithDevicesModel? =
        galriVikDao.getPlaceById(trustedPlaceId)

    /**
     * Returns the current list object itself. Later swaps of the field do not affect a list that
     * was already handed out.
     */
    override fun getPlacesSnapshot() = galriVik

    /**
     * Thrown by clearHomeWifi and deactivatePlace when the place is not stored locally. It is not
     * caught there.
     */
    fun noGalriVikError() = Throwable("No Trusted Places.")

    override suspend fun setAssociatedAp(request: SetTrustedPlaceAssociatedAP): Response<Void> {
        return try {
            jioApiService.setTrustedPlaceAp(request)
        } catch (e: Exception) {
            Response.error(600, "Check internet connection".toResponseBody())
        }
    }

    override fun observePlaces(): Flow<List<TrustedPlaceWithDevicesModel>> {
        return galriVikDao.observeAllPlaces()
    }

    fun saveGalriVik(galriVik: List<GalriVik>) {
        // Runs on the IO dispatcher in externalScope and returns at once, so callers cannot wait
        // for the write to finish. The order is stale places first, then all device rows, then an
        // insert or update for each place and its devices. Clearing all devices makes the device
        // table match the server's lists.
        externalScope.launch(dispatcherProvider.io()) {
            val dbPlaces = galriVikDao.getAllPlaces()
            removeStaleEntries(galriVik, dbPlaces)
            galriVikDao.deleteAllAssociatedDevices()

            for (place in galriVik) {
                val trustedPlaceEntity = TrustedPlaceEntity().apply {
                    trustedPlaceId = place.trustedPlaceId
                    address = place.address
                    latitude = place.latitude
                    longitude = place.longitude
                    radius = place.radius
                    type = place.type
                    name = place.name
                    isOwner = place.isOwner
                    ownerId = place.ownerId
                    ownerName = place.ownerName
                    associatedApSSID = place.associatedApSsid
                    associatedAPPassHash = place.associatedAPPassHash
                    // A null flag from the server is stored as false.
                    associatedApInvalid = place.associatedApInvalid ?: false
                    associatedApStrictMode = place.associatedApStrictMode
                    associatedApSensitivity = place.wifiModeSensitivity
                    wifiModeRssiDisconnectLimit = place.wifiModeRssiDisconnectLimit
                    wifiModeRssiConnectLimit = place.wifiModeRssiConnectLimit
                }

                // A result of -1 is treated as an existing row. For example, if id 5 is already
                // stored, the insert returns -1 and updatePlace overwrites it with the server
                // values.
                val id = galriVikDao.insertPlace(trustedPlaceEntity)
                if (id == -1L) {
                    galriVikDao.updatePlace(trustedPlaceEntity)
                }

                for (ad in place.associatedDevices) {
                    val associatedDeviceEntity = AssociatedDeviceEntity().apply {
                        // Each device row is keyed by the server id of its place.
                        setTpId(trustedPlaceEntity.trustedPlaceId)
                        setDeviceId(ad.deviceId)
                        setDeviceName(ad.deviceName)
                        setDeviceType(ad.deviceType)
                        setNotificationSettings(ad.notificationSettings)
                    }

                    val id = galriVikDao.insertAssociatedDevice(associatedDeviceEntity)
                    if (id == -1L) {
                        galriVikDao.updateAssociatedDevice(associatedDeviceEntity)
                    }
                }
            }
            Logger.appLogger.log("Inserted trusted places.")
        }
    }

    override suspend fun disassociatePlace(requestBody: AssociateDisassociateTrustedPlaceRequest): Response<Void> {
        return try {
            val response = jioApiService.disassociateTrustedPlace(requestBody)

            if (response.isSuccessful) {
                // Removes only the local row for this device and place pair.
                galriVikDao.deleteAssociatedDevice(requestBody.deviceId, requestBody.trustedPlaceId)
            }

            response
        } catch (e: Exception) {
            Response.error(600, "Check internet connection".toResponseBody())
        }
    }

    override suspend fun deletePlace(requestBody: DeleteTrustedPlaceRequest): Response<Void> {
        return try {
            val response = jioApiService.deleteTrustedPlace(requestBody)
            if (response.isSuccessful) {
                // Deletes the row locally first, then starts a background refresh, which removes
                // the row again as stale if a concurrent save brought it back.
                galriVikDao.deletePlace(requestBody.id.toLong())
                refreshPlaces()
            }
            response
        } catch (e: Exception) {
            Response.error(600, "Check internet connection".toResponseBody())
        }
    }

    override suspend fun fetchPlaces(): ApiResult<GalriVikResponse, ErrorResponse> {
        // Neither checks the rate limiter nor catches exceptions. saveGalriVik runs
        // asynchronously, so the database may not yet hold the data when this returns.
        val response = jioApiService.getGalriVik()
        if (response is ApiResult.Success) saveGalriVik(response.data.galriVik) else rateLimiter.reset(
            cacheKey
        )
        return response
    }

    override fun invalidatePlaces() {
        // When shouldFetch says no, the call does nothing at all.
        if (rateLimiter.shouldFetch(cacheKey)) {
            externalScope.launch(dispatcherProvider.io()) {
                val galriVikRes = jioApiService.getGalriVik()

                if (galriVikRes is ApiResult.Success) {
                    saveGalriVik(galriVikRes.data.galriVik)
                } else {
                    rateLimiter.reset(cacheKey)
                }
            }
        }
    }

    override fun refreshPlaces() {
        // Always fetches, ignoring the rate limiter. Success rewrites the table through
        // saveGalriVik.
        externalScope.launch(dispatcherProvider.io()) {
            var galriVikRes = jioApiService.getGalriVik()
            if (galriVikRes is ApiResult.Success) {
                saveGalriVik(galriVikRes.data.galriVik)
            } else {
                rateLimiter.reset(cacheKey)
            }
        }
    }

    override suspend fun getSelectedPlace(): TrustedPlaceWithDevicesModel? {
        // Takes the first HOME row that the DAO returns for these arguments, or null if there is
        // none.
        return galriVikDao.getPlacesByType(
            TrustedPlaceEntity.PlaceType.HOME, true
        ).firstOrNull()
    }

    override suspend fun clearHomeWifi(): Response<Void> =
        deactivatePlace((getSelectedPlace() ?: throw noGalriVikError()).trustedPlace.trustedPlaceId)

    override suspend fun deactivatePlace(trustedPlaceId: Long): Response<Void> {

        // The place must exist locally. Otherwise this throws rather than returning a 600
        // response.
        val selectedTp = getPlaceById(trustedPlaceId) ?: throw noGalriVikError()

        // All four access point fields are sent as null, which clears them on the server.
        val requestBody = SetTrustedPlaceAssociatedAP(
            selectedTp.trustedPlace.trustedPlaceId,
            null, null, null, null
        )

        val res = setAssociatedAp(requestBody)

        // On failure nothing local changes, neither the credentials nor the row.
        if (!res.isSuccessful) {
            return res
        }

        // The stored credentials are deleted by the place id.
        wifiCredentialsRepository.deleteById(trustedPlaceId)

        // get the latest trusted place from local db
        val tp = galriVikDao.getPlaceById(trustedPlaceId)

        if (tp != null) {
            // Mirrors the server change locally. The invalid flag is set to false, not null,
            // matching the default used in saveGalriVik.
            tp.trustedPlace.apply {
                associatedApSSID = null
                associatedAPPassHash = null
                associatedApInvalid = false
                associatedApStrictMode = null
                associatedApSensitivity = null
                wifiModeRssiConnectLimit = null
                wifiModeRssiDisconnectLimit = null
            }

            galriVikDao.updatePlace(tp.trustedPlace)
        }

        // The refresh runs in the background, and the response is returned without waiting for it.
        refreshPlaces()
        return res
    }

    override suspend fun observePlace(trustedPlaceId: Long): Flow<TrustedPlaceWithDevicesModel?> {
        return galriVikDao.observePlace(trustedPlaceId)
    }

    override suspend fun updateNotificationSettings(req: EditTrustedPlaceNotificationSettingsRequest): Response<Void> {
        return try {
            val response = jioApiService.editTrustedPlaceNotifications(req)
            // The local row is updated only after the server accepts the change.
            if (response.isSuccessful) {
                val dbTp = galriVikDao.getPlaceById(req.trustedPlaceId)
                // The device is matched by id among the place's stored devices. If the place or
                // the device is missing, nothing is written, but the server response is still
                // returned.
                val foundEntity =
                    dbTp?.associatedDevices?.firstOrNull { it.getDeviceId() == req.deviceId }
                foundEntity?.setNotificationSettings(req.settings)
                if (foundEntity != null) galriVikDao.updateAssociatedDevice(foundEntity)
            }
            response
        } catch (e: Exception) {
            Response.error(600, "Check internet connection".toResponseBody())
        }
    }

    override fun clearCache() {
        // Only the in-memory list is cleared. The database rows stay as they are.
        Logger.appLogger.log("clearing tp list")
        // Replaces the in-memory list with an empty one. The next distinct database emission fills it
        // again.
        galriVik = arrayListOf()
    }
}
