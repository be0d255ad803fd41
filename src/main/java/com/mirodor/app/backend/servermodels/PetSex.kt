package com.mirodor.app.backend.servermodels

/** A pet's sex as the server names it (stored by name); displayName is the label shown. */
enum class PetSex(val displayName: String) {
    MALE("Male"),
    FEMALE("Female")
}
