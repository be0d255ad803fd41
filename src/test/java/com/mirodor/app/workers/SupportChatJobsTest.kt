package com.mirodor.app.workers

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.ui.reportissue.ReportIssueFragment
import com.mirodor.app.ui.reportissue.SupportChatRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * From the app's start: the steps the support chat's page submits are posted to the backend
 * by the support-chat job, which the app's WorkManager creates through the app's worker factory.
 */
class SupportChatJobsTest : SupportChatRun() {

    /** The phone is online: the job's network constraint reads the active network's validated capability. */
    private fun phoneOnline() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    @Test
    fun submittedChatStepsReachTheBackend() {
        phoneOnline()
        val page = supportChatFromTheDashboard()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val bridge = shadowOf(page).getJavascriptInterface("Android") as ReportIssueFragment.JsBridge

        // What the page's script hands the app when the chat ends.
        bridge.submitSteps("""[{"id":"battery_drains","value":["since update"]}]""")

        waitUntil("the steps on the backend") { backend().supportReports(uid).isNotEmpty() }
        val step = (backend().supportReports(uid).single() as List<*>).single() as Map<*, *>
        assertEquals("battery_drains", step["id"])
        assertEquals(listOf("since update"), step["value"])
    }

    @Test
    fun stepsTheBackendDoesNotTakeEndTheJobAsFailed() {
        phoneOnline()
        val bridge = shadowOf(supportChatFromTheDashboard()).getJavascriptInterface("Android") as ReportIssueFragment.JsBridge
        val jobs = { WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(SupportChatWorker::class.java.name).get() }

        // The backend cannot be reached when the job posts the steps.
        backend().stop()
        try {
            bridge.submitSteps("""[{"id":"battery_drains","value":["since update"]}]""")
            waitUntil("the job's end") { jobs().singleOrNull()?.state?.isFinished == true }
        } finally {
            backend().start()
        }
        assertEquals(WorkInfo.State.FAILED, jobs().single().state)
    }
}
