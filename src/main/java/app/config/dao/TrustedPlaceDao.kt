/*
 * Declares how trusted places and their associated devices are read and written. The observe
 * methods return Flows, getPlaceById suspends, and the other methods are plain calls that return
 * at once with their result.
 */
package app.config.dao

import app.config.model.AssociatedDeviceEntity
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import galrivik.model.TrustedPlaceWithDevicesModel
import kotlinx.coroutines.flow.Flow

/**
 * Trusted places with the devices associated with each (dao/TrustedPlaceDaoImpl).
 */
interface TrustedPlaceDao {

    fun observeAllPlaces(): Flow<List<TrustedPlaceWithDevicesModel>>

    fun observePlace(placeId: Long): Flow<TrustedPlaceWithDevicesModel>

    /**
     * The result is null when no place has this id.
     */
    suspend fun getPlaceById(placeId: Long): TrustedPlaceWithDevicesModel?

    fun getPlacesByType(type: TrustedPlaceEntity.PlaceType, isOwner: Boolean): List<TrustedPlaceWithDevicesModel>

    /**
     * This takes no place id, so it is not limited to one place.
     */
    fun deleteAllAssociatedDevices()

    fun insertPlace(place: TrustedPlaceEntity): Long

    fun updatePlace(place: TrustedPlaceEntity): Int

    fun updateAssociatedDevice(device: AssociatedDeviceEntity): Int

    fun insertAssociatedDevice(device: AssociatedDeviceEntity): Long

    fun deletePlace(id: Long)

    /**
     * A device is removed from one place by the pair of its device id and the place id.
     */
    fun deleteAssociatedDevice(deviceId: String, placeId: Long)

    fun getAllPlaces(): List<TrustedPlaceEntity>
}
