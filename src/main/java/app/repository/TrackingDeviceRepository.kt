package app.repository

import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity.FeatureType
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity.TrackingDeviceFeature
import network.ApiResult
import com.mirodor.app.backend.servermodels.AddEditMirodorOtherRequest
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest
import com.mirodor.app.backend.servermodels.AddEditPetMirodorRequest
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.HwRevision
import com.mirodor.app.backend.servermodels.TrackingDeviceResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Contract for the tracking device list: fetched from the server, cached locally, and read back
 * from that cache, plus the id of the selected device.
 */
interface TrackingDeviceRepository {
    fun observeSelectedDeviceId(): Flow<String>
    suspend fun addMirodor(request: AddEditMirodorRequest): ApiResult<Unit, ErrorResponse>
    suspend fun updateMirodor(request: AddEditMirodorRequest): ApiResult<Unit, ErrorResponse>
    suspend fun addPetMirodor(request: AddEditPetMirodorRequest): ApiResult<Unit, ErrorResponse>
    suspend fun updatePetMirodor(request: AddEditPetMirodorRequest): ApiResult<Unit, ErrorResponse>
    suspend fun addOtherDevice(request: AddEditMirodorOtherRequest): ApiResult<Unit, ErrorResponse>
    /**
     * On success the returned devices are also written to the local cache.
     */
    suspend fun fetchDevicesFromServer(): ApiResult<TrackingDeviceResponse, ErrorResponse>

    fun selectDevice(deviceId: String)
    fun clearSelection()
    fun observeDevices(): Flow<List<TrackingDeviceEntity>>
    fun getDevices(): List<TrackingDeviceEntity>
    /**
     * Returns null when no cached device matches.
     */
    fun getDeviceById(deviceId: String): TrackingDeviceEntity?
    fun hasFeature(deviceId: String, feature: FeatureType): Boolean
    /**
     * Returns null when the device is unknown or lacks the feature.
     */
    fun getFeature(deviceId: String, feature: FeatureType): TrackingDeviceFeature?
    fun refreshDevices()

    /** Drops the device from the local cache (by exact id). */
    fun removeDevice(deviceId: String)

    /** The same as getDevices. */
    fun getAllDevices(): List<TrackingDeviceEntity> = getDevices()

    /** The same as getDeviceById. */
    fun getDevice(deviceId: String): TrackingDeviceEntity? = getDeviceById(deviceId)

    /** The same as observeDevices. */
    val deviceLst: Flow<List<TrackingDeviceEntity>>
        get() = observeDevices()

    /** The selected device's name; "" while nothing is selected or the device is not cached. */
    val sectionFlow: Flow<String>
        get() = observeSelectedDeviceId().map { id ->
            if (id.isEmpty()) "" else getDeviceById(id)?.deviceName ?: ""
        }

    /** The same as fetchDevicesFromServer. */
    suspend fun fetchDevices(): ApiResult<TrackingDeviceResponse, ErrorResponse> = fetchDevicesFromServer()

    companion object {
        /**
         * True if some device's ICCID or LFID and the given id contain one another, in either
         * direction; an empty id, ICCID or LFID never matches as the inner value.
         */
        fun matchesIccidOrLfid(id: String, devices: List<TrackingDeviceEntity>): Boolean {
            if (id.isEmpty()) {
                return false
            }
            return devices.any { device ->
                listOfNotNull(device.iccid, device.lfid).any { value ->
                    value.contains(id) || (value.isNotEmpty() && id.contains(value))
                }
            }
        }

        /** Only HAWKING and DARWIN count as legacy; null or any other revision does not. */
        fun isLegacyHardware(hwRevision: HwRevision?): Boolean =
            hwRevision == HwRevision.HAWKING || hwRevision == HwRevision.DARWIN
    }
}
