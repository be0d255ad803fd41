/*
 * Converts between stored device location rows and DeviceLocationData objects. loadDeviceLocations
 * reads every row on the calling thread and turns stored enum names back into enum values, falling
 * back to UNKNOWN or null when a name is missing or unknown. insertDeviceLocationData copies each
 * object into a new entity on the io dispatcher, then deletes all stored rows and inserts the new
 * ones in one transaction. Enums are stored by name, so the two methods round-trip them.
 */
package app.repository2

import androidx.room.withTransaction
import app.config.model.DeviceLocationEntity
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.model.data.DeviceLocationData
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeviceLocationRepository(
    private val dispatcherProvider: DispatcherProvider,
    private val appDatabase: AppDatabase,
    private val externalScope: CoroutineScope
) {

    /**
     * Fetched once at construction and used by both methods.
     */
    private var deviceLocationDao = appDatabase.deviceLocationDao()

    fun loadDeviceLocations(): List<DeviceLocationData> {
        return deviceLocationDao.all.map {
            val extraDeviceInfo =
                DeviceLocationData.ExtraDeviceInfo(
                    it.mqttConnected,
                    it.mqttConnectedChangedTime,
                    it.isStationary,
                    it.stationaryChangedTime,
                    it.stationaryAllowedTill,
                    it.firmwareVersionApp,
                    it.firmwareVersionWifi,
                    it.firmwareVersionCellular,
                    try {
                        // A null stored state gives UNKNOWN through the elvis; a name matching no
                        // constant makes valueOf throw IllegalArgumentException, which the catch
                        // also turns into UNKNOWN.
                        it.bitState?.let { state ->
                            DeviceLocationData.ExtraDeviceInfo.BitState.valueOf(
                                state
                            )
                        } ?: DeviceLocationData.ExtraDeviceInfo.BitState.UNKNOWN
                    } catch (e: Exception) {
                        DeviceLocationData.ExtraDeviceInfo.BitState.UNKNOWN
                    }
                )

            // Arguments here and in ExtraDeviceInfo are positional, so their order must follow the
            // constructor parameters; a swap between parameters of the same type would still
            // compile.
            DeviceLocationData(
                it.deviceId,
                it.latitude,
                it.longitude,
                it.accuracy,
                DeviceLocationData.PlaceInfo(
                    it.placeName,
                    it.placeAddress
                ),
                it.connectedToAccountId,
                it.connectedToName,
                it.connectedToPhone,
                it.connectedToPhoneAccountId,
                it.connectedToPhonePhotoUrl,
                it.isInVehicle,
                it.batteryLevel,
                it.timeStamp,
                it.safeZoneId,
                it.safeZoneName,
                it.trustedPlaceLongitude,
                it.trustedPlaceLatitude,
                it.trustedPlaceRadius,
                it.trustedPlaceSsid,
                it.trustedPlaceType.isNullOrEmpty().let { isEmpty ->
                    if (isEmpty) {
                        null
                    } else {
                        try {
                            // The non-null assertion holds because the empty check ruled out null;
                            // an unknown name gives null, the same as a missing one.
                            TrustedPlaceEntity.PlaceType.valueOf(it.trustedPlaceType!!)
                        } catch (e: Exception) {
                            null
                        }
                    }
                },
                extraDeviceInfo,
                it.connectedApSsid,
                it.isOverheated,
                it.locationTimeStamp,
                it.isLowAccuracy,
                it.lastRefreshRequestTimestamp,
                it.sosAlertModeActive,
                it.emergencyMode,
                it.isLocationFromBit
            )
        }
    }

    fun insertDeviceLocationData(deviceLocationList: Collection<DeviceLocationData>) {
        // The call returns at once and the write happens later, so a load made right after may
        // still see the old rows.
        externalScope.launch(dispatcherProvider.io) {
            val deviceLocationEntities =
                deviceLocationList.map {
                    DeviceLocationEntity().apply {
                        deviceId = it.deviceId
                        latitude = it.latitude
                        longitude = it.longitude
                        accuracy = it.accuracy
                        // With no place, placeName and placeAddress keep the entity's defaults,
                        // and loading still builds a PlaceInfo from them.
                        it.place?.let { place ->
                            placeName = place.name
                            placeAddress = place.address
                        }
                        connectedToAccountId = it.connectedToAccountId
                        connectedToName = it.connectedToName
                        connectedToPhone = it.connectedToPhoneNumber
                        connectedToPhoneAccountId = it.connectedToPhoneAccountId
                        connectedToPhonePhotoUrl = it.connectedToPhotoUrl
                        isInVehicle = it.isInVehicle
                        batteryLevel = it.batteryLevel
                        timeStamp = it.timestamp
                        safeZoneId = it.safeZoneId
                        safeZoneName = it.safeZoneName
                        trustedPlaceLongitude = it.trustedPlaceLong
                        trustedPlaceLatitude = it.trustedPlaceLat
                        trustedPlaceRadius = it.trustedPlaceRadius
                        trustedPlaceSsid = it.trustedPlaceSSID
                        connectedApSsid = it.connectedApSSID
                        trustedPlaceType = it.trustedPlaceType?.name
                        isOverheated = it.isOverheated
                        locationTimeStamp = it.locationTimestamp
                        isLowAccuracy = it.isLowAccuracy
                        lastRefreshRequestTimestamp = it.lastRefreshRequestTimestamp
                        sosAlertModeActive = it.sosAlertModeActive
                        emergencyMode = it.emergencyMode
                        // Without extra info these fields keep the entity's defaults; if bitState
                        // stays null, loading reads it back as UNKNOWN.
                        it.extraDeviceInfo?.let { extraDeviceInfo ->
                            mqttConnected = extraDeviceInfo.mqttConnected
                            mqttConnectedChangedTime = extraDeviceInfo.mqttConnectedChangedTime
                            isStationary = extraDeviceInfo.stationary
                            stationaryChangedTime = extraDeviceInfo.stationaryChangedTime
                            stationaryAllowedTill = extraDeviceInfo.stationaryAllowedTill
                            firmwareVersionApp = extraDeviceInfo.fwApp
                            firmwareVersionCellular = extraDeviceInfo.fwCellular
                            firmwareVersionWifi = extraDeviceInfo.fwWifi
                            bitState = extraDeviceInfo.mBitState.name
                        }
                    }
                }
            // Stored locations are replaced by the new list
            appDatabase.withTransaction {
                deviceLocationDao.clear()
                deviceLocationDao.insertAll(deviceLocationEntities)
            }
        }
    }
}
