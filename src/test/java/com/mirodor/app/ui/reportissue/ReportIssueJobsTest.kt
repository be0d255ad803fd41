package com.mirodor.app.ui.reportissue

import android.content.Context
import android.webkit.WebView
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.AppRun
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigKey

/** The support chat's start: a signed-in user with a tracker opens the support chat (its page's address from remote config) from the dashboard. */
abstract class SupportChatRun : AppRun() {
    /** Returns the chat's page; [beforeStart] adds to the user's account before the app starts. */
    protected fun supportChatFromTheDashboard(beforeStart: () -> Unit = {}): WebView {
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
            .putString(RemoteConfigKey.JioBotUrl.value, "https://chat.support.example/bot").commit()
        signedInWithTracker()
        beforeStart()
        dashboardWithTracker()
        // No screen of the app's code links here: the graph's destination is opened by its id.
        nav().navigate(R.id.reportIssueFragment)
        waitForDestination(R.id.reportIssueFragment)
        return activity.findViewById(R.id.webView)
    }
}

/**
 * The support chat opens the chat bot's page (its address from remote config), and the
 * page's script reads the signed-in user's e-mail and the names of the user's trackers from the app;
 * the ticket it submits reaches the backend.
 */
class ReportIssueJobsTest : SupportChatRun() {

    @Test
    fun supportChatOpensWithTheUsersEmailAndTrackers() {
        val page = supportChatFromTheDashboard()
        waitUntil("the chat page") { shadowOf(page).lastLoadedUrl != null }
        val url = shadowOf(page).lastLoadedUrl
        assertTrue(url, url.startsWith("https://chat.support.example/bot?") && url.contains("zendesk=true"))

        // What the page's script asks the app.
        val bridge = shadowOf(page).getJavascriptInterface("Android") as ReportIssueFragment.JsBridge
        assertEquals("dana@example.org", bridge.getEmail())
        assertTrue(bridge.getDeviceNames(), bridge.getDeviceNames().contains("Kid"))

        // The page's script submits a ticket: the app posts its steps to the backend.
        bridge.submitTicket("""[{"id":"no_location","value":["since this morning"]}]""")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        waitUntil("the ticket's steps on the backend") { backend().supportReports(uid).isNotEmpty() }
        val step = (backend().supportReports(uid).single() as List<*>).single() as Map<*, *>
        assertEquals(listOf("no_location", listOf("since this morning")), listOf(step["id"], step["value"]))
    }

    /** The page's script calls the app on the web view's own thread: its "open trusted places" still opens them. */
    @Test
    fun anActionCalledOnThePagesThreadOpensItsScreen() {
        val page = supportChatFromTheDashboard()
        val bridge = shadowOf(page).getJavascriptInterface("Android") as ReportIssueFragment.JsBridge
        Thread { bridge.handleAction("action_open_trusted_places", "tracker-1") }.apply { start(); join() }
        waitForDestination(R.id.galriVikManageFragment)
    }
}
