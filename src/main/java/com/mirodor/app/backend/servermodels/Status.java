/*
 * Four fixed status values, with ordinals in declaration order starting at DISABLED.
 */
package com.mirodor.app.backend.servermodels;

public enum Status {
    DISABLED,
    ACTIVATED,
    PSAP_CONTACTED,
    UNKNOWN
}
