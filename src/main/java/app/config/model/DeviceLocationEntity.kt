/*
 * Defines the Room table row that holds a stored state for one device. The state covers position
 * and accuracy, the account or phone the device is connected to, battery and overheat flags,
 * trusted place and safe zone details, connection and stationary timestamps, firmware versions and
 * emergency mode. The primary constructor takes every column in declaration order, and a
 * no-argument constructor fills each one with a placeholder. equals and toString cover every
 * property, while hashCode covers all but one.
 */
package app.config.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.mirodor.app.model.data.DeviceLocationData

/**
 * Room maps this class to the device_location table, and device_id is the sole primary key, so the
 * table holds at most one row per device id. Each ColumnInfo name is the stored column, and it
 * does not always match the property: sosAlertModeActive is stored in device_alarm_mode and
 * isLowAccuracy in is_low_acurracy, so raw queries must use the column strings. Changing a name,
 * type or nullability here changes the schema Room checks the database against. Every property is
 * a var except isLocationFromBit, which is fixed at construction.
 */
@Entity(tableName = "device_location")
class DeviceLocationEntity(

    @PrimaryKey
    @ColumnInfo(name = "device_id")
    var deviceId: String,

    @ColumnInfo(name = "latitude")
    var latitude: Double,

    @ColumnInfo(name = "longitude")
    var longitude: Double,

    @ColumnInfo(name = "accuracy")
    var accuracy: Float,

    @ColumnInfo(name = "place_name")
    var placeName: String?,

    @ColumnInfo(name = "place_address")
    var placeAddress: String?,

    @ColumnInfo(name = "connected_to_account_id")
    var connectedToAccountId: String?,

    @ColumnInfo(name = "connected_to_name")
    var connectedToName: String?,

    @ColumnInfo(name = "connected_to_phone")
    var connectedToPhone: String?,

    @ColumnInfo(name = "connected_to_phone_account_id")
    var connectedToPhoneAccountId: String?,

    @ColumnInfo(name = "connected_to_phone_photo_url")
    var connectedToPhonePhotoUrl: String?,

    @ColumnInfo(name = "in_vehicle")
    var isInVehicle: Boolean,

    @ColumnInfo(name = "battery_level")
    var batteryLevel: Int,

    @ColumnInfo(name = "time_stamp")
    var timeStamp: Long,

    @ColumnInfo(name = "safe_zone_id")
    var safeZoneId: Long?,

    @ColumnInfo(name = "safe_zone_name")
    var safeZoneName: String?,

    @ColumnInfo(name = "trusted_place_longitude")
    var trustedPlaceLongitude: Double,

    @ColumnInfo(name = "trusted_place_latitude")
    var trustedPlaceLatitude: Double,

    @ColumnInfo(name = "trusted_place_radius")
    var trustedPlaceRadius: Double,

    @ColumnInfo(name = "trusted_place_ssid")
    var trustedPlaceSsid: String?,

    @ColumnInfo(name = "trusted_place_type")
    var trustedPlaceType: String?,

    @ColumnInfo(name = "connected_ap_ssid")
    var connectedApSsid: String?,

    @ColumnInfo(name = "overheated")
    var isOverheated: Boolean,

    @ColumnInfo(name = "location_time_stamp")
    var locationTimeStamp: Long,

    @ColumnInfo(name = "is_low_acurracy")
    var isLowAccuracy: Boolean,

    @ColumnInfo(name = "last_refresh_request_timestamp")
    var lastRefreshRequestTimestamp: Long?,

    @ColumnInfo(name = "device_alarm_mode")
    var sosAlertModeActive: Boolean?,

    @ColumnInfo(name = "mqtt_connected")
    var mqttConnected: Boolean?,

    @ColumnInfo(name = "mqtt_connected_changed_time")
    var mqttConnectedChangedTime: Long?,

    @ColumnInfo(name = "is_stationary")
    var isStationary: Boolean?,

    @ColumnInfo(name = "stationary_changed_time")
    var stationaryChangedTime: Long?,

    @ColumnInfo(name = "stationary_allowed_till")
    var stationaryAllowedTill: Long?,

    @ColumnInfo(name = "firmware_version_app")
    var firmwareVersionApp: String?,

    @ColumnInfo(name = "firmware_version_wifi")
    var firmwareVersionWifi: String?,

    @ColumnInfo(name = "firmware_version_cellular")
    var firmwareVersionCellular: String?,

    @ColumnInfo(name = "bit_state")
    var bitState: String?,

    @ColumnInfo(name = "emergency_mode")
    var emergencyMode: DeviceLocationData.EmergencyMode?,

    @ColumnInfo(name = "location_from_bit")
    val isLocationFromBit: Boolean

) {
    // Passes placeholders by position, so this list must follow the primary constructor's
    // parameter order exactly, and a new column needs its default inserted at the same position.
    // Every nullable String starts as an empty string rather than null, and safeZoneId starts at
    // 0. Only lastRefreshRequestTimestamp and emergencyMode start as null. batteryLevel starts at
    // -1. Every Boolean starts false except isLocationFromBit, which starts true. Coordinates,
    // radius, accuracy and the other timestamps all start at zero.
    constructor() : this(
        "",
        0.0,
        0.0,
        0.0f,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        false,
        -1,
        0L,
        0L,
        "",
        0.0,
        0.0,
        0.0,
        "",
        "",
        "",
        false,
        0L,
        false,
        null,
        false,
        false,
        0L,
        false,
        0L,
        0L,
        "",
        "",
        "",
        "",
        null,
        true
    )


    // Compares all 38 properties and returns false at the first mismatch, so two entities are
    // equal only when every column matches.
    override fun equals(other: Any?): Boolean {
        // The identity check makes an instance equal to itself even if a Double property holds
        // NaN, which the field checks below would reject.
        if (this === other) return true
        // Requires the exact same runtime class; a null argument yields a null javaClass, so null
        // returns false here.
        if (javaClass != other?.javaClass) return false

        // Smart-casts other so the checks below can read its properties; the class check above
        // guarantees the cast succeeds.
        other as DeviceLocationEntity

        if (deviceId != other.deviceId) return false
        // Coordinates are compared exactly with no tolerance, so even a rounding-level difference
        // makes two entities unequal.
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (accuracy != other.accuracy) return false
        if (placeName != other.placeName) return false
        if (placeAddress != other.placeAddress) return false
        if (connectedToAccountId != other.connectedToAccountId) return false
        if (connectedToName != other.connectedToName) return false
        if (connectedToPhone != other.connectedToPhone) return false
        if (connectedToPhoneAccountId != other.connectedToPhoneAccountId) return false
        if (connectedToPhonePhotoUrl != other.connectedToPhonePhotoUrl) return false
        if (isInVehicle != other.isInVehicle) return false
        if (batteryLevel != other.batteryLevel) return false
        if (timeStamp != other.timeStamp) return false
        if (safeZoneId != other.safeZoneId) return false
        if (safeZoneName != other.safeZoneName) return false
        if (trustedPlaceLongitude != other.trustedPlaceLongitude) return false
        if (trustedPlaceLatitude != other.trustedPlaceLatitude) return false
        if (trustedPlaceRadius != other.trustedPlaceRadius) return false
        if (trustedPlaceSsid != other.trustedPlaceSsid) return false
        if (trustedPlaceType != other.trustedPlaceType) return false
        if (connectedApSsid != other.connectedApSsid) return false
        if (isOverheated != other.isOverheated) return false
        if (locationTimeStamp != other.locationTimeStamp) return false
        if (isLowAccuracy != other.isLowAccuracy) return false
        if (lastRefreshRequestTimestamp != other.lastRefreshRequestTimestamp) return false
        if (sosAlertModeActive != other.sosAlertModeActive) return false
        if (mqttConnected != other.mqttConnected) return false
        if (mqttConnectedChangedTime != other.mqttConnectedChangedTime) return false
        if (isStationary != other.isStationary) return false
        if (stationaryChangedTime != other.stationaryChangedTime) return false
        if (stationaryAllowedTill != other.stationaryAllowedTill) return false
        if (firmwareVersionApp != other.firmwareVersionApp) return false
        if (firmwareVersionWifi != other.firmwareVersionWifi) return false
        if (firmwareVersionCellular != other.firmwareVersionCellular) return false
        if (bitState != other.bitState) return false
        if (emergencyMode != other.emergencyMode) return false
        // isLocationFromBit takes part in equality, although hashCode leaves it out; equal
        // entities still produce equal hashes.
        if (isLocationFromBit != other.isLocationFromBit) return false

        return true
    }

    // Folds 37 of the 38 properties into the result with the multiply-by-31-and-add step and lets
    // Int overflow wrap. Each null property adds 0. isLocationFromBit is not folded in, so
    // entities that differ only in that flag share a hash but remain unequal.
    override fun hashCode(): Int {
        // Seeds the hash with the non-null primary key, deviceId.
        var result = deviceId.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + accuracy.hashCode()
        // A null adds 0, so a null placeName leaves just the previous result times 31; a previous
        // result of 5 becomes 155.
        result = 31 * result + (placeName?.hashCode() ?: 0)
        result = 31 * result + (placeAddress?.hashCode() ?: 0)
        result = 31 * result + (connectedToAccountId?.hashCode() ?: 0)
        result = 31 * result + (connectedToName?.hashCode() ?: 0)
        result = 31 * result + (connectedToPhone?.hashCode() ?: 0)
        result = 31 * result + (connectedToPhoneAccountId?.hashCode() ?: 0)
        result = 31 * result + (connectedToPhonePhotoUrl?.hashCode() ?: 0)
        result = 31 * result + isInVehicle.hashCode()
        // batteryLevel is an Int and is added as it stands, so the default of -1 yields 31 times
        // the running result minus one.
        result = 31 * result + batteryLevel
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + (safeZoneId?.hashCode() ?: 0)
        result = 31 * result + (safeZoneName?.hashCode() ?: 0)
        result = 31 * result + trustedPlaceLongitude.hashCode()
        result = 31 * result + trustedPlaceLatitude.hashCode()
        result = 31 * result + trustedPlaceRadius.hashCode()
        result = 31 * result + (trustedPlaceSsid?.hashCode() ?: 0)
        result = 31 * result + (trustedPlaceType?.hashCode() ?: 0)
        result = 31 * result + (connectedApSsid?.hashCode() ?: 0)
        result = 31 * result + isOverheated.hashCode()
        result = 31 * result + locationTimeStamp.hashCode()
        result = 31 * result + isLowAccuracy.hashCode()
        result = 31 * result + (lastRefreshRequestTimestamp?.hashCode() ?: 0)
        result = 31 * result + (sosAlertModeActive?.hashCode() ?: 0)
        result = 31 * result + (mqttConnected?.hashCode() ?: 0)
        result = 31 * result + (mqttConnectedChangedTime?.hashCode() ?: 0)
        result = 31 * result + (isStationary?.hashCode() ?: 0)
        result = 31 * result + (stationaryChangedTime?.hashCode() ?: 0)
        result = 31 * result + (stationaryAllowedTill?.hashCode() ?: 0)
        result = 31 * result + (firmwareVersionApp?.hashCode() ?: 0)
        result = 31 * result + (firmwareVersionWifi?.hashCode() ?: 0)
        result = 31 * result + (firmwareVersionCellular?.hashCode() ?: 0)
        result = 31 * result + (bitState?.hashCode() ?: 0)
        result = 31 * result + (emergencyMode?.hashCode() ?: 0)
        return result
    }

    // Builds a one-line dump of every property for logging. Three labels differ from the property
    // names: isOverheated prints as overheated, isLowAccuracy as isLowAccuray and
    // isLocationFromBit as locationFromBit, so searches in log output must use the printed labels.
    override fun toString(): String {
        return "DeviceLocationEntity(deviceId=$deviceId, latitude=$latitude, longitude=$longitude, accuracy=$accuracy" +
            ", placeName=$placeName, placeAddress=$placeAddress, connectedToAccountId=$connectedToAccountId, connectedToName=$connectedToName" +
            ", connectedToPhone=$connectedToPhone, connectedToPhoneAccountId=$connectedToPhoneAccountId, connectedToPhonePhotoUrl=$connectedToPhonePhotoUrl" +
            ", isInVehicle=$isInVehicle, batteryLevel=$batteryLevel, timeStamp=$timeStamp, safeZoneId=$safeZoneId" +
            ", safeZoneName=$safeZoneName, trustedPlaceLongitude=$trustedPlaceLongitude, trustedPlaceLatitude=$trustedPlaceLatitude" +
            ", trustedPlaceRadius=$trustedPlaceRadius, trustedPlaceSsid=$trustedPlaceSsid, trustedPlaceType=$trustedPlaceType" +
            ", connectedApSsid=$connectedApSsid, overheated=$isOverheated, locationTimeStamp=$locationTimeStamp, isLowAccuray=$isLowAccuracy" +
            ", lastRefreshRequestTimestamp=$lastRefreshRequestTimestamp, sosAlertModeActive=$sosAlertModeActive, mqttConnected=$mqttConnected" +
            ", mqttConnectedChangedTime=$mqttConnectedChangedTime, isStationary=$isStationary, stationaryChangedTime=$stationaryChangedTime" +
            ", stationaryAllowedTill=$stationaryAllowedTill, firmwareVersionApp=$firmwareVersionApp, firmwareVersionWifi=$firmwareVersionWifi" +
            ", firmwareVersionCellular=$firmwareVersionCellular, bitState=$bitState, emergencyMode=$emergencyMode, locationFromBit=" +
            "$isLocationFromBit)"
    }


}
