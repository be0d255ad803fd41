package com.mirodor.app.ui.dashboard

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.mirodor.app.R
import com.mirodor.app.withFramesOnTheClock
import devoptions.storage.RemoteAlertManager.AlertContext
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Developer options from the app's start: the dashboard's debug command opens the mock tracker's sheet, whose menu lists every
 * state the mock tracker can report; the state picked and the network-failure switch are kept in the developer
 * options (the app's RemoteAlertManager, which the mock tracker's interceptor reads) and the sheet shows them.
 */
class MockTrackerSheetJobsTest : DashboardJobs() {

    /** The semantics nodes of every window shown now (the sheet's dialog and its menu's popup are windows of their own). */
    private fun shownNodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return windows.filterIsInstance<View>().mapNotNull { find(it) { view -> view is ViewRootForTest } as ViewRootForTest? }
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun clickable(text: String): SemanticsNode? = shownNodes().firstOrNull { node ->
        node.config.contains(SemanticsActions.OnClick) && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
    }

    private fun switches(): List<SemanticsNode> = shownNodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }

    @Test
    fun theMockTrackersStateAndFailureSwitchArePickedOnItsSheet() {
        signedInWithTracker()
        launchWithPermissions()
        val model = dashboard()

        // The sheet's menu, once open, polls its place on screen every frame, and Robolectric answers each frame at
        // once, so the looper would never run dry: frames go only as the clock moves.
        withFramesOnTheClock {
            model.onDebugCommand("mock_darwin")
            waitForDestination(R.id.mockDarwinDeviceDialogFragment)
            val storage = (fragment() as MockDarwinDeviceDialogFragment).developerOptionsStorage
            // The state field takes the sheet window's first focus here (Robolectric's windows are not in touch
            // mode), which opens its menu as a tap on it does: every state is offered.
            waitUntil("the sheet's states") { AlertContext.values().all { clickable(it.name) != null } }
            clickable(AlertContext.RESERVE_MODE.name)!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitUntil("the state kept and shown") {
                storage.mockDarwinDeviceLocationState == AlertContext.RESERVE_MODE && shownNodes().any { node ->
                    node.config.getOrNull(SemanticsProperties.EditableText)?.text == AlertContext.RESERVE_MODE.name
                }
            }

            // The first switch makes the mock tracker's network ring and light calls fail.
            assertEquals(false, storage.isMockDarwinDeviceFailNetworkAlertCalls)
            switches().first().config[SemanticsActions.OnClick].action!!.invoke()
            waitUntil("the network failure kept and shown") {
                storage.isMockDarwinDeviceFailNetworkAlertCalls &&
                    switches().first().config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On
            }
            assertEquals(false, storage.isMockDarwinDeviceFailBleAlertCalls)
        }
    }
}
