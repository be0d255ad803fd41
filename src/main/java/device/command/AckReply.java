/*
 * Message of type 86 carrying an acknowledgement id string; equality, the hash code and the text
 * form all depend only on that id.
 */
package device.command;

import kotlin.jvm.internal.Intrinsics;

public final class AckReply extends Message {
    private final String ackId;

    public AckReply(String ackId) {
        super(86);
        // A null id is rejected here, which lets hashCode call ackId.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(ackId, "ackId");
        this.ackId = ackId;
    }

    public final String getAckId() {
        return this.ackId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AckReply)) {
            return false;
        }
        AckReply ackReply = (AckReply) other;
        if (!Intrinsics.areEqual(this.ackId, ackReply.ackId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.ackId.hashCode();
    }

    public String toString() {
        return "AckReply(ackId=" + this.ackId + ')';
    }
}
