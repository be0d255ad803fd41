/*
 * Marks the given device as enabled on the dashboard fragment.
 */
package com.mirodor.app.ui.dashboard

internal fun LiveModeDeepLinkCoroutine(
    fragment: JioDashboardFragment,
    deviceId: String
) {
    fragment.onDeviceEnabledChanged(deviceId, true)
}
