/*
 * Two commute modes, each holding the same lowercase string that Moshi's @Json uses and getValue
 * returns.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.Json;

public enum CommuteType {
    @Json(name = "walking")
    Walking("walking"),
    @Json(name = "driving")
    Driving("driving");
    
    private final String value;

    CommuteType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
