package ble

import android.os.ParcelUuid

/**
 * UUIDs of the services trackers advertise: the GATT service of Gen2 trackers, the service data
 * of Gen3 trackers (registered and not yet registered) and the ping service a tracker advertises
 * to ask the phone to connect.
 */
object BleUuids {

    private const val BASE = "-ddb6-4ffd-8f65-753cb9dc2e8a"

    @JvmField
    val BACKLASH_PING_SERVICE: ParcelUuid = ParcelUuid.fromString("d8ecdb12$BASE")

    private val MIRODOR_SERVICE: ParcelUuid = ParcelUuid.fromString("d8ecdb01$BASE")

    private val GEN3_SERVICE: ParcelUuid = ParcelUuid.fromString("d8ecdb10$BASE")

    private val UNREGISTERED_GEN3_SERVICE: ParcelUuid = ParcelUuid.fromString("d8ecdb11$BASE")

    @JvmStatic
    fun mirodorServiceUuid(): ParcelUuid = MIRODOR_SERVICE

    @JvmStatic
    fun gen3TileServiceUuid(): ParcelUuid = GEN3_SERVICE

    @JvmStatic
    fun unregisteredTilePlusServiceUuid(): ParcelUuid = UNREGISTERED_GEN3_SERVICE
}
