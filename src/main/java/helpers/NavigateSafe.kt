package helpers

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Navigates only when the action (or destination) is reachable from the current destination, so a
 * repeated event or a screen that already moved on does not crash with "navigation destination is
 * unknown to this NavController". Returns whether it navigated.
 */
fun NavController.navigateSafe(directions: NavDirections, navOptions: NavOptions? = null): Boolean {
    val current = currentDestination ?: return false
    val reachable = current.getAction(directions.actionId) != null ||
        graph.findNode(directions.actionId) != null
    if (reachable) {
        navigate(directions, navOptions)
    }
    return reachable
}

/** Same check for a bare destination or action id. */
fun NavController.navigateSafe(resId: Int, navOptions: NavOptions? = null): Boolean {
    val current = currentDestination ?: return false
    val reachable = current.getAction(resId) != null || graph.findNode(resId) != null
    if (reachable) {
        navigate(resId, null, navOptions)
    }
    return reachable
}
