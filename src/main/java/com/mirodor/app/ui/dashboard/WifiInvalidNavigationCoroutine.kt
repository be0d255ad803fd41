package com.mirodor.app.ui.dashboard

import androidx.navigation.fragment.findNavController
import app.settings.NavExtensionsKt.navigateIfDestinationExists

/**
 * Navigate from [JioDashboardFragment] to the WiFi Health Check screen.
 */
internal fun JioDashboardFragment.navigateToWifiHealthCheck() {
    // findNavController throws IllegalStateException when no NavController is attached to this
    // fragment.
    navigateIfDestinationExists(
        findNavController(), JioDashboardFragmentDirections.toHomeWifiHealthCheck(), null
    )
}
