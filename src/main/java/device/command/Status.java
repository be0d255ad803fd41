/*
 * A device status reply held as an immutable value: the text is set once and then compared, hashed
 * and printed by that text alone.
 */
package device.command;

import kotlin.jvm.internal.Intrinsics;

/**
 * The reply for code 1: the device's status as the text it sent.
 */
public final class Status extends Message {
    private final String status;

    public Status(String status) {
        super(1);
        // A null text is rejected here, before it is stored, so equals, hashCode and getStatus
        // never meet a null field.
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Status))
            return false;
        return Intrinsics.areEqual(this.status, ((Status) other).status);
    }

    public int hashCode() {
        return this.status.hashCode();
    }

    public String toString() {
        return "Status(status=" + this.status + ')';
    }
}
