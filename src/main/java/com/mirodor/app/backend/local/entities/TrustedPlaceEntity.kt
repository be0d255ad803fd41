/*
 * Holds one trusted place: its location and radius, its owner, and the Wi-Fi network tied to it
 * with that network's mode, sensitivity and signal limits. It is a plain mutable class, so equals,
 * hashCode and toString are written by hand over all seventeen constructor properties. The alias
 * properties pass straight through to those properties, so a value written under one name is seen
 * under the other. The nested enums carry Moshi @Json names equal to their constant names, and
 * @Keep keeps them intact when the code is shrunk.
 */
package com.mirodor.app.backend.local.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json

class TrustedPlaceEntity(
    var trustedPlaceId: Long = 0,
    var address: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var name: String = "",
    var radius: Float = 0.0f,
    var type: PlaceType = PlaceType.OTHER,
    var ownerName: String = "",
    var isOwner: Boolean = false,
    var ownerId: String = "",
    var associatedApSSID: String? = "",
    var associatedAPPassHash: String? = "",
    var associatedApInvalid: Boolean = false,
    var associatedApStrictMode: AssociatedApMode? = AssociatedApMode.HYBRID,
    var associatedApSensitivity: AssociatedApSensitivity? = AssociatedApSensitivity.LOW,
    var wifiModeRssiDisconnectLimit: Int? = null,
    var wifiModeRssiConnectLimit: Int? = null,
) {
    /**
     * These getters have no backing field; each read returns the current value of the property it
     * names, so they never go stale.
     */
    val id: Long get() = trustedPlaceId
    val isWifiInvalid: Boolean get() = associatedApInvalid
    val associatedApMode: AssociatedApMode? get() = associatedApStrictMode

    /* The names the older Wi-Fi screens read: the place's type, its network and its Wi-Fi mode. */
    val placeType: PlaceType get() = type
    val wifiName: String? get() = associatedApSSID
    /**
     * This name differs from associatedApStrictMode only in the case of "AP"; both its getter and
     * its setter use that property.
     */
    var associatedAPStrictMode: AssociatedApMode?
        get() = associatedApStrictMode
        set(value) { associatedApStrictMode = value }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any other type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as TrustedPlaceEntity

        if (trustedPlaceId != other.trustedPlaceId) return false
        if (address != other.address) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (name != other.name) return false
        if (radius != other.radius) return false
        if (type != other.type) return false
        if (ownerName != other.ownerName) return false
        if (isOwner != other.isOwner) return false
        if (ownerId != other.ownerId) return false
        if (associatedApSSID != other.associatedApSSID) return false
        if (associatedAPPassHash != other.associatedAPPassHash) return false
        if (associatedApInvalid != other.associatedApInvalid) return false
        if (associatedApStrictMode != other.associatedApStrictMode) return false
        if (associatedApSensitivity != other.associatedApSensitivity) return false
        if (wifiModeRssiDisconnectLimit != other.wifiModeRssiDisconnectLimit) return false
        if (wifiModeRssiConnectLimit != other.wifiModeRssiConnectLimit) return false

        return true
    }

    /**
     * Each property is folded in as result = 31 * result + its hash, over the same seventeen
     * properties that equals compares. Every property is a var, so changing one after the entity
     * is put in a HashSet or used as a HashMap key leaves it in the wrong bucket.
     */
    override fun hashCode(): Int {
        var result = trustedPlaceId.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + ownerName.hashCode()
        result = 31 * result + isOwner.hashCode()
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + (associatedApSSID?.hashCode() ?: 0)
        result = 31 * result + (associatedAPPassHash?.hashCode() ?: 0)
        result = 31 * result + associatedApInvalid.hashCode()
        result = 31 * result + (associatedApStrictMode?.hashCode() ?: 0)
        result = 31 * result + (associatedApSensitivity?.hashCode() ?: 0)
        // The nullable Int limits add their own value, and null counts as 0. For example, a limit
        // of -70 adds -70, and a null limit adds nothing.
        result = 31 * result + (wifiModeRssiDisconnectLimit ?: 0)
        result = 31 * result + (wifiModeRssiConnectLimit ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrustedPlaceEntity(trustedPlaceId=$trustedPlaceId, address=$address, latitude=$latitude, longitude=$longitude" +
            ", name='$name', radius=$radius, type='$type', ownerName='$ownerName', isOwner=$isOwner" +
            ", ownerId='$ownerId', associatedApSSID=$associatedApSSID, associatedAPPassHash=$associatedAPPassHash" +
            ", associatedApInvalid=$associatedApInvalid, associatedApStrictMode=$associatedApStrictMode, associatedApSensitivity=$associatedApSensitivity" +
            ", wifiModeRssiDisconnectLimit=$wifiModeRssiDisconnectLimit, wifiModeRssiConnectLimit=$wifiModeRssiConnectLimit)"
    }

    @Keep
    enum class PlaceType(val text: String) {
        @Json(name = "HOME")
        HOME("HOME"),
        @Json(name = "OTHER")
        OTHER("OTHER"),
        @Json(name = "ALERT_ZONE")
        ALERT_ZONE("ALERT_ZONE"),
    }

    @Keep
    enum class AssociatedApMode(val text: String) {
        @Json(name = "CONNECTION")
        CONNECTION("CONNECTION"),
        @Json(name = "HYBRID")
        HYBRID("HYBRID"),
    }

    @Keep
    enum class AssociatedApSensitivity(val text: String) {
        @Json(name = "LOW")
        LOW("LOW"),
        @Json(name = "MEDIUM")
        MEDIUM("MEDIUM"),
        @Json(name = "HIGH")
        HIGH("HIGH"),
    }
}
