/*
 * Holds one tracker's latest reported location together with the account, person and phone it is
 * connected to, its trusted place, battery and device state, and any emergency mode.
 * DeviceLocationData keeps the values from its constructor and exposes many of them again under
 * other names through getters that read the underlying field on every call. The nested
 * ExtraDeviceInfo can be built directly from a server BitInfo, turning its bit-state text into a
 * BitState constant. The position, accuracy, battery level, update status and charging flag can be
 * changed after construction, and all of them except isCharging feed equals and hashCode.
 */
package com.mirodor.app.model.data

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.BitInfo
import com.mirodor.app.backend.servermodels.EmergencyContact
import com.mirodor.app.backend.servermodels.Status
import com.squareup.moshi.JsonClass

/**
 * Only the constructor properties and the body's updateStatus and isCharging hold state. Every
 * other body property is a getter over one of them, so an alias can never fall out of step with
 * its source field.
 */
class DeviceLocationData(
    val deviceId: String,
    var latitude: Double,
    var longitude: Double,
    var accuracy: Float,
    val place: PlaceInfo?,
    val connectedToAccountId: String?,
    val connectedToName: String?,
    val connectedToPhoneNumber: String?,
    val connectedToPhoneAccountId: String?,
    val connectedToPhotoUrl: String?,
    val isInVehicle: Boolean,
    var batteryLevel: Int,
    val timestamp: Long,
    val safeZoneId: Long?,
    val safeZoneName: String?,
    val trustedPlaceLong: Double,
    val trustedPlaceLat: Double,
    val trustedPlaceRadius: Double,
    val trustedPlaceSSID: String?,
    val trustedPlaceType: TrustedPlaceEntity.PlaceType?,
    val extraDeviceInfo: ExtraDeviceInfo?,
    val connectedApSSID: String?,
    val isOverheated: Boolean,
    val locationTimestamp: Long,
    val isLowAccuracy: Boolean,
    val lastRefreshRequestTimestamp: Long?,
    val sosAlertModeActive: Boolean?,
    val emergencyMode: EmergencyMode?,
    val isStale: Boolean
) {
    /**
     * Each new instance starts as Updated with no error. Because UpdateStatus is immutable,
     * changing the state means assigning a new UpdateStatus here. Unlike isCharging, this field
     * takes part in equals, hashCode and toString.
     */
    var updateStatus: UpdateStatus = UpdateStatus(UpdateStatus.UpdateState.Updated, UpdateStatus.ErrorType.None)

    /** The names the dashboard reads this location under; each is the field of that meaning. */
    val locationName: String? get() = place?.address
    val placeName: String? get() = place?.name
    val placeLabel: String? get() = safeZoneName
    val trustedPlaceId: Long? get() = safeZoneId
    val sourcePhoneId: String? get() = connectedToPhoneAccountId
    val reporterUserId: String? get() = connectedToAccountId
    /** Wi-Fi counts as connected while the device reports the SSID of an access point. */
    val connectivity: Connectivity get() = Connectivity(connectedApSSID != null)
    /** The latest update's state and error, read as the connection's quality and type. */
    val connection: UpdateStatus get() = updateStatus
    /** A Wi-Fi location is the current trusted place tied to an access point: its SSID, centre and radius. */
    val wifiLocationId: String? get() = trustedPlaceSSID
    /**
     * wifiLatitude reads trustedPlaceLat and wifiLongitude reads trustedPlaceLong. The constructor
     * lists trustedPlaceLong before trustedPlaceLat, so pass these arguments by name to avoid
     * swapping them.
     */
    val wifiLatitude: Double get() = trustedPlaceLat
    val wifiLongitude: Double get() = trustedPlaceLong
    /**
     * The trusted place radius is passed through unchanged, with no unit conversion.
     */
    val wifiAccuracy: Double get() = trustedPlaceRadius
    /** The tracker's own report (its firmware among it), under the name the pet profile editor reads. */
    val deviceInfo: ExtraDeviceInfo? get() = extraDeviceInfo
    /** The same report, under the name the kid profile editor reads its firmware from. */
    val firmwareInfo: ExtraDeviceInfo? get() = extraDeviceInfo
    /** Whether the tracker is charging, as its Bluetooth battery reports last said (false until one arrives). */
    var isCharging: Boolean = false

    /**
     * wifiConnected is nullable, but the connectivity getter always fills it with true or false.
     */
    class Connectivity(val wifiConnected: Boolean?)

    // isStale is left out of equals, hashCode and toString.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * The exact class must match before the cast below, so comparing with null or with any
         * other type returns false instead of throwing.
         */
        if (javaClass != other?.javaClass) return false
        other as DeviceLocationData
        if (deviceId != other.deviceId) return false
        if (connectedToAccountId != other.connectedToAccountId) return false
        if (connectedToName != other.connectedToName) return false
        if (connectedToPhoneNumber != other.connectedToPhoneNumber) return false
        if (connectedToPhoneAccountId != other.connectedToPhoneAccountId) return false
        if (connectedToPhotoUrl != other.connectedToPhotoUrl) return false
        if (isInVehicle != other.isInVehicle) return false
        if (timestamp != other.timestamp) return false
        if (safeZoneId != other.safeZoneId) return false
        if (safeZoneName != other.safeZoneName) return false
        if (trustedPlaceLong != other.trustedPlaceLong) return false
        if (trustedPlaceLat != other.trustedPlaceLat) return false
        if (trustedPlaceRadius != other.trustedPlaceRadius) return false
        if (trustedPlaceSSID != other.trustedPlaceSSID) return false
        if (trustedPlaceType != other.trustedPlaceType) return false
        if (extraDeviceInfo != other.extraDeviceInfo) return false
        if (connectedApSSID != other.connectedApSSID) return false
        if (isOverheated != other.isOverheated) return false
        if (locationTimestamp != other.locationTimestamp) return false
        if (isLowAccuracy != other.isLowAccuracy) return false
        if (lastRefreshRequestTimestamp != other.lastRefreshRequestTimestamp) return false
        if (sosAlertModeActive != other.sosAlertModeActive) return false
        if (emergencyMode != other.emergencyMode) return false
        /**
         * The var fields are compared last. Because they also feed hashCode, changing latitude,
         * longitude, accuracy or batteryLevel on an instance held in a HashSet, or used as a
         * HashMap key, leaves it filed under its old hash so it can no longer be found.
         */
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (accuracy != other.accuracy) return false
        if (place != other.place) return false
        if (batteryLevel != other.batteryLevel) return false
        if (updateStatus != other.updateStatus) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals compares, in the same order, using result = 31 *
        // result + fieldHash with 0 for each null. For example, from deviceId's hash h, a null
        // connectedToAccountId gives 31 * h. Keep this field set matching equals so that equal
        // instances always hash alike.
        var result = deviceId.hashCode()
        result = 31 * result + (connectedToAccountId?.hashCode() ?: 0)
        result = 31 * result + (connectedToName?.hashCode() ?: 0)
        result = 31 * result + (connectedToPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (connectedToPhoneAccountId?.hashCode() ?: 0)
        result = 31 * result + (connectedToPhotoUrl?.hashCode() ?: 0)
        result = 31 * result + isInVehicle.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (safeZoneId?.hashCode() ?: 0)
        result = 31 * result + (safeZoneName?.hashCode() ?: 0)
        result = 31 * result + trustedPlaceLong.hashCode()
        result = 31 * result + trustedPlaceLat.hashCode()
        result = 31 * result + trustedPlaceRadius.hashCode()
        result = 31 * result + (trustedPlaceSSID?.hashCode() ?: 0)
        result = 31 * result + (trustedPlaceType?.hashCode() ?: 0)
        result = 31 * result + (extraDeviceInfo?.hashCode() ?: 0)
        result = 31 * result + (connectedApSSID?.hashCode() ?: 0)
        result = 31 * result + isOverheated.hashCode()
        result = 31 * result + locationTimestamp.hashCode()
        result = 31 * result + isLowAccuracy.hashCode()
        result = 31 * result + (lastRefreshRequestTimestamp?.hashCode() ?: 0)
        result = 31 * result + (sosAlertModeActive?.hashCode() ?: 0)
        result = 31 * result + (emergencyMode?.hashCode() ?: 0)
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + accuracy.hashCode()
        result = 31 * result + (place?.hashCode() ?: 0)
        // batteryLevel is already an Int, so its value is added directly rather than its hash.
        result = 31 * result + batteryLevel
        result = 31 * result + updateStatus.hashCode()
        return result
    }

    override fun toString(): String {
        // Nulls print as the text null. PlaceInfo and ExtraDeviceInfo override neither toString,
        // so they print their default object text, while the EmergencyMode data class prints its
        // fields. isCharging and the alias getters are not included.
        return "DeviceLocationData(deviceId='$deviceId', latitude=$latitude, longitude=$longitude, accuracy=$accuracy" +
            ", place=$place, connectedToAccountId=$connectedToAccountId, connectedToName=$connectedToName" +
            ", connectedToPhoneNumber=$connectedToPhoneNumber, connectedToPhoneAccountId=$connectedToPhoneAccountId" +
            ", connectedToPhotoUrl=$connectedToPhotoUrl, isInVehicle=$isInVehicle, batteryLevel=$batteryLevel" +
            ", timestamp=$timestamp, safeZoneId=$safeZoneId, safeZoneName=$safeZoneName" +
            ", trustedPlaceLong=$trustedPlaceLong, trustedPlaceLat=$trustedPlaceLat" +
            ", trustedPlaceRadius=$trustedPlaceRadius, trustedPlaceSSID=$trustedPlaceSSID" +
            ", trustedPlaceType=$trustedPlaceType, extraDeviceInfo=$extraDeviceInfo" +
            ", connectedApSSID=$connectedApSSID, isOverheated=$isOverheated, locationTimestamp=$locationTimestamp" +
            ", isLowAccuracy=$isLowAccuracy, lastRefreshRequestTimestamp=$lastRefreshRequestTimestamp" +
            ", sosAlertModeActive=$sosAlertModeActive,  emergencyMode=$emergencyMode" +
            ", updateStatus=$updateStatus)"
    }

    /**
     * Holds an optional name and address. Two values are equal when both fields match, with null
     * matching only null.
     */
    class PlaceInfo(
        val name: String?,
        val address: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null) return false
            if (javaClass != other.javaClass) return false
            other as PlaceInfo
            return name == other.name && address == other.address
        }

        override fun hashCode(): Int {
            // Uses a different scheme from the rest of the file: with name hash n and address hash
            // a, the result is (n + 37) * 37 + a. Two nulls therefore give (0 + 37) * 37 + 0 =
            // 1369.
            return ((name?.hashCode() ?: 0) + 37) * 37 + (address?.hashCode() ?: 0)
        }
    }

    /**
     * Holds the tracker's connection, stationary and firmware state. The nullable fields stay null
     * when the source gave no value, while mBitState is never null.
     */
    class ExtraDeviceInfo(
        val mqttConnected: Boolean?,
        val mqttConnectedChangedTime: Long?,
        val stationary: Boolean?,
        val stationaryChangedTime: Long?,
        val stationaryAllowedTill: Long?,
        val fwApp: String?,
        val fwWifi: String?,
        val fwCellular: String?,
        val mBitState: BitState
    ) {
        /** The tracker's application firmware version. */
        val version: String? get() = fwApp

        /**
         * Copies each BitInfo field one to one and converts the bit-state text with
         * BitState.valueOf, which needs an exact, case-sensitive constant name. For example,
         * "HOME" becomes HOME, while "home" or an unlisted name throws and the catch turns it into
         * UNKNOWN.
         */
        constructor(trackingDevice: BitInfo) : this(
            mqttConnected = trackingDevice.mqttConnected,
            mqttConnectedChangedTime = trackingDevice.mqttConnectedChangedTime,
            stationary = trackingDevice.stationary,
            stationaryChangedTime = trackingDevice.stationaryChangedTime,
            stationaryAllowedTill = trackingDevice.stationaryAllowedTill,
            fwApp = trackingDevice.fwApp,
            fwWifi = trackingDevice.fwWifi,
            fwCellular = trackingDevice.fwCellular,
            mBitState = try {
                BitState.valueOf(trackingDevice.bitState)
            } catch (e: Exception) {
                BitState.UNKNOWN
            }
        )

        /**
         * Compares all nine fields, firmware strings and bit state included, so a firmware change
         * alone makes two reports unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ExtraDeviceInfo
            if (mqttConnected != other.mqttConnected) return false
            if (mqttConnectedChangedTime != other.mqttConnectedChangedTime) return false
            if (stationary != other.stationary) return false
            if (stationaryChangedTime != other.stationaryChangedTime) return false
            if (stationaryAllowedTill != other.stationaryAllowedTill) return false
            if (fwApp != other.fwApp) return false
            if (fwWifi != other.fwWifi) return false
            if (fwCellular != other.fwCellular) return false
            return mBitState == other.mBitState
        }

        override fun hashCode(): Int {
            var result = mqttConnected?.hashCode() ?: 0
            result = 31 * result + (mqttConnectedChangedTime?.hashCode() ?: 0)
            result = 31 * result + (stationary?.hashCode() ?: 0)
            result = 31 * result + (stationaryChangedTime?.hashCode() ?: 0)
            result = 31 * result + (stationaryAllowedTill?.hashCode() ?: 0)
            result = 31 * result + (fwApp?.hashCode() ?: 0)
            result = 31 * result + (fwWifi?.hashCode() ?: 0)
            result = 31 * result + (fwCellular?.hashCode() ?: 0)
            // An enum's hashCode is identity-based, so this term stays stable within one process
            // but can differ between runs.
            result = 31 * result + mBitState.hashCode()
            return result
        }

        /**
         * valueOf in the BitInfo constructor matches server text against these constant names.
         * Renaming or removing a constant therefore sends that text to UNKNOWN.
         */
        enum class BitState {
            UNKNOWN,
            INVALID,
            NOT_REGISTERED_CHECK,
            NOT_REGISTERED,
            TETHERED,
            TRUSTEDZONE,
            ROAMING_DEFAULT,
            ROAMING_OBSERVED,
            FWUPGRADE,
            UNUSED,
            STATIONARY,
            CRITICALCHARGE,
            PASSIVESIMUPGRADE,
            FIRSTBOOT_AFTER_MFG,
            WIFICONNTEST,
            HOME_ENTRY,
            HOME
        }
    }

    /**
     * Immutable pair of the update state and error type. To change either one, assign a new
     * UpdateStatus to updateStatus.
     */
    class UpdateStatus(
        val state: UpdateState,
        val errorType: ErrorType
    ) {
        val quality: UpdateState get() = state
        val type: ErrorType get() = errorType

        /**
         * The state of the latest location update.
         */
        enum class UpdateState {
            /**
             * Updated is the state every new DeviceLocationData starts in.
             */
            Updated,
            Refreshing,
            Stationary,
            Home,
            Error
        }

        /**
         * The failure type when updating status.
         */
        enum class ErrorType {
            /**
             * None is the error type in the default status each instance starts with.
             */
            None,
            Unreachable,
            LowBattery,
            Overheated,
            TrustedPlaceStationaryExpired,
            Reserve
        }
    }

    /**
     * Moshi generates the adapter for this class; the JSON keys are the snake_case names in its
     * options list. The generated adapter throws when a non-null
     * property is missing or null in the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class EmergencyMode(
        val activatedAt: Long,
        val activatedBy: String?,
        val alarmId: String?,
        val contacts: List<EmergencyContact>,
        val deviceId: String,
        val disabledAt: Long,
        val pin: String?,
        val psapContactedAt: Long,
        val status: Status,
        val updatedBy: String?
    )
}
