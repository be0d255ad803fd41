package cl

import android.os.ParcelUuid

/** Thresholds the screens and the Bluetooth scan share. */
object BleConstants {
    /** Age (years) from which a wearer's profile counts as a senior's. */
    const val SENIOR_AGE = 65

    /** Age (years) from which a wearer's profile counts as an adult's. */
    const val ADULT_AGE = 18

    /** Signal strength (dBm) below which a connected tracker counts as too far away. */
    const val RSSI_THRESHOLD = -85

    /** Battery level (percent) a tracker needs before its Wi-Fi is set up. */
    const val MIN_BATTERY = 20

    /** The tracker's GATT service (ble/BleUuids). */
    @JvmField
    val SERVICE_UUID: ParcelUuid = ParcelUuid.fromString("d8ecdb01-ddb6-4ffd-8f65-753cb9dc2e8a")
}
