package bleconnection

import android.bluetooth.BluetoothGattCharacteristic

/**
 * Reads an integer of a GATT format type (BluetoothGattCharacteristic.FORMAT_*) from a
 * characteristic value, little-endian, at the offset. Null when the value is too short or the
 * format is not an integer one.
 */
fun readIntValue(data: ByteArray, formatType: Int, offset: Int): Int? {
    val size = formatType and 0x0F
    if (offset < 0 || offset + size > data.size) return null
    fun u(i: Int) = data[offset + i].toInt() and 0xFF
    return when (formatType) {
        BluetoothGattCharacteristic.FORMAT_UINT8 -> u(0)
        BluetoothGattCharacteristic.FORMAT_UINT16 -> u(0) or (u(1) shl 8)
        BluetoothGattCharacteristic.FORMAT_UINT32 -> u(0) or (u(1) shl 8) or (u(2) shl 16) or (u(3) shl 24)
        BluetoothGattCharacteristic.FORMAT_SINT8 -> data[offset].toInt()
        BluetoothGattCharacteristic.FORMAT_SINT16 -> ((u(0) or (u(1) shl 8)) shl 16) shr 16
        BluetoothGattCharacteristic.FORMAT_SINT32 -> u(0) or (u(1) shl 8) or (u(2) shl 16) or (u(3) shl 24)
        else -> null
    }
}
