package com.mirodor.app.ui.dashboard

import android.net.Uri

/** A link the dashboard was opened with: its uri (the authority names the screen), the device it is for and where it came from. */
data class DeeplinkData(val uri: Uri?, val deviceId: String?, val origin: String?)
