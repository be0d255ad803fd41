package com.mirodor.app.ui.dashboard

import androidx.navigation.fragment.findNavController
import navigation.navigateIfDestinationExists

/**
 * Navigate from [JioDashboardFragment] to the WiFi Health Check screen.
 */
internal fun JioDashboardFragment.navigateToWifiHealthCheck() {
    // findNavController throws IllegalStateException when no NavController is attached to this
    // fragment.
    findNavController().navigateIfDestinationExists(
        JioDashboardFragmentDirections.toHomeWifiHealthCheck()
    )
}
