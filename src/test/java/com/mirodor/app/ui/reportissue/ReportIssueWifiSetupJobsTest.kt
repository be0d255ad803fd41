package com.mirodor.app.ui.reportissue

import com.mirodor.app.R
import com.mirodor.app.ui.wifi_setup.WifiStartFragment
import com.mirodor.app.ui.wifi_setup.WifiStartFragmentArgs
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The support chat's page can send the user to the home Wi-Fi setup; the Wi-Fi graph's
 * start screen opens with the arguments the chat hands it (not a set-up run).
 */
class ReportIssueWifiSetupJobsTest : SupportChatRun() {

    @Test
    fun supportChatOpensTheHomeWifiSetup() {
        val page = supportChatFromTheDashboard {
            call("POST", "create-trusted-place", "name", "Home", "latitude", 52.52, "longitude", 13.40, "radius", 150L, "type", "HOME")
        }
        waitUntil("the chat page") { shadowOf(page).lastLoadedUrl != null }

        // The page's script asks for the home Wi-Fi setup.
        val bridge = shadowOf(page).getJavascriptInterface("Android") as ReportIssueFragment.JsBridge
        bridge.handleAction("action_open_home_wifi_setup", "tracker-1")
        waitForDestination(R.id.wifiStartFragment)
        waitUntil("the Wi-Fi start screen") { (fragment() as? WifiStartFragment)?.view != null }
        assertFalse(WifiStartFragmentArgs.fromBundle(fragment()!!.requireArguments()).isMirodorSetup)
    }
}
