package wl

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.repository.TrackingDeviceRepository
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.WearReminder
import com.mirodor.app.handlers.wearreminder.WearNotificationBroadcastReceiver
import com.mirodor.app.handlers.wearreminder.WearReminderAlarmReceiver
import com.squareup.moshi.Moshi
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Wear reminders: a daily nudge to put the tracker on. Each tracker's reminder is kept on the
 * phone (the server has no endpoint for it). An alarm (WearReminderAlarmReceiver) fires at the
 * reminder's time and posts a notification; while the reminder is off that notification offers
 * it, and its actions (WearNotificationBroadcastReceiver) enable it or ask again in a week.
 */
@Singleton
class WearReminderHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val trackingDeviceRepository: TrackingDeviceRepository
) {
    /** The reminder being handled: its notification's id (the device id's hash halved). */
    private var reminderId: Int = 0

    fun setReminderId(id: Int) {
        reminderId = id
    }

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val adapter = Moshi.Builder().build().adapter(WearReminder::class.java)

    private fun stored(deviceId: String): WearReminder? = prefs.getString(deviceId, null)?.let { adapter.fromJson(it) }

    private fun store(reminder: WearReminder) = prefs.edit().putString(reminder.deviceId, adapter.toJson(reminder)).apply()

    /** The tracker's reminders (none, or its one). */
    fun getWearReminders(deviceId: String): Single<MutableList<WearReminder>> =
        Single.fromCallable { stored(deviceId)?.let { mutableListOf(it) } ?: mutableListOf() }

    /** Stores the reminder: an enabled one goes off at its time from now on, a disabled one no more. */
    fun saveReminder(reminder: WearReminder) {
        store(reminder)
        NotificationManagerCompat.from(context).cancel(reminderId)
        if (reminder.isEnabled) {
            setAlarm(reminder.deviceId, timeOf(reminder), nextTime(reminder.alarmHour, reminder.alarmMinute))
        } else {
            cancelAlarm(reminder.deviceId)
        }
    }

    /**
     * First run: every tracker of the account without a reminder gets one (off, at the default
     * time), and at that time a notification offering it.
     */
    fun setUpFirstTimeWearReminderNotifications(): Completable = Completable.fromAction {
        for (device in trackingDeviceRepository.getDevices()) {
            val deviceId = device.deviceId ?: continue
            if (stored(deviceId) != null) continue
            val reminder = WearReminder(deviceId, false, DEFAULT_HOUR, DEFAULT_MINUTE, true, false, false,
                true, true, true, true, true, true, true)
            store(reminder)
            setAlarm(deviceId, timeOf(reminder), nextTime(DEFAULT_HOUR, DEFAULT_MINUTE))
        }
    }

    /**
     * The tracker's alarm went off: posts the reminder (or, while it is off, the offer of it) and,
     * for a repeating reminder that is on, sets the alarm of the next day it is due.
     */
    fun scheduleReminder(deviceId: String, time: String) {
        val reminder = stored(deviceId)
        val id = deviceId.hashCode() / 2
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_system_notification)
            .setAutoCancel(true)
        if (reminder != null && reminder.isEnabled) {
            if (reminder.isRepeat) {
                setAlarm(deviceId, time, nextTime(reminder.alarmHour, reminder.alarmMinute))
            }
            if (!isDueToday(reminder)) return
            builder.setContentTitle("Wear reminder").setContentText("Time to put your Mirodor on.")
        } else {
            builder.setContentTitle("Wear reminder")
                .setContentText("Get a reminder at $time to put your Mirodor on?")
                .addAction(0, "Enable", actionIntent(id, ACTION_ENABLE, deviceId, time))
                .addAction(0, "Later", actionIntent(id + 1, ACTION_LATER, deviceId, time))
        }
        NotificationManagerCompat.from(context).notify(id, builder.build())
    }

    /** Asks again in a week. */
    fun postponeReminder(deviceId: String) {
        NotificationManagerCompat.from(context).cancel(reminderId)
        val time = stored(deviceId)?.let { timeOf(it) } ?: String.format(Locale.US, "%02d:%02d", DEFAULT_HOUR, DEFAULT_MINUTE)
        setAlarm(deviceId, time, System.currentTimeMillis() + WEEK_MS)
    }

    /** Drops the tracker's pending alarm and its notification. */
    fun cancelReminder(deviceId: String) {
        cancelAlarm(deviceId)
        NotificationManagerCompat.from(context).cancel(deviceId.hashCode() / 2)
    }

    private fun isDueToday(reminder: WearReminder): Boolean = when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
        Calendar.MONDAY -> reminder.isMondayEnabled
        Calendar.TUESDAY -> reminder.isTuesdayEnabled
        Calendar.WEDNESDAY -> reminder.isWednesdayEnabled
        Calendar.THURSDAY -> reminder.isThursdayEnabled
        Calendar.FRIDAY -> reminder.isFridayEnabled
        Calendar.SATURDAY -> reminder.isSaturdayEnabled
        else -> reminder.isSundayEnabled
    }

    private fun timeOf(reminder: WearReminder): String =
        String.format(Locale.US, "%02d:%02d", reminder.alarmHour, reminder.alarmMinute)

    /** The next moment (today or tomorrow) the clock shows hour:minute. */
    private fun nextTime(hour: Int, minute: Int): Long {
        val at = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        if (at.timeInMillis <= System.currentTimeMillis()) at.add(Calendar.DAY_OF_YEAR, 1)
        return at.timeInMillis
    }

    private fun alarmIntent(deviceId: String, time: String): PendingIntent {
        val intent = Intent(context, WearReminderAlarmReceiver::class.java)
            .putExtra(EXTRA_FIRST_TIME, true)
            .putExtra(EXTRA_DEVICE_ID, deviceId)
            .putExtra(EXTRA_TIME, time)
        return PendingIntent.getBroadcast(context, deviceId.hashCode() / 2, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun setAlarm(deviceId: String, time: String, atMillis: Long) {
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarms.set(AlarmManager.RTC_WAKEUP, atMillis, alarmIntent(deviceId, time))
    }

    private fun cancelAlarm(deviceId: String) {
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarms.cancel(alarmIntent(deviceId, ""))
    }

    private fun actionIntent(requestCode: Int, action: String, deviceId: String, time: String): PendingIntent {
        val intent = Intent(context, WearNotificationBroadcastReceiver::class.java)
            .setAction(action)
            .putExtra(EXTRA_DEVICE_ID, deviceId)
            .putExtra(EXTRA_TIME, time)
        return PendingIntent.getBroadcast(context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        private const val PREFS_NAME = "wear_reminders"
        private const val CHANNEL_ID = "app_notifications"
        private const val DEFAULT_HOUR = 8
        private const val DEFAULT_MINUTE = 0
        private const val WEEK_MS = 7L * 24 * 60 * 60 * 1000
        const val ACTION_ENABLE = "com.mirodor.app.ACTION_ENABLE_WEAR_REMINDER"
        const val ACTION_LATER = "com.mirodor.app.ACTION_LATER_WEAR_REMINDER"
        const val EXTRA_DEVICE_ID = "com.mirodor.app.EXTRA_DEVICE_ID"
        const val EXTRA_TIME = "com.mirodor.app.EXTRA_WEAR_REMINDER_TIME"
        const val EXTRA_FIRST_TIME = "com.mirodor.app.EXTRA_WEAR_REMINDER_FIRST_TIME"
    }
}
