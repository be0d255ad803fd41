@file:JvmName("NavControllerExtensions")

package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.settings.NavExtensionsKt

/** Navigates by the given action with the given options (none: the action's own). */
fun NavController.navigateWithOptions(directions: NavDirections, navOptions: NavOptions?) {
    navigate(directions, navOptions)
}

/** Kotlin's default-argument form of navigateWithOptions, as Java callers name it (bit 2: no options). */
@JvmName("navigateWithOptions\$default")
fun navigateWithOptionsDefault(navController: NavController, directions: NavDirections, navOptions: NavOptions?, mask: Int, marker: Any?) =
    navController.navigateWithOptions(directions, if (mask and 2 != 0) null else navOptions)

/** Navigates by the action only when the graph knows its destination (app.settings.NavExtensionsKt). */
fun NavController.navigateIfDestinationExists(directions: NavDirections, navOptions: NavOptions? = null) =
    NavExtensionsKt.navigateIfDestinationExists(this, directions, navOptions)

/** Shows the graph's start destination again with a fade (app.settings.NavExtensionsKt). */
fun NavController.navigateToSelfWithFade() = NavExtensionsKt.navigateToSelfWithFade(this)

/** Finishes the activity when forceClose is set, else navigates up (app.settings.NavExtensionsKt). */
fun Fragment.finishOrNavigateUp(forceClose: Boolean) = NavExtensionsKt.finishOrNavigateUp(this, forceClose)
