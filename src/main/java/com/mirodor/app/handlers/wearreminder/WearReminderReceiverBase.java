/*
 * A volatile flag checked again inside the lock means injection happens once, even when broadcasts
 * arrive on several threads. The component comes from the context, and the receiver's class picks
 * the inject overload.
 */
package com.mirodor.app.handlers.wearreminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Injects a wear-reminder receiver at most once per instance, on its first onReceive.
 */
public abstract class WearReminderReceiverBase extends BroadcastReceiver {

    private volatile boolean injected = false;
    private final Object lock = new Object();

    protected void injectReceiver(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    WearReminderReceiverInjector injector =
                            (WearReminderReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    // Only these two subclasses may extend this base, because anything that is not
                    // the alarm receiver is cast to the notification receiver.
                    if (this instanceof WearReminderAlarmReceiver) {
                        injector.injectReceiver((WearReminderAlarmReceiver) this);
                    } else {
                        injector.injectReceiver((WearNotificationBroadcastReceiver) this);
                    }
                    // The flag is set only after injection returns, so a throw leaves it false and
                    // the next broadcast tries again.
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        injectReceiver(context);
    }
}
