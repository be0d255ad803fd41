package com.mirodor.app.ui.reportissue

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigKey

/**
 * The support chat's error path: the chat opened with no connection shows its no-connection view (no
 * page, no progress) and offers a retry, which loads the chat once the connection is back.
 */
class ReportIssueErrorJobsTest : SupportChatRun() {

    @Test
    fun chatOpenedOfflineOffersARetryThatLoadsIt() {
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
            .putString(RemoteConfigKey.JioBotUrl.value, "https://chat.support.example/bot").commit()
        signedInWithTracker()
        dashboardWithTracker()
        val page: WebView
        // The phone has lost its connection: the app's probe of the backend's host gets no answer.
        backend().stop()
        try {
            nav().navigate(R.id.reportIssueFragment)
            waitForDestination(R.id.reportIssueFragment)
            page = activity.findViewById(R.id.webView)
            val offline = activity.findViewById<View>(R.id.noConnectionLayout)
            waitUntil("the no-connection view") { offline.visibility == View.VISIBLE }
            assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
            assertNull(shadowOf(page).lastLoadedUrl)
        } finally {
            backend().start()
        }

        activity.findViewById<View>(R.id.retryButton).performClick()

        waitUntil("the chat page") { shadowOf(page).lastLoadedUrl != null }
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith("https://chat.support.example/bot?"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.noConnectionLayout).visibility)
    }
}
