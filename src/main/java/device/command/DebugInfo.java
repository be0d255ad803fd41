/*
 * Message of type 209 wrapping a map from integer keys to arbitrary values; equality and hashing
 * go by the map's contents.
 */
package device.command;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DebugInfo extends Message {
    private final HashMap<Integer, Object> debugInfo;

    public DebugInfo(HashMap<Integer, Object> debugInfo) {
        super(209);
        Intrinsics.checkNotNullParameter(debugInfo, "debugInfo");
        // The map is kept by reference and returned by the getter, so entries added later change
        // this message's hash. Mutating it while the message sits in a hash-based collection can
        // lose track of it.
        this.debugInfo = debugInfo;
    }

    public final HashMap<Integer, Object> getDebugInfo() {
        return this.debugInfo;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebugInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.debugInfo, ((DebugInfo) other).debugInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.debugInfo.hashCode();
    }

    public String toString() {
        return "DebugInfo(debugInfo=" + this.debugInfo + ')';
    }
}
