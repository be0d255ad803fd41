/*
 * Lists hardware revisions, each with an FCC label and a model label. Only HAWKING sets both
 * labels; every other constant leaves both null, so callers of the getters must handle null.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum HwRevision {
  HAWKING("2AKLI-TP101", "TP101"),
  DARWIN(null, null),
  REVISION_1(null, null),
  REVISION_2(null, null),
  REVISION_3(null, null),
  REVISION_4(null, null),
  OTHER(null, null),
  TILE(null, null);

  private final String fccLabel;
  private final String modelLabel;

  HwRevision(String fccLabel, String modelLabel) {
    this.fccLabel = fccLabel;
    this.modelLabel = modelLabel;
  }

  public final String getFccLabel() {
    return fccLabel;
  }

  public final String getModelLabel() {
      return modelLabel;
  }
}
