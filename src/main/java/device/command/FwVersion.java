/*
 * Message of type 7 holding cellFwVersion, wifiFwVersion, a numeric hwVersion and fwVersion. All
 * four fields take part in equality, hashing and toString, though only fwVersion has a getter.
 */
package device.command;

import kotlin.jvm.internal.Intrinsics;

public final class FwVersion extends Message {
    private final String cellFwVersion;
    private final String wifiFwVersion;
    private final long hwVersion;
    private final String fwVersion;

    /**
     * The underscore parameter names are the labels toString prints. The three strings are
     * rejected when null; the long cannot be null.
     */
    public FwVersion(String cell_fw_version, String wifi_fw_version, long hw_version, String fwVersion) {
        super(7);
        Intrinsics.checkNotNullParameter(cell_fw_version, "cell_fw_version");
        Intrinsics.checkNotNullParameter(wifi_fw_version, "wifi_fw_version");
        Intrinsics.checkNotNullParameter(fwVersion, "fwVersion");
        this.cellFwVersion = cell_fw_version;
        this.wifiFwVersion = wifi_fw_version;
        this.hwVersion = hw_version;
        this.fwVersion = fwVersion;
    }

    public final String getFwVersion() {
        return this.fwVersion;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FwVersion)) {
            return false;
        }
        FwVersion version = (FwVersion) other;
        if (!Intrinsics.areEqual(this.cellFwVersion, version.cellFwVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wifiFwVersion, version.wifiFwVersion)) {
            return false;
        }
        if (this.hwVersion != version.hwVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fwVersion, version.fwVersion)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A 31-multiplier chain over the four fields in declaration order, with hwVersion folded
        // by Long.hashCode. Equal messages hash alike because equality checks the same four
        // fields.
        return (((((this.cellFwVersion.hashCode() * 31) + this.wifiFwVersion.hashCode()) * 31) + Long.hashCode(this.hwVersion)) * 31) + this.fwVersion.hashCode();
    }

    public String toString() {
        return "FwVersion(cell_fw_version=" + this.cellFwVersion + ", wifi_fw_version=" + this.wifiFwVersion + ", hw_version=" + this.hwVersion + ", fwVersion=" + this.fwVersion + ')';
    }
}
