/*
 * Reaches the attributions screen from app start through the settings and about screens, then
 * reads the screen's Compose semantics tree as pairs of text and node. It checks the texts in tree
 * order. It then taps every entry except the last and expects each tap to start a view intent
 * carrying that entry's link.
 */
package com.mirodor.app.ui.settings

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.dashboard.DashboardFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * From the app's start: the dashboard's settings, About, its open-source button, then the attributions list;
 * tapping an attribution opens its link.
 */
class AttributionsJobsTest : AppRun() {

    /**
     * Pairs each text of every merged semantics node with its node. A node with several texts
     * gives several pairs, and a node with none gives none.
     */
    private fun texts(root: ViewRootForTest): List<Pair<String, SemanticsNode>> =
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node }
        }

    @Test
    fun attributionsListShowsAndEachOpensItsLink() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        signedInWithTracker()
        launch()
        waitForDestination(R.id.oneMapDashboardFragment)
        // The action the dashboard menu's settings entry takes.
        nav().navigate(DashboardFragmentDirections.toSettings())
        waitForDestination(R.id.settingsFragment)
        (fragment() as PreferenceFragmentCompat).findPreference<Preference>(activity.getString(R.string.about_label_main))!!.performClick()
        waitForDestination(R.id.aboutFragment)
        activity.findViewById<View>(R.id.open_source_licenses).performClick()
        waitForDestination(R.id.attributionsFragment)

        // The fragment's view is a ComposeView, whose first child is the host implementing
        // ViewRootForTest.
        val root = (fragment()!!.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        // Polls until the animation entry's text is in the tree, then reads the whole list.
        waitUntil("the attributions") { texts(root).any { it.first == "Animation by Alex Morgan" } }
        // The library the app's resources list, then the bundled animation; the bar's title comes last.
        assertEquals(listOf("Material Components for Android", "Animation by Alex Morgan", "Attributions"), texts(root).map { it.first })
        val links = mapOf("Material Components for Android" to "https://github.com/material-components/material-components-android",
            "Animation by Alex Morgan" to "https://lottiefiles.com/31350-grey-pulse")
        // dropLast(1) leaves out the bar's title, which has no entry in links.
        for ((name, node) in texts(root).dropLast(1)) {
            node.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
            // nextStartedActivity returns the oldest start not yet read, so each pass checks the
            // intent its own tap started.
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse(links[name]), opened.data)
        }
    }
}
