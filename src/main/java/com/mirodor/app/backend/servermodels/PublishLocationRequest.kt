/*
 * Carries one location report as JSON. Moshi's generated adapter writes each property under the
 * @Json key taken from the private constants below, so the Kotlin property names never reach the
 * wire. Position, accuracy, battery, device identity and timestamp are required, while both lists
 * may be null.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import devices.DeviceType

/**
 * Moshi builds this adapter at compile time. On reading, a missing or null value for any non-null
 * property makes it throw. A null list is left out when writing under Moshi's default settings.
 */
@JsonClass(generateAdapter = true)
data class PublishLocationRequest(

        @Json(name = DEVICE_ID_KEY)
        val device_id: String,

        @Json(name = BATTERY_LEVEL_KEY)
        val batteryLevel: String,

        @Json(name = LATITUDE_KEY)
        val latitude: Double,

        @Json(name = LONGITUDE_KEY)
        val longitude: Double,

        @Json(name = ACCURACY_KEY)
        val accuracy: Float,

        @Json(name = PHONE_ACC_ID_KEY)
        val phoneAccId: String,

        @Json(name = DEVICE_TYPE_KEY)
        val deviceType: DeviceType,

        @Json(name = TIMESTAMP_KEY)
        val timestamp: Long,

        @Json(name= BLE_CONNECTED_DEVICES_KEY)
        val connectedDevices: List<BleConnectedDevice>?,

        @Json(name = BIT_TP_IDS_KEY)
        val tzList: List<String>?,
){
        /**
         * Annotation arguments must be compile-time constants, which is why these keys are const
         * val, and they stay private to this class.
         */
        companion object{
                private const val DEVICE_ID_KEY = "device_id"

                private const val BATTERY_LEVEL_KEY = "battery_level"
                private const val LATITUDE_KEY = "latitude"
                private const val LONGITUDE_KEY = "longitude"
                private const val ACCURACY_KEY = "accuracy"
                private const val PHONE_ACC_ID_KEY = "phone_acc_id"
                private const val DEVICE_TYPE_KEY = "device_type"
                private const val TIMESTAMP_KEY = "timestamp"
                private const val BIT_TP_IDS_KEY = "bit_tp_ids"
                private const val BLE_CONNECTED_DEVICES_KEY = "ble_connected_devices"
        }
}
