/*
 * Message of type 1 carrying a device id string, which alone decides equality, hashing and the
 * text form.
 */
package device.command;

import kotlin.jvm.internal.Intrinsics;

public final class Identifier extends Message {
    private final String deviceId;

    public Identifier(String deviceId) {
        super(1);
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Null ids are refused here, which is what allows hashCode to call deviceId.hashCode()
        // directly.
        this.deviceId = deviceId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Identifier)) {
            return false;
        }
        Identifier identifier = (Identifier) other;
        if (!Intrinsics.areEqual(this.deviceId, identifier.deviceId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.deviceId.hashCode();
    }

    public String toString() {
        return "Identifier(deviceId=" + this.deviceId + ')';
    }
}
