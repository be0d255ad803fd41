package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger

/**
 * Holds a deep link that arrived with an activity's intent and hands it to the navigation graph
 * once a screen can take it. route() keeps the link of a new intent; resume() opens the kept link
 * when the activity starts; reset() drops it (on sign-out).
 */
@Singleton
class DeeplinkRouter @Inject constructor(private val context: Context) {

    private var pendingIntent: Intent? = null
    private var initialized = false

    fun initialize() {
        initialized = true
        pendingIntent = null
    }

    /** Keeps the intent's link, if it has one, and opens it at once when the graph is set. */
    fun route(activity: Activity, navController: NavController) {
        val intent = activity.intent ?: return
        if (intent.data == null) return
        pendingIntent = Intent(intent)
        resume(activity, navController)
    }

    /** Opens the kept link, if any, once; a link the graph does not know stays unopened. */
    fun resume(activity: Activity, navController: NavController) {
        if (!initialized) return
        val intent = pendingIntent ?: activity.intent?.takeIf { it.data != null && !it.getBooleanExtra(HANDLED, false) } ?: return
        if (runCatching { navController.graph }.isFailure) return
        pendingIntent = null
        activity.intent?.putExtra(HANDLED, true)
        val handled = navController.handleDeepLink(intent)
        Logger.d("Deep link %s handled: %s", intent.data, handled)
    }

    fun reset() {
        pendingIntent = null
    }

    private companion object {
        const val HANDLED = "com.mirodor.app.EXTRA_DEEPLINK_HANDLED"
    }
}
