package ble

/**
 * Told the MTU the device agreed to.
 */
fun interface MtuCallback : Callback {
    fun onMtuChanged(mtu: Int)
}
