package com.mirodor.app.ui.notifications_settings.notification_sound;

/**
 * The fragment component implements this, so the fragment's Hilt base can inject it.
 */
public interface NotificationSoundSettingsDialogFragmentInjector {
    void injectNotificationSoundSettingsDialogFragment(NotificationSoundSettingsDialogFragment fragment);
}
