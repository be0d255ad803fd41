/*
 * Race categories, each carrying a readable label from getDisplayName. With generateAdapter =
 * false, Moshi uses its built-in enum handling, which writes the constant name rather than the
 * label.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum Race {
    WHITE("White"),
    ASIAN("Asian"),
    BLACK_OR_AFRICAN_AMERICAN("Black or African American"),
    AMERICAN_INDIAN_OR_ALASKA_NATIVE("American Indian or Alaska Native"),
    NATIVE_HAWAIIAN_OR_OTHER_PACIFIC_ISLANDER("Native Hawaiian or Other Pacific Islander"),
    OTHER("Race not listed here");

    private final String displayName;
    Race(String displayName) {
        this.displayName = displayName;
    }

    public final String getDisplayName() {
        return displayName;
    }
}
