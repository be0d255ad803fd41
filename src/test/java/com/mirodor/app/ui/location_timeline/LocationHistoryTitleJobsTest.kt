package com.mirodor.app.ui.location_timeline

import android.widget.TextView
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.tapComposeButton
import org.junit.Assert.assertEquals
import org.junit.Test

/** From the app's start: the location history the dashboard's timeline action opens names its tracker. */
class LocationHistoryTitleJobsTest : AppRun() {

    @Test
    fun theTimelineNamesItsTracker() {
        signedInWithTracker()
        dashboardWithTracker()
        tapComposeButton(activity.getString(R.string.timeline))
        waitForDestination(R.id.locationHistoryFragment)
        assertEquals("Kid's history", fragment()!!.requireView().findViewById<TextView>(R.id.title_text).text.toString())
    }
}
