package com.mirodor.logviewer

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import android.view.View
import android.view.ViewGroup
import com.mirodor.app.ui.settings.SettingsRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app's logs, opened from the developer options, are shared as a file through the app's file
 * provider; the screen shows the app's lines; the top bar's filter and clear buttons say what they do.
 */
class LogShareJobsTest : SettingsRun() {

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun logsAreSharedAsAFile() {
        openTheDeveloperOptions()
        click("App logs")
        val viewer = Robolectric.buildActivity(LogViewerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()

        // The top bar's buttons, found by what they say they do, as a screen reader finds them.
        val button = { said: String -> composeRoot(viewer.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)?.firstOrNull {
            it.config.contains(SemanticsActions.OnClick) && it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(said)
        } }
        waitUntil("the share button") { button("Share logs") != null }
        // The viewer shows the app's lines (it samples the log every 2 s); share sends what it shows.
        val model = ViewModelProvider(viewer, LogViewerViewModel.Factory)[LogViewerViewModel::class.java]
        val shown = model.getLogs()
        waitUntil("the app's logs shown") { shown.value.any { it.msg.contains("Check authentication") } }
        // The screen says them, newest at the bottom. Lines that come after the first draw are measured as the window
        // draws (the list sits in the scaffold's placement, so Compose asks for a draw, not a layout pass): a phone draws
        // every frame, and the root's measureAndLayoutForTest is the step its dispatchDraw takes before drawing.
        waitUntil("the newest line on screen") {
            val root = composeRoot(viewer.window.decorView)!!.apply { measureAndLayoutForTest() }
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.endsWith(shown.value.last().msg) } }
        }
        button("Share logs")!!.config[SemanticsActions.OnClick].action!!.invoke()

        var chooser: Intent? = null
        waitUntil("the share sheet") { shadowOf(viewer).nextStartedActivity?.also { chooser = it } != null }
        val uri = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.mirodor.app.fileprovider", uri.authority)
        // The file the provider serves under that address holds what the app logged since its start.
        val name = viewer.contentResolver.query(uri, null, null, null, null)!!.use { it.moveToFirst(); it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) }
        val text = java.io.File(viewer.cacheDir, name).readText()
        assertTrue(text, text.contains("Check authentication"))

        button("Filter logs")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil("the tag filter") { model.getShowFilterDialog().value }
        button("Clear logs")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil("the log cleared") { shown.value.none { it.msg.contains("Check authentication") } }
    }
}
