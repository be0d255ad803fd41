/*
 * Navigates to the location flag screen with false as its argument, but only when the dashboard is
 * the current destination and the fragment is resumed.
 */
package com.mirodor.app.ui.dashboard

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.mirodor.app.R

internal fun LocationPermissionNavCoroutine(fragment: JioDashboardFragment) {
    if (NavHostFragment.findNavController(fragment).currentDestination?.id == R.id.jioDashboardFragment
    ) {
        // Checking for RESUMED prevents navigation while the fragment is paused or stopped.
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val navController = NavHostFragment.findNavController(fragment)
            val action = JioDashboardFragmentDirections.toLocationFlag(false)
            navController.navigate(action)
        }
    }
}
