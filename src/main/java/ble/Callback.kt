package ble

/**
 * Base of the callbacks a queued Bluetooth operation reports to.
 */
interface Callback
