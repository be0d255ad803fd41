/*
 * Inflates nav_graph with a hand-built NavigatorProvider, without an activity or a NavController.
 * The test then checks the graph's start destination, its global actions, the nested Wi-Fi graph
 * and one destination-level action. Every check compares destination IDs only; no navigation is
 * performed, so the placeholder navigators never have to show a screen.
 */
package app.nav

import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import com.mirodor.app.R
import config.JioEnvironmentImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The main graph the activity inflates: the environment's start screen is in it, the global actions
 * lead where their names say, and the Wi-Fi setup flow is reachable from the main graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavGraphTest {

    /** Reads destinations without showing them. */
    private class ScreenNavigator(private val kind: String) : Navigator<NavDestination>() {
        /**
         * Plain destinations still carry the ID and actions read from the XML, which is all the
         * assertions use.
         */
        override fun createDestination() = NavDestination(kind)
    }

    @Test
    fun mainGraphHoldsTheStartScreenAndTheGlobalActions() {
        val context = RuntimeEnvironment.getApplication()
        val provider = NavigatorProvider()
        // The graph navigator must be registered before inflating, because both the root and the
        // nested navigation elements need it. It takes the provider to resolve their children.
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator("fragment", ScreenNavigator("fragment"))
        provider.addNavigator("dialog", ScreenNavigator("dialog"))
        val graph = NavInflater(context, provider).inflate(R.navigation.nav_graph)

        // findNode returns null for an ID absent from the graph, so this checks that a fresh
        // environment's start destination is a node of the graph.
        assertNotNull(graph.findNode(JioEnvironmentImpl().getStartDestination()))
        // getAction on the graph finds actions declared at graph level. The safe call turns a
        // missing action into null, which then fails the equality.
        assertEquals(R.id.landingPageFragment, graph.getAction(R.id.action_global_login)?.destinationId)
        assertEquals(R.id.wifi_setup_nav_graph, graph.getAction(R.id.action_global_wifi_setup_nav_graph)?.destinationId)
        // The cast succeeds only if the node is a nested graph; that graph's own start destination
        // is checked next.
        val wifi = graph.findNode(R.id.wifi_setup_nav_graph) as NavGraph
        assertEquals(R.id.wifiStartFragment, wifi.startDestinationId)
        // Actions declared on a destination are read from that node, not from the graph.
        val landing = graph.findNode(R.id.landingPageFragment)!!
        assertEquals(R.id.signInFragment, landing.getAction(R.id.action_landing_page_to_signInFragment)?.destinationId)
    }
}
