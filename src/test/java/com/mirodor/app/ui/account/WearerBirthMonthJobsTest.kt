package com.mirodor.app.ui.account

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirodor.app.AppRun
import com.mirodor.app.R
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * From the app's start: a parent east of UTC (the phone's zone UTC+14, where the slip shows at any hour)
 * gives the wearer's birth month and year on the wearer's edit screen; opened again, the screen shows the
 * month given (the app keeps a birth date as the day's start in UTC, the way its other profile screens do).
 */
class WearerBirthMonthJobsTest : AppRun() {

    private fun openWearer(): com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the tracker in the list") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        waitForDestination(R.id.editUniversalWearerProfileFragment)
        return EditUniversalWearerProfileFragment.universalViewModelOf(fragment() as EditUniversalWearerProfileFragment)
    }

    @Test
    fun theBirthMonthGivenIsTheOneShownAgain() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
        try {
            signedInWithTracker()
            dashboardWithTracker().onAccountMenuClicked()
            waitForDestination(R.id.mirodorProfileFragment)
            waitUntil("the account's name") { activity.findViewById<TextView>(R.id.account_name_text)?.text?.toString() == "Dana" }
            val form = openWearer()
            waitUntil("the wearer's name") { form.name == "Kid" }
            form.onSpecialNeedChanged("No")
            form.onBirthMonthChanged("March")
            form.onBirthYearChanged("2015")
            form.saveProfile()
            waitForDestination(R.id.mirodorProfileFragment)

            val again = openWearer()
            waitUntil("the saved birth year on the form") { again.birthYear == "2015" }
            assertEquals("March", again.birthMonth)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
