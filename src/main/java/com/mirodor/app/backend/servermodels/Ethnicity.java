/*
 * Defines two ethnicity constants, each with a display label. With no generated adapter, Moshi's
 * built-in enum handling maps JSON by constant name, not by this label.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum Ethnicity {
  HISPANIC_OR_LATINO("Hispanic or Latino"),
  NOT_HISPANIC_OR_LATINO("Not Hispanic or Latino");

  private final String displayName;

  Ethnicity(final String displayName) {
    this.displayName = displayName;
  }

  public final String getDisplayName() {
    return displayName;
  }
}
