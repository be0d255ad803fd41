/*
 * Tests the deep-link router against its pending-link store. A routed link is kept in the store
 * while the NavController has no graph. Once the graph is set, resume consumes it. A later route
 * with the same activity leaves the store empty, and reset clears a link placed there directly.
 * Placeholder navigators let the real navigation XML inflate without any fragment or dialog
 * classes.
 */
package app.deeplink

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A link that arrives before the main graph is set waits, is handed to the graph once it is set,
 * and only once; signing out drops a waiting link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkRouterTest {

    /**
     * Creates only bare destinations of the given kind. Registering one under "fragment" and one
     * under "dialog" gives the inflater a navigator for each destination tag in the graph.
     */
    private class ScreenNavigator(private val kind: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(kind)
    }

    @Test
    fun aLinkWaitsForTheGraphAndIsOpenedOnce() {
        val app = RuntimeEnvironment.getApplication()
        val store = PendingDeeplinkStore(app)
        val router = DeeplinkRouter(app, store).apply { initialize() }
        val link = Uri.parse("https://app.mirodor.example/live/tracker-1")
        // The activity is only built, not created. The link reaches the router solely through this
        // ACTION_VIEW intent, which is why the stored link equals it.
        val activity = Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_VIEW, link)).get()
        val navController = NavController(app).apply {
            navigatorProvider.addNavigator("fragment", ScreenNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", ScreenNavigator("dialog"))
        }

        // No graph is set yet, so the link is not opened but kept in the store.
        router.route(activity, navController)
        assertEquals(link, store.pending)

        // Setting the graph is what resume waits for; resume then opens the waiting link and
        // empties the store.
        navController.graph = navController.navInflater.inflate(R.navigation.nav_graph)
        router.resume(activity, navController)
        assertNull(store.pending)

        // The activity's intent still holds the same link, yet routing again must not store it a
        // second time.
        router.route(activity, navController)
        assertNull(store.pending)

        store.pending = link
        router.reset()
        assertNull(store.pending)
    }
}
