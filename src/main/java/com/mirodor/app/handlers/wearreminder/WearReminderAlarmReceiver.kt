/*
 * Reacts to a wear reminder alarm. When the first-time extra is present, it schedules the device's
 * reminder at the given time; otherwise it cancels that device's reminder.
 */
package com.mirodor.app.handlers.wearreminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import wl.WearReminderHandler
import timber.log.Timber

@AndroidEntryPoint
class WearReminderAlarmReceiver : WearReminderReceiverBase() {

    @Inject
    lateinit var wearReminderHandler: WearReminderHandler

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Timber.e("!!Wear notification reminder triggered!!")

        // Only the presence of this extra matters, not its value. The device id extra is required
        // on both paths, and a missing one throws.
        if (intent.hasExtra("com.mirodor.app.EXTRA_WEAR_REMINDER_FIRST_TIME")) {
            wearReminderHandler.scheduleReminder(
                intent.getStringExtra(
                    "com.mirodor.app.EXTRA_DEVICE_ID"
                )!!,
                intent.getStringExtra("com.mirodor.app.EXTRA_WEAR_REMINDER_TIME")!!
            )
        } else {
            wearReminderHandler.cancelReminder(
                intent.getStringExtra("com.mirodor.app.EXTRA_DEVICE_ID")!!
            )
        }
    }
}
