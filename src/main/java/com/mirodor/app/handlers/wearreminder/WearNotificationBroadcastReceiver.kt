/*
 * Handles notification actions for wear reminders. The enable action loads the device's reminders
 * and saves the first one as enabled. The later action postpones the reminder and shows a one-week
 * toast. Both actions first set the handler's reminder id from the device id.
 */
package com.mirodor.app.handlers.wearreminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import com.mirodor.app.backend.servermodels.WearReminder
import wl.WearReminderHandler
import timber.log.Timber

@AndroidEntryPoint
class WearNotificationBroadcastReceiver : WearReminderReceiverBase() {

    @Inject
    lateinit var wearReminderHandler: WearReminderHandler

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects wearReminderHandler during the superclass onReceive, so this call must come
        // before the handler is used.
        super.onReceive(context, intent)
        Timber.e("Wear Notification Receiver triggered")
        if (intent.action == "com.mirodor.app.ACTION_ENABLE_WEAR_REMINDER") {
            Timber.e("Action enable wear reminder")
            // Both extras must be present, or the enable action does nothing; the reminder time
            // extra is only checked, never read.
            if (intent.hasExtra(
                    "com.mirodor.app.EXTRA_DEVICE_ID"
                ) && intent.hasExtra("com.mirodor.app.EXTRA_WEAR_REMINDER_TIME")
            ) {
                // The id is half the device id's hash code, truncated toward zero, so a hash of 11
                // gives 5 and -7 gives -3. The later action computes the same value.
                wearReminderHandler.setReminderId((intent.getStringExtra("com.mirodor.app.EXTRA_DEVICE_ID").hashCode())/2)
                // Reminders load on the io scheduler and are handled on the main thread, where
                // enableReminder shows its toast.
                wearReminderHandler.getWearReminders(
                    intent.getStringExtra(
                        "com.mirodor.app.EXTRA_DEVICE_ID"
                    )!!
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { enableReminder(context, it) },
                        ::onEnableError
                    )
            }
        } else if (intent.action == "com.mirodor.app.ACTION_LATER_WEAR_REMINDER" &&
            intent.hasExtra("com.mirodor.app.EXTRA_DEVICE_ID")
        ) {
            wearReminderHandler.setReminderId((intent.getStringExtra("com.mirodor.app.EXTRA_DEVICE_ID")!!.hashCode())/2)
            wearReminderHandler.postponeReminder(intent.getStringExtra("com.mirodor.app.EXTRA_DEVICE_ID")!!)
            Toast.makeText(
                context,
                "Mirodor will remind again in a week.",
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    private fun onEnableError(throwable: Throwable) {
        // Errors are logged.
        Timber.e(throwable, "Failed to load wear reminders")
    }

    private fun enableReminder(context: Context, reminders: MutableList<WearReminder>) {
        // Only the first reminder is enabled; an empty list changes nothing and shows no toast.
        if (reminders.isNotEmpty()) {
            val reminder = reminders[0].copy(isEnabled = true)
            wearReminderHandler.saveReminder(reminder)
            Timber.e("Enabling wear reminder for: $reminder")
            Toast.makeText(context, "Reminder enabled.", Toast.LENGTH_LONG).show()
        }
    }
}
