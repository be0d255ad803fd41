package app.deeplink

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.navigation.NavController
import logging.Logger

/**
 * Holds a deep link that arrived with an activity's intent and hands it to the navigation graph
 * once a screen can take it. route() keeps the link of a new intent; resume() opens the kept link
 * when the activity starts; reset() drops it (on sign-out).
 */
class DeeplinkRouter(
    private val application: Application,
    private val store: PendingDeeplinkStore,
) {

    private var initialized = false

    fun initialize() {
        initialized = true
    }

    /** Keeps the intent's link, if it has one, and opens it at once when the graph is set. */
    fun route(activity: Activity, navController: NavController) {
        val link = activity.intent?.data ?: return
        store.pending = link
        resume(activity, navController)
    }

    /** Opens the kept link, if any, once; a link the graph does not know stays unopened. */
    fun resume(activity: Activity, navController: NavController) {
        if (!initialized) return
        val link = store.pending ?: return
        if (runCatching { navController.graph }.isFailure) return
        store.pending = null
        val intent = Intent(Intent.ACTION_VIEW, link).setPackage(application.packageName)
        val handled = navController.handleDeepLink(intent)
        Logger.d("Deep link %s handled: %s", link, handled)
    }

    fun reset() {
        store.pending = null
    }
}
