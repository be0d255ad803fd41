package com.mirodor.app.handlers.wearreminder;

public interface WearReminderReceiverInjector {

    /**
     * Fills the injected fields of the wear-reminder alarm receiver.
     */
    void injectReceiver(WearReminderAlarmReceiver alarmReceiver);

    /**
     * Fills the injected fields of the wear-reminder notification-action receiver.
     */
    void injectReceiver(WearNotificationBroadcastReceiver notificationReceiver);
}
