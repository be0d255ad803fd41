/*
 * Copies each boolean from the collected flow into the device's pendingMessages flag, overwriting
 * the previous value.
 */
package com.mirodor.app.backservices.ble

import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateCollector(
    private val device: JioBluetoothDevice,
) : FlowCollector<Boolean> {
    override suspend fun emit(nearby: Boolean) {
        device.pendingMessages = nearby
    }
}
