/*
 * Runs the wear-reminder flow from its first run to the Enable action on a ComponentApp. The
 * handler sets an alarm and starts the tracker's reminder off. The test fires the alarm's saved
 * intent at the alarm receiver, which posts one notification. It then fires that notification's
 * Enable action intent at the notification receiver. Both receivers get the handler through the
 * application's component field, so it must be set before either receives a broadcast.
 */
package wl

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.repository.TrackingDeviceRepository
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backservices.location.triggers.ComponentApp
import com.mirodor.app.handlers.wearreminder.WearNotificationBroadcastReceiver
import com.mirodor.app.handlers.wearreminder.WearReminderAlarmReceiver
import com.mirodor.app.handlers.wearreminder.WearReminderReceiverInjector
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The first run sets a wear-reminder alarm for the tracker; when it goes off the alarm
 * receiver posts the offer, and its Enable action turns the tracker's reminder on. Both receivers
 * get the handler from the application's component on their first broadcast, as in the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class WearReminderHandlerTest {
    /**
     * The config above makes the test application a ComponentApp, so this cast holds.
     */
    private val app = RuntimeEnvironment.getApplication() as ComponentApp
    private val tracker = TrackingDeviceEntity().apply { deviceId = "tracker-1" }

    /**
     * Restores RxJava's default schedulers after the test replaces the IO scheduler.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun firstRunOffersTheReminderAndEnableTurnsItOn() {
        // Running IO work on the calling thread makes the handler's Rx chains finish inside each
        // call.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The repository is a dynamic proxy: getDevices returns the single tracker, and every
        // other method returns null.
        val devices = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingDeviceRepository::class.java)) { _, method, _ ->
            if (method.name == "getDevices") listOf(tracker) else null
        } as TrackingDeviceRepository
        val handler = WearReminderHandler(app, devices)
        // Each receiver overload gives the same handler, which the receivers use when they are
        // given a broadcast.
        app.component = object : WearReminderReceiverInjector {
            override fun injectReceiver(alarmReceiver: WearReminderAlarmReceiver) { alarmReceiver.wearReminderHandler = handler }
            override fun injectReceiver(notificationReceiver: WearNotificationBroadcastReceiver) { notificationReceiver.wearReminderHandler = handler }
        }

        handler.setUpFirstTimeWearReminderNotifications().blockingAwait()
        // Right after the first-run setup, the tracker's first reminder is off.
        assertFalse(handler.getWearReminders("tracker-1").blockingGet()[0].isEnabled)
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!

        val alarmReceiver = WearReminderAlarmReceiver()
        // The scheduled alarm's saved intent is delivered to the receiver by hand.
        alarmReceiver.onReceive(app, shadowOf(alarm.operation).savedIntent)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
        val enable = notifications[0].actions.first { it.title == "Enable" }

        val actionReceiver = WearNotificationBroadcastReceiver()
        // The Enable action's saved intent is delivered by hand in the same way.
        actionReceiver.onReceive(app, shadowOf(enable.actionIntent).savedIntent)
        // Runs the work posted to the main thread before the reminder's state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(handler.getWearReminders("tracker-1").blockingGet()[0].isEnabled)
    }
}
