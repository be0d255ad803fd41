/*
 * Parses the notification sound picker's navigation arguments. fromBundle only requires that the
 * "deviceId" key exists; its value may still be null. "soundName" is optional and comes back as
 * null when it is absent.
 */
package com.mirodor.app.ui.notifications_settings.notification_sound;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the notification sound picker: the tracker, and the file name of its current sound
 * (may be null).
 */
public class NotificationSoundSettingsArgs implements NavArgs {
    private final String deviceId;
    private final String soundName;

    private NotificationSoundSettingsArgs(String deviceId, String soundName) {
        this.deviceId = deviceId;
        this.soundName = soundName;
    }

    public static NotificationSoundSettingsArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(NotificationSoundSettingsArgs.class.getClassLoader());
        if (!bundle.containsKey("deviceId")) {
            throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
        }
        // getString returns null for a missing key, so both an absent sound name and a deviceId
        // stored as null pass through without a check.
        return new NotificationSoundSettingsArgs(bundle.getString("deviceId"), bundle.getString("soundName"));
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSoundName() {
        return soundName;
    }
}
