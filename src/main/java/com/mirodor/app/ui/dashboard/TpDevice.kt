package com.mirodor.app.ui.dashboard

/**
 * One device inside a trusted-place cluster on the one-map dashboard: its id and what
 * OneMapDashboardViewModel.updateClusters passes under the names `tpId` (the tracker's name) and
 * `userName` (its photo URL).
 */
data class TpDevice(
    val deviceId: String,
    val tpId: String,
    val userName: String,
)
