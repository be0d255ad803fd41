/*
 * Represents one activity entry for a device: an optional id, a long timestamp, a text and a
 * NotificationType. The default constructor uses a null id, timestamp 0, empty text and deviceId
 * and NotificationType.UNKNOWN, so type starts non-null. The full constructor and the setters
 * reject null for text, deviceId and type. id has no setter and takes part in equals and hashCode,
 * so an entry with a null id is not equal to one with the same content that carries an id.
 */
package app.config.model;

import com.mirodor.app.backend.servermodels.NotificationType;

import kotlin.jvm.internal.Intrinsics;

final public class DeviceActivityEntity {
    /**
     * Nullable; hashCode uses 0 for null and equals treats two nulls as equal.
     */
    private Long id;
    private long timestamp;
    private String text;
    private String deviceId;
    private NotificationType type;

    public DeviceActivityEntity() {
        this(null, 0L, "", "", NotificationType.UNKNOWN);
    }

    public DeviceActivityEntity(Long id, long timestamp, String text, String deviceId, NotificationType type) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.timestamp = timestamp;
        this.text = text;
        this.deviceId = deviceId;
        this.type = type;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getText() {
        return this.text;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final NotificationType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeviceActivityEntity)) {
            return false;
        } else {
            DeviceActivityEntity that = (DeviceActivityEntity)other;
            // Fields are checked in constructor order and the first mismatch returns false.
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (this.timestamp != that.timestamp) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, that.text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final void setDeviceId(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
        this.deviceId = deviceId;
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setType(NotificationType type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    @Override
    public int hashCode() {
        // Reads id into a local before the null check; the other four fields stay non-null through
        // the constructor and setters, so they are hashed directly.
        Long id = this.id;
        return ((((id == null ? 0 : id.hashCode()) * 31 + Long.hashCode(this.timestamp)) * 31 + this.text.hashCode()) * 31 + this.deviceId.hashCode()) * 31 + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "DeviceActivityEntity(id=" + this.id + ", timestamp=" + this.timestamp + ", text=" + this.text + ", deviceId=" + this.deviceId + ", type=" + this.type + ")";
    }


}
