package com.mirodor.app.ui.settings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirodor.app.AppRun
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import remoteconfig.RemoteConfigKey

/**
 * Job 62's error path: a tracker's developer settings show no progress until a request runs; a
 * delete that gets no answer says so, stops its progress and stays on the tracker's settings.
 */
class DevOptionsErrorJobsTest : AppRun() {

    /** Clicks the row that shows this text, as a user taps it (scrolling a list down to it first). */
    private fun click(text: String, root: View = activity.window.decorView) {
        var found = find(root, text)
        while (found == null) {
            val list = lists(root).firstOrNull { it.canScrollVertically(1) } ?: throw AssertionError("no view shows \"$text\"")
            list.scrollBy(0, list.height / 2)
            idle()
            found = find(root, text)
        }
        var view: View = found
        while (!view.isClickable && view.parent is View && view.parent !is AdapterView<*>) view = view.parent as View
        val parent = view.parent
        if (parent is AdapterView<*>) parent.performItemClick(view, parent.getPositionForView(view), 0) else view.performClick()
        idle()
    }

    private fun lists(view: View): List<RecyclerView> =
        if (view is RecyclerView) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { lists(view.getChildAt(it)) } else emptyList()

    private fun find(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun trackerDeleteWithNoAnswerSaysSoAndStays() {
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
            .putBoolean(RemoteConfigKey.DeveloperOptions.value, true).commit()
        signedInWithTracker()
        dashboardWithTracker().onSettingsClicked()
        waitForDestination(R.id.settingsFragment)
        click("Developer options")
        waitForDestination(R.id.devOptionsFragment)
        click("Kid")
        waitForDestination(R.id.devDeviceSettingsFragment)
        val progress = activity.findViewById<View>(R.id.progress_bar)
        assertEquals(View.GONE, progress.visibility)

        backend().stop()
        try {
            activity.findViewById<View>(R.id.unpair).performClick()
            idle()
            click(activity.getString(R.string.yes_message), ShadowDialog.getLatestDialog().window!!.decorView)
            val message = activity.getString(R.string.delete_mirodor_error_msg)
            waitUntil("the error message") { ShadowToast.getTextOfLatestToast() == message }
        } finally {
            backend().start()
        }
        assertEquals(View.GONE, progress.visibility)
        assertEquals(R.id.devDeviceSettingsFragment, destination())
        assertEquals(1, (call("GET", "get-tracking-devices")["tracking_devices"] as List<*>).size)
    }
}
