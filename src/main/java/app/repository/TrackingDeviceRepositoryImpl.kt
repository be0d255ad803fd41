/*
 * Keeps a local, database-backed cache of tracking devices in step with the server and tracks
 * which device is selected. Server calls go through DeviceApi. A successful device fetch is mapped
 * to entities and written to the DAO in a coroutine on externalScope, and the DAO's observeAll
 * stream feeds the in-memory devices list that the synchronous lookups read. Selection lives in a
 * StateFlow kept apart from that list, but clearSelection empties both. Writes are launched rather
 * than awaited, so lookups can still see the old list right after a fetch or removal returns.
 */
package app.repository

import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity.FeatureType
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity.PetSize
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity.TrackingDeviceFeature
import network.ApiResult
import com.mirodor.app.backend.servermodels.AddEditMirodorOtherRequest
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest
import com.mirodor.app.backend.servermodels.AddEditPetMirodorRequest
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.TrackingDevice
import com.mirodor.app.backend.servermodels.TrackingDeviceResponse
import dispatchers.DispatcherProvider
import com.mirodor.util.HexUtil
import logging.Logger
import app.auth.NotificationHelper
import app.auth2.DeviceApi
import app.auth2.InterpolationType
import app.auth2.retryOperation
import app.config.dao.TrackingDeviceDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Every DAO write and the refresh loop are launched in externalScope on the default dispatcher, so
 * they are not tied to the coroutine of the caller that starts them.
 */
