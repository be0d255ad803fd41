/*
 * Decides whether a device feature is available from the hardware revision and the firmware
 * version string. LED depends only on the hardware revision. Every other feature parses the
 * firmware as a decimal number and compares it against a per-feature minimum. A string that isn't
 * a plain number goes to a dotted-pattern check instead, and a null version is always unsupported.
 */
package app.settings;

import app.datasource.SosSetting;
import com.mirodor.app.backend.servermodels.HwRevision;

public final class FeatureSupport {
    public static final boolean isFeatureSupported(String firmwareVersion, HwRevision hardwareRevision, SosSetting feature) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feature, "feature");
        if (feature == SosSetting.LED) {
            return hardwareRevision == HwRevision.DARWIN;
        } else {
            boolean fallbackSupported;
            Double version = firmwareVersion != null ? kotlin.text.StringsKt.toDoubleOrNull(firmwareVersion) : null;
            if (version != null) {
                switch (feature) {
                    case WIFI: fallbackSupported = version >= 5.10; break;
                    case MULTIPLE_WIFI: fallbackSupported = version >= 7.90; break;
                    case SOS: fallbackSupported = version >= 6.16; break;
                    case TRACKING_ACTIVE: fallbackSupported = version >= 6.14; break;
                    case DEBUG_INDICATION_ENABLED: fallbackSupported = version >= 9.49; break;
                    case BLE_LIVE_MODE: fallbackSupported = version >= 10.84; break;
                    case RING_VIA_CLOUD: fallbackSupported = version >= 10.94; break;
                    // Features with no listed minimum are unsupported whenever the firmware is
                    // numeric.
                    default: fallbackSupported = false; break;
                }
            } else {
                // A non-numeric version that matches the long dotted format counts as supporting
                // every non-LED feature, whichever one was asked for.
                fallbackSupported = matchesFirmwarePattern(firmwareVersion);
            }
            return fallbackSupported;
        }
    }

    private static final boolean matchesFirmwarePattern(String firmwareVersion) {
        if (firmwareVersion == null) return false;
        // matches() needs the whole string to fit, for example 12.34.56.7890.1, optionally
        // followed by a suffix that starts with a hyphen.
        return new kotlin.text.Regex("\\d{2}\\.\\d{2}\\.\\d{2}\\.\\d{4}\\.\\d(-[\\w-]*)?$").matches(firmwareVersion);
    }
}
