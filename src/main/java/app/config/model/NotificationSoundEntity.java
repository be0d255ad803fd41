/*
 * Maps a device id to a sound string with value equality over both. deviceId must be non-null
 * while sound may be null, and there are no setters, so both are fixed after construction.
 */
package app.config.model;

import kotlin.jvm.internal.Intrinsics;

final public class NotificationSoundEntity {
    private String deviceId;
    private String sound;

    public NotificationSoundEntity() {
        this("", "");
    }

    public NotificationSoundEntity(String deviceId, String sound) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
        this.sound = sound;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getSound() {
        return this.sound;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationSoundEntity)) {
            return false;
        } else {
            NotificationSoundEntity that = (NotificationSoundEntity)other;
            // Intrinsics.areEqual treats two null sounds as equal.
            if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sound, that.sound)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // sound contributes 0 when null; for example a deviceId with hash d and a null sound give
        // d*31.
        return this.deviceId.hashCode() * 31 + (this.sound == null ? 0 : this.sound.hashCode());
    }

    @Override
    public String toString() {
        return "NotificationSoundEntity(deviceId=" + this.deviceId + ", sound=" + this.sound + ")";
    }


}