class TrackingDeviceRepositoryImpl(
    private val jioApiService: DeviceApi,
    private val trackingDevicesDao: TrackingDeviceDao,
    private val dispatcherProvider: DispatcherProvider,
    private val userNotificationHandler: NotificationHelper,
    private val externalScope: CoroutineScope,
) : TrackingDeviceRepository {
    /**
     * Snapshot read by getDevices and every lookup. It is replaced whole, never edited in place,
     * by the init collector, by each emission passing through observeDevices, and by
     * clearSelection.
     */
    private var devices = emptyList<TrackingDeviceEntity>()

    /**
     * An empty string means nothing is selected; selectDevice stores any id without checking that
     * it is cached.
     */
    private val selectedDeviceId = MutableStateFlow("")

    /**
     * Joined with commas as the third argument of both device-list requests, so
     * fetchDevicesFromServer and refresh ask for the same profile types.
     */
    private val supportedProfileTypes =
        listOf(
            "CHILD",
            "PET",
            "SENIOR",
            ProfileType.ADULT,
            "OTHER",
        )

    init {
        // Collection starts as soon as the object is built, so devices fills even when nobody
        // observes, and it runs for as long as externalScope stays active.
        externalScope.launch(dispatcherProvider.default) {
            trackingDevicesDao.observeAll().collect { result ->
                devices = result
            }
        }
    }

    override suspend fun addMirodor(request: AddEditMirodorRequest): ApiResult<Unit, ErrorResponse> =
        jioApiService.registerMirodor(request)

    override fun observeSelectedDeviceId(): Flow<String> = selectedDeviceId

    override suspend fun addPetMirodor(request: AddEditPetMirodorRequest): ApiResult<Unit, ErrorResponse> =
        jioApiService.registerPetMirodor(request)

    /**
     * Empty until the DAO's first emission arrives, and again after clearSelection until the next
     * one.
     */
    override fun getDevices(): List<TrackingDeviceEntity> = devices

    override suspend fun addOtherDevice(request: AddEditMirodorOtherRequest): ApiResult<Unit, ErrorResponse> =
        jioApiService.registerMirodorOther(request)

    // Readers of an emission may call getDevices() at once: hold the list before handing it on.
    override fun observeDevices(): Flow<List<TrackingDeviceEntity>> = trackingDevicesDao.observeAll().onEach { devices = it }

    /**
     * Null when the device is not found, its feature list is null, or no feature has that id; the
     * first match wins.
     */
    override fun getFeature(
        deviceId: String,
        feature: FeatureType,
    ): TrackingDeviceFeature? = getDeviceById(deviceId)?.features?.find { it.featureId == feature }

    override suspend fun updatePetMirodor(request: AddEditPetMirodorRequest): ApiResult<Unit, ErrorResponse> =
        jioApiService.editPetMirodor(request)

    override fun selectDevice(deviceId: String) {
        selectedDeviceId.value = deviceId
    }

    override fun clearSelection() {
        // The cached list is cleared too, so every lookup returns null until the DAO emits again.
        devices = emptyList()
        selectedDeviceId.value = ""
    }

    /**
     * False both for an uncached device and for one whose features are null.
     */
    override fun hasFeature(
        deviceId: String,
        feature: FeatureType,
    ): Boolean = getDeviceById(deviceId)?.features?.any { it.featureId == feature } ?: false

    /**
     * The isNotEmpty guard matters because every hex string starts with "", so without it an empty
     * id with no exact match would return the first cached device.
     */
    override fun getDeviceById(deviceId: String): TrackingDeviceEntity? {
        // An exact id wins. Otherwise the start of a stored id's hex form is accepted: a Gen2
        // tracker advertises the first 20 hex chars of its id as its BLE name.
        return getDevices().firstOrNull { it.deviceId == deviceId }
            ?: getDevices().firstOrNull { deviceId.isNotEmpty() && HexUtil.INSTANCE.toHex(it.deviceId.toByteArray()).startsWith(deviceId) }
    }

    override fun refreshDevices() {
        externalScope.launch(dispatcherProvider.default) {
            try {
                // Only a false from refresh, which only a network error produces, reaches
                // operationFailed; success and every other result end the block.
                retryOperation(3, 1000L, 5000L, InterpolationType.EXPONENTIAL) {
                    val result = refresh()
                    if (result == false) operationFailed()
                }
            } catch (e: Exception) {
                // Any exception escaping retryOperation ends the refresh with this log line alone;
                // refreshDevices returns nothing, so its caller is never told.
                Logger.error("Refreshing tracking devices failed!")
            }
        }
    }

    override fun removeDevice(deviceId: String) {
        // Matches by exact id only, without getDeviceById's hex-prefix fallback. An uncached id
        // returns without touching the DAO. The delete runs later, so the device stays in
        // getDevices until the DAO emits.
        val device = devices.firstOrNull { it.deviceId == deviceId } ?: return
        externalScope.launch(dispatcherProvider.default) {
            trackingDevicesDao.delete(device)
        }
    }

    override suspend fun updateMirodor(request: AddEditMirodorRequest): ApiResult<Unit, ErrorResponse> =
        jioApiService.editMirodor(request)

    override suspend fun fetchDevicesFromServer(): ApiResult<TrackingDeviceResponse, ErrorResponse> {
        val response =
            jioApiService.getTrackingDevices(
                true,
                true,
                supportedProfileTypes.joinToString(","),
            )

        // The response is returned unchanged either way. On Success the cache write is only
        // launched and may not be done when this returns, while syncDeviceChannels gets the raw
        // server list at once.
        if (response is ApiResult.Success) {
            insertDevices(response.value.trackingDevices)
            userNotificationHandler.syncDeviceChannels(response.value.trackingDevices)
        }

        return response
    }

    private suspend fun insertDevices(trackingDevices: List<TrackingDevice>) {
        // insertDevices returns as soon as this coroutine is launched; the mapping, the deletes
        // and the insert all run inside it, in that order.
        externalScope.launch(dispatcherProvider.default) {
            val newDevices =
                trackingDevices.map { trackingDevice ->
                    TrackingDeviceEntity().apply {
                        deviceName = trackingDevice.deviceName
                        deviceId = trackingDevice.deviceId
                        avatarUrl = trackingDevice.avatarUrl
                        accountRole = trackingDevice.accountRole
                        deviceType = trackingDevice.deviceType
                        bleSecret = trackingDevice.bleSecret
                        inviterUserName = trackingDevice.inviterUserName
                        inviterUserPhotoUrl = trackingDevice.inviterUserPhotoUrl
                        cpuId = trackingDevice.cpuId
                        iccid = trackingDevice.iccId
                        lfid = trackingDevice.lfid
                        registered = trackingDevice.registered
                        gender = trackingDevice.gender
                        // A null trackingMyself from the server is stored as false.
                        trackingMyself = trackingDevice.trackingMyself ?: false
                        dateOfBirth = trackingDevice.dateOfBirth
                        specialNeeds = trackingDevice.specialNeeds
                        registeredTimestamp = trackingDevice.registeredTimestamp
                        profileTypesAllowed = trackingDevice.profileTypeAllowed
                        profileType = trackingDevice.profileType
                        otherUseCase = trackingDevice.otherUseCase
                        petAge = trackingDevice.petAge
                        petBreed = trackingDevice.petBreed
                        petSex = trackingDevice.petSex
                        petType = trackingDevice.petType
                        petWeight = trackingDevice.petWeight
                        // For example, a weight of 15 falls in 10..20 and gives MEDIUM; 0 or any
                        // negative weight gives null; a null weight skips the block and leaves
                        // petSize at the entity's default.
                        petWeight?.let {
                            petSize =
                                when (it) {
                                    in 1..9 -> PetSize.SMALL
                                    in 10..20 -> PetSize.MEDIUM
                                    in 21..50 -> PetSize.LARGE
                                    in 51..Int.MAX_VALUE -> PetSize.EXTRA_LARGE
                                    else -> null
                                }
                        }
                        ownerId = trackingDevice.ownerId
                        ownerName = trackingDevice.ownerName
                        hwRevision = trackingDevice.hwRevision
                        authKey = trackingDevice.authKey
                        features =
                            trackingDevice.features?.map { feature ->
                                TrackingDeviceFeature(
                                    try {
                                        // valueOf throws for any id without a matching FeatureType
                                        // constant, so an unrecognised feature becomes UNKNOWN
                                        // instead of failing the whole device list. A null
                                        // features list stays null.
                                        FeatureType.valueOf(feature.id)
                                    } catch (e: Exception) {
                                        FeatureType.UNKNOWN
                                    },
                                    feature.days,
                                    feature.mode,
                                    feature.emailAllowed,
                                    feature.smsAllowed,
                                )
                            }?.toMutableList()
                        // With no emergency profile, these fields keep TrackingDeviceEntity's
                        // defaults.
                        trackingDevice.emergencyProfile?.let { emergencyProfile ->
                            hairColor = emergencyProfile.hairColor
                            weight = emergencyProfile.weight
                            height = emergencyProfile.height
                            photo = emergencyProfile.photo
                            nickname = emergencyProfile.nickname
                            medications = emergencyProfile.medications
                            allergies = emergencyProfile.allergies
                            conditions = emergencyProfile.conditions
                            races = emergencyProfile.races
                            firstName = emergencyProfile.firstName
                            lastName = emergencyProfile.lastName
                            ethnicity = emergencyProfile.ethnicity
                        }
                    }
                }

            // Only delete cached rows that no longer exist in the refreshed payload, matched by id:
            // a changed row is replaced by insertAll below, not deleted first.
            val devicesToRemove = devices.filter { device -> newDevices.none { it.deviceId == device.deviceId } }
            // Compared against devices as it stands when this coroutine runs. For example, with
            // cache {A, B} and server list {B, C}, A is deleted, then B and C are inserted.
            devicesToRemove.forEach { device -> trackingDevicesDao.delete(device) }

            trackingDevicesDao.insertAll(newDevices)
        }
    }

    private suspend fun refresh(): Boolean {
        val response: ApiResult<TrackingDeviceResponse, ErrorResponse> =
            jioApiService.getTrackingDevices(
                true,
                true,
                supportedProfileTypes.joinToString(","),
            )

        // Only NetworkError gives false. Success and any other result give true, so refreshDevices
        // does not retry an error response from the server.
        return when (response) {
            is ApiResult.Success -> {
                insertDevices(response.value.trackingDevices)
                userNotificationHandler.syncDeviceChannels(response.value.trackingDevices)
                true
            }

            is ApiResult.NetworkError -> false

            else -> true
        }
    }
}
