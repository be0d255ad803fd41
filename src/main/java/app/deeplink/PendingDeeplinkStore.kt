package app.deeplink

import android.app.Application
import android.content.Context
import android.net.Uri

/**
 * Keeps the one deep link that is waiting to be opened, in the app's private preferences, so a
 * link that arrived before sign-in or before the process was stopped is still opened afterwards.
 */
class PendingDeeplinkStore(application: Application) {

    private val prefs = application.getSharedPreferences("pending_deeplink", Context.MODE_PRIVATE)

    var pending: Uri?
        get() = prefs.getString(KEY_URI, null)?.let(Uri::parse)
        set(value) {
            prefs.edit().apply {
                if (value == null) remove(KEY_URI) else putString(KEY_URI, value.toString())
            }.apply()
        }

    private companion object {
        const val KEY_URI = "uri"
    }
}
