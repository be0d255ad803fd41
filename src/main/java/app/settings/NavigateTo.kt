package app.settings

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Follows directions from the current destination; a repeat tap whose action is gone is ignored. */
fun navigateTo(navController: NavController, directions: NavDirections) {
    NavExtensionsKt.navigateIfDestinationExists(navController, directions, null)
}
