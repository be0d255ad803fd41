package com.mirodor.app.ui.dashboard

/** One device inside a trusted-place cluster on the one-map dashboard: its id, place id and user. */
data class TpDevice(
    val deviceId: String,
    val tpId: String,
    val userName: String,
)
