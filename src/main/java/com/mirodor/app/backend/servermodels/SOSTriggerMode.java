/*
 * Lists the SOS trigger modes. Each mode carries a string value equal to its name, which is also
 * its @Json name, and an integer bleMode from 0 to 4 that matches its declaration position.
 */
package com.mirodor.app.backend.servermodels;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

@Keep
public enum SOSTriggerMode {
    @Json(name = "DISABLED")
    DISABLED("DISABLED", 0),
    @Json(name = "ENABLE_3_BUTTON_CLICK")
    ENABLE_3_BUTTON_CLICK("ENABLE_3_BUTTON_CLICK", 1),
    @Json(name = "ENABLE_2_BUTTON_CLICK")
    ENABLE_2_BUTTON_CLICK("ENABLE_2_BUTTON_CLICK", 2),
    @Json(name = "ENABLE_3_BUTTON_CLICK_NO_SOUND")
    ENABLE_3_BUTTON_CLICK_NO_SOUND("ENABLE_3_BUTTON_CLICK_NO_SOUND", 3),
    @Json(name = "ENABLE_2_BUTTON_CLICK_NO_SOUND")
    ENABLE_2_BUTTON_CLICK_NO_SOUND("ENABLE_2_BUTTON_CLICK_NO_SOUND", 4);

    /**
     * bleMode is set per constant in the declarations above and is not derived from ordinal.
     */
    private final int bleMode;
    private final String value;

    private SOSTriggerMode(String value, int bleMode) {
        this.value = value;
        this.bleMode = bleMode;
    }

    public final int getBleMode() {
        return this.bleMode;
    }

    public final String getValue() {
        return this.value;
    }
}
