/*
 * Profile categories; Moshi maps each to JSON by its constant name.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum ProfileType {
    CHILD,
    PET,
    SENIOR,
    ADULT,
    OTHER,
    UNKNOWN
}
