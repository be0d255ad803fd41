/*
 * Lists gender choices, each with a display label. BOY and GIRL reuse the labels of MALE and
 * FEMALE.
 */
package com.mirodor.app.backend.servermodels;

public enum Gender {
    MALE("Male"),
    FEMALE("Female"),
    UNKNOWN("Rather not say"),
    BOY("Male"),
    GIRL("Female");
    
    private final String displayName;

    private Gender(String displayName) {
        this.displayName = displayName;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
