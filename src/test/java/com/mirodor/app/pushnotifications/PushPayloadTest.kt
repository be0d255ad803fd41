package com.mirodor.app.pushnotifications

import android.app.Application
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * B5: a push arrives as FCM data (one JSON string per part); JioPushNotificationHandler reads the
 * data map's text leniently through the generated PushNotification adapters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushPayloadTest {

    private val moshi = Moshi.Builder().build()

    @Test
    fun dataPartsOfAPushAreRead() {
        val message = RemoteMessage(Bundle().apply {
            putString("display_push_notif_data", """{"type":"battery_level_status","device_id":"d-1"}""")
            putString("push_notif_data", """{"type":"battery_level_status","device_id":"d-1","current_battery_level":"Normal"}""")
            putString("gcm.n.title", "Battery")
            putString("gcm.n.body", "Charged, ready to go")
        })

        val push = moshi.adapter(PushNotification::class.java).lenient().fromJson(message.data.toString())!!

        assertEquals("battery_level_status", push.displayPushNotificationData!!.type)
        assertEquals("d-1", push.pushNotificationData!!.deviceId)
        assertEquals("Normal", push.pushNotificationData!!.currentBatteryLevel)
        assertNull(push.notification)
        assertEquals("Charged, ready to go", message.notification!!.body)
    }
}
