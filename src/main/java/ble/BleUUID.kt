/*
 * Maps the tracker's UUID strings to readable names and back, so connections can address
 * characteristics by name. UUID lookups lowercase their input, because every stored key is
 * lowercase.
 */
package ble

import android.bluetooth.BluetoothGattCharacteristic
import java.util.UUID

/**
 * Names of the tracker's GATT service and characteristics and their UUIDs. The characteristics
 * share the service's base UUID and differ in the first field.
 */
object BleUUID {

    private const val BASE = "-ddb6-4ffd-8f65-753cb9dc2e8a"

    private val services: Map<String, String> = linkedMapOf(
        "d8ecdb01$BASE" to "Mirodor Service"
    )

    /**
     * Battery Level is the only entry on the standard Bluetooth base UUID rather than BASE.
     */
    private val characteristics: Map<String, String> = linkedMapOf(
        "d8ecdb02$BASE" to "Authentication",
        "d8ecdb03$BASE" to "Interface Version",
        "d8ecdb04$BASE" to "Message Pack TX",
        "d8ecdb05$BASE" to "Message Pack TX Done",
        "d8ecdb06$BASE" to "Message Pack RX",
        "d8ecdb07$BASE" to "Message Pack RX Done",
        "d8ecdb08$BASE" to "Find Me",
        "00002a19-0000-1000-8000-00805f9b34fb" to "Battery Level"
    )

    @JvmStatic
    fun serviceName(uuid: String): String? = services[uuid.lowercase()]

    @JvmStatic
    fun characteristicName(uuid: String): String? = characteristics[uuid.lowercase()]

    @JvmStatic
    fun uuidOf(name: String): UUID? {
        // Searches characteristics first, then services, by exact and case-sensitive name. An
        // unknown name gives null; for example, "Find Me" gives the d8ecdb08 UUID.
        val entry = characteristics.entries.firstOrNull { it.value == name }
            ?: services.entries.firstOrNull { it.value == name }
        return entry?.let { UUID.fromString(it.key) }
    }

    @JvmStatic
    fun matches(characteristic: BluetoothGattCharacteristic, name: String): Boolean {
        // An unknown name makes uuidOf return null, so the result is false.
        return characteristic.uuid == uuidOf(name)
    }
}
