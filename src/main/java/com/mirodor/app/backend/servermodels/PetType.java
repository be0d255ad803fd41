/*
 * Defines three pet types, each carrying a human-readable display name.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonClass;

/**
 * Moshi is told not to produce a dedicated adapter class for this enum.
 */
@JsonClass(
   generateAdapter = false
)
public enum PetType {

   DOG("Dog"),
   CAT("Cat"),
   OTHER("Other");

   private final String displayName;

   private PetType(String displayName) {
      this.displayName = displayName;
   }

   public final String getDisplayName() {
      return this.displayName;
   }

}
