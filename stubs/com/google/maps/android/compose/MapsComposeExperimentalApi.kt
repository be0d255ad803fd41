// Stand-in for com.google.maps.android.compose.MapsComposeExperimentalApi (maps-compose, not served
// by the registry): the opt-in marker of its experimental members (MapEffect).
package com.google.maps.android.compose

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class MapsComposeExperimentalApi
