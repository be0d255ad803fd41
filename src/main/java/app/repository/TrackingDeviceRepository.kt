package app.repository

import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity.FeatureType
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity.TrackingDeviceFeature
import network.ApiResult
import com.mirodor.app.backend.servermodels.AddEditMirodorOtherRequest
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest
import com.mirodor.app.backend.servermodels.AddEditPetMirodorRequest
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.TrackingDeviceResponse
import kotlinx.coroutines.flow.Flow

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
}
