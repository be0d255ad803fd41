/*
 * Checks that server models survive the trip to their stored or sent form and back. A Moshi with
 * no registered adapters reads TrackingDevicesLocation and AckAlertRequest, so the models' own
 * adapters map the snake_case keys. Each result is checked with data-class equality against
 * expected values. The Room TypeConverters turn an EmergencyMode into JSON text and back, and a
 * PlannedTrip is written into a Parcel and rebuilt through its CREATOR. The Robolectric runner
 * supplies the Android Parcel, which a plain JVM test lacks.
 */
package com.mirodor.app.backend.servermodels

import android.app.Application
import android.os.Parcel
import com.mirodor.app.backend.local.entities.TypeConverters
import com.mirodor.app.model.data.DeviceLocationData
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import devices.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Server JSON read into the app's models through their generated adapters, and written back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerModelJsonTest {
    // The app builds its Moshi the same way (AppModule.createMoshi); the adapters are found by name.
    private val moshi = Moshi.Builder().build()

    /**
     * The sample covers a string battery level ("87"), explicit nulls for optional fields, nested
     * objects and an unknown "extra" array.
     */
    private val devicesLocationJson = """
        {"status":"ok","devices":[{"device_id":"bit-1","device_name":"Bit","device_type":"MIRODOR",
         "latitude":52.5,"longitude":13.4,"accuracy":12.5,"battery_level":"87","location_age":30,
         "timestamp":1700000000,"location_timestamp":1699999990,"overheated":false,"is_low_accuracy":false,
         "connected_to_account_id":null,"connected_to_name":"Ann","connected_to_phone_account_id":"u1",
         "connected_to_phone_number":null,"connected_to_photo_url":null,"moving_in_vehicle":true,
         "connected_ap_ssid":"HomeNet","last_refresh_request_timestamp":null,"sos_alert_mode_active":null,
         "location_description":{"address":"Main St 1","source":"gps","from_cache":false,"place":"Home"},
         "bit_info":{"mqtt_connected":true,"fw_app":"10.95","bit_state":"HOME"},
         "current_safe_zone":null,"current_trusted_places":null,"emergency_mode":null,"extra":[1,2]}]}
    """.trimIndent()

    @Test
    fun devicesLocationRoundTripsThroughTheGeneratedAdapters() {
        val adapter = moshi.adapter(TrackingDevicesLocation::class.java)
        // fromJson is nullable in Moshi's API; a non-null JSON object always yields a model, hence
        // the !!.
        val parsed = adapter.fromJson(devicesLocationJson)!!
        val device = parsed.devices.single()
        assertEquals("bit-1", device.deviceId)
        assertEquals(DeviceType.MIRODOR, device.deviceType)
        assertEquals("87", device.batteryLevel)
        assertEquals(true, device.movingInVehicle)
        assertEquals("Home", device.locationDescription?.place)
        assertEquals("10.95", device.bitInfo?.fwApp)
        assertNull(device.emergencyMode)

        // Written back and read again it is the same model (the unknown "extra" key was skipped).
        assertEquals(parsed, adapter.fromJson(adapter.toJson(parsed)))
        // The enum is written back by its name, so the server sees the same value it sent.
        assertTrue(adapter.toJson(parsed).contains("\"device_type\":\"MIRODOR\""))
    }

    @Test
    fun aMissingRequiredPropertyIsRejectedWithItsJsonName() {
        try {
            // The body has no "mode" key, so the adapter throws before building the request and
            // fail is never reached.
            moshi.adapter(AckAlertRequest::class.java).fromJson("""{"alert_id":3,"confirmed_by_user":true}""")
            fail("mode is required")
        } catch (e: JsonDataException) {
            // The message names the JSON key, not the Kotlin property.
            assertTrue(e.message!!.contains("mode"))
        }
        // An explicit null timestamp is accepted and ends up as the second constructor argument.
        val request = moshi.adapter(AckAlertRequest::class.java)
            .fromJson("""{"alert_id":3,"timestamp":null,"confirmed_by_user":true,"mode":"RING"}""")
        assertEquals(AckAlertRequest(3, null, true, "RING"), request)
    }

    @Test
    fun theEmergencyModeColumnIsStoredAsJsonAndReadBack() {
        val converters = TypeConverters()
        val mode = DeviceLocationData.EmergencyMode(1L, "u1", null, emptyList(), "bit-1", 0L, "1234", 2L, Status.values().first(), null)
        // The stored column is JSON text with snake_case keys, as the activated_by check shows.
        val stored = converters.fromEmergencyMode(mode)!!
        assertTrue(stored.contains("\"activated_by\":\"u1\""))
        assertEquals(mode, converters.toEmergencyMode(stored))
    }

    @Test
    fun aPlannedTripWithWayPointsIsParceledAndReadBack() {
        // The second way point has a null last field, so the nullable path is parceled too.
        val trip = PlannedTrip(1L, 2L, 3L, "u1", "bit-1", null, 10L, 11L, 30, null, 5,
            listOf(WayPoint(0, "School", 52.5, 13.4, 150.0, true), WayPoint(1, "Park", 52.6, 13.5, 80.0, null)),
            CommuteType.values().first(), listOf("u2"))
        val parcel = Parcel.obtain()
        trip.writeToParcel(parcel, 0)
        // Rewinding is required: without it createFromParcel would start reading after the written
        // data.
        parcel.setDataPosition(0)
        assertEquals(trip, PlannedTrip.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
