package com.mirodor.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Intents to system screens. */
object IntentUtils {
    /** The system's details screen of the app with [packageName], where permissions are granted. */
    @JvmStatic
    fun getAppSettingsIntent(packageName: String): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
