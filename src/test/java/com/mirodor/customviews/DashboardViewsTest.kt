/*
 * Checks the dashboard's custom views without starting the app: each test builds one view on a
 * themed context, calls the setters or show methods a screen would call, and reads the effect back
 * from the view's own children. The distance indicator is driven through its connecting, with-you
 * and follow-me-alert states, and the test checks the connection bar's visibility, whether its
 * connecting animation runs, and its background. The bit-state view and the care-team invitation
 * view are checked for the text, colour and buttons their callers set.
 */
package com.mirodor.customviews

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The dashboard's custom views lay out their parts and show the states their callers set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DashboardViewsTest {
    /**
     * The views are inflated under the app theme, so theme attributes in their layouts resolve as
     * they do in the app.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun distanceIndicatorShowsConnectingThenWithYou() {
        val view = DistanceIndicatorView(context, Robolectric.buildAttributeSet().build())
        val bar = view.connectionContainerFrameLayout
        // Before any show call, the connection bar is laid out but hidden.
        assertEquals(View.INVISIBLE, bar.visibility)

        view.showConnecting()
        assertEquals(View.VISIBLE, bar.visibility)
        // The connecting image's drawable is cast to Animatable so the test can ask whether the
        // animation is running.
        val connecting = view.findViewById<ImageView>(R.id.connecting_view)!!.drawable as android.graphics.drawable.Animatable
        assertTrue(connecting.isRunning)

        view.showWithYou()
        // Moving to the with-you state stops the animation and gives the bar a GradientDrawable
        // background.
        assertFalse(connecting.isRunning)
        assertTrue(bar.background is GradientDrawable)
    }

    @Test
    fun distanceIndicatorStopsConnectingForFollowMeAlert() {
        val view = DistanceIndicatorView(context, Robolectric.buildAttributeSet().build())
        view.showConnecting()
        // A follow-me alert that comes while the view is connecting also stops the connecting
        // animation.
        view.showFollowMeAlert()
        val connecting = view.findViewById<ImageView>(R.id.connecting_view)!!.drawable as android.graphics.drawable.Animatable
        assertFalse(connecting.isRunning)
    }

    @Test
    fun bitStateViewShowsStatusInAccentColour() {
        val view = DashboardBitStateView(context)
        view.statusText = "With you"
        view.accentColor = Color.RED
        val status = view.findViewById<TextView>(R.id.status_text_view)!!
        assertEquals("With you", status.text.toString())
        // The accent colour is applied to the status text's colour, not only stored on the view.
        assertEquals(Color.RED, status.currentTextColor)
        assertNotNull(view.button1)
    }

    @Test
    fun careTeamInvitationShowsTheTitle() {
        val view = CareTeamInvitationView(context)
        // The last argument becomes the title text; the first is passed as null.
        view.bindInvitation(null, "Ann", "Ann invited you")
        assertEquals("Ann invited you", view.findViewById<TextView>(R.id.invitation_title_text)!!.text.toString())
        assertNotNull(view.getAcceptButton())
        assertNotNull(view.getRejectButton())
    }
}
