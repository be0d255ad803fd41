package com.mirodor.app.ui.reportissue

import android.content.Context
import android.webkit.WebView
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.wifi_setup.WifiStartFragment
import com.mirodor.app.ui.wifi_setup.WifiStartFragmentArgs
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigKey

/**
 * Job 59: the support chat's page can send the user to the home Wi-Fi setup; the Wi-Fi graph's
 * start screen opens with the arguments the chat hands it (not a set-up run).
 */
class ReportIssueWifiSetupJobsTest : AppRun() {

    @Test
    fun supportChatOpensTheHomeWifiSetup() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
            .putString(RemoteConfigKey.JioBotUrl.value, "https://chat.support.example/bot").commit()
        signedInWithTracker()
        call("POST", "create-trusted-place", "name", "Home", "latitude", 52.52, "longitude", 13.40, "radius", 150L, "type", "HOME")
        dashboardWithTracker()

        nav().navigate(R.id.reportIssueFragment)
        waitForDestination(R.id.reportIssueFragment)
        val page = activity.findViewById<WebView>(R.id.webView)
        waitUntil("the chat page") { shadowOf(page).lastLoadedUrl != null }

        // The page's script asks for the home Wi-Fi setup.
        val bridge = shadowOf(page).getJavascriptInterface("Android") as ReportIssueFragment.JsBridge
        bridge.handleAction("action_open_home_wifi_setup", "tracker-1")
        waitForDestination(R.id.wifiStartFragment)
        waitUntil("the Wi-Fi start screen") { (fragment() as? WifiStartFragment)?.view != null }
        assertFalse(WifiStartFragmentArgs.fromBundle(fragment()!!.requireArguments()).isMirodorSetup)
    }
}
