package com.mirodor.app.workers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.reportissue.ReportIssueFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import remoteconfig.RemoteConfigKey

/**
 * Job 59 from the app's start: the steps the support chat's page submits are posted to the backend
 * by the support-chat job, which the app's WorkManager creates through the app's worker factory.
 */
class SupportChatJobsTest : AppRun() {

    @Test
    fun submittedChatStepsReachTheBackend() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
            .putString(RemoteConfigKey.JioBotUrl.value, "https://chat.support.example/bot").commit()
        // The phone is online: the job's network constraint reads the active network's validated capability.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val uid = signedInWithTracker()
        dashboardWithTracker()
        nav().navigate(R.id.reportIssueFragment)
        waitForDestination(R.id.reportIssueFragment)
        val page = activity.findViewById<WebView>(R.id.webView)
        val bridge = shadowOf(page).getJavascriptInterface("Android") as ReportIssueFragment.JsBridge

        // What the page's script hands the app when the chat ends.
        bridge.submitSteps("""[{"id":"battery_drains","value":["since update"]}]""")

        waitUntil("the steps on the backend") { backend().supportReports(uid).isNotEmpty() }
        val step = (backend().supportReports(uid).single() as List<*>).single() as Map<*, *>
        assertEquals("battery_drains", step["id"])
        assertEquals(listOf("since update"), step["value"])
    }
}
