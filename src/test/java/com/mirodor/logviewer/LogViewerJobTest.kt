/*
 * Checks that log lines logged before the manager is enabled are dropped, and that the viewer's
 * model lists, filters and refreshes the rest. The shared repository is cleared first, so lines
 * from earlier tests do not count. The model is then read from the activity's ViewModelProvider
 * with the viewer's own factory.
 */
package com.mirodor.logviewer

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.logging.LogPriority
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The log viewer opens on the app's logs and filters them by tag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogViewerJobTest {
    @Test
    fun viewerShowsLoggedLinesAndFiltersByTag() {
        val manager = LogManager.getInstance()
        manager.getRepository().clear()
        manager.log(LogPriority.Debug, "BLE", "before enable")
        manager.enable()
        manager.log(LogPriority.Debug, "BLE", "tracker connected")
        manager.log(LogPriority.Error, "NET", "request timed out")

        val activity = Robolectric.buildActivity(LogViewerActivity::class.java).setup().get()
        // Runs the work the activity posted during setup before the model is read.
        shadowOf(Looper.getMainLooper()).idle()
        val model = ViewModelProvider(activity, LogViewerViewModel.Factory)[LogViewerViewModel::class.java]

        model.onFilterDialogShown()
        // Once the filter dialog is shown, every tag seen in the logs is listed, and each one
        // starts off.
        assertEquals(mapOf("BLE" to false, "NET" to false), model.getTagFilters())
        model.enableTag("BLE")
        val text = model.getLogsText()
        assertTrue(text.contains("BLE: tracker connected"))
        assertFalse(text.contains("NET:"))
        // Only the enabled tag's lines are in the text, and the line logged before enable() is in
        // none of them.
        assertFalse(text.contains("before enable"))

        model.refreshLogs()
        // Two lines, because the line logged before enable() was never kept.
        assertEquals(2, model.getLogs().value.size)
    }
}
