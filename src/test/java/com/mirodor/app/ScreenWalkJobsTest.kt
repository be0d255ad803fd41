package com.mirodor.app

import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The screens within a few touches of the start, on a phone of 360 by 740 dp, walked by touch: every control on
 * the way is on the screen (scrolled to, as a user scrolls), larger than 0 px, and a touch at its centre reaches it.
 */
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkJobsTest : AppRun() {

    @Test
    fun everyControlOnTheWayInIsShownAndReachedByATouch() {
        signedInWithTracker()
        signedOut()
        allowLocationAndScans()
        launch()
        shown(R.id.login_button, R.id.new_user_button_1, R.id.buy_now)
        touch(R.id.buy_now)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action) // the store's page, in the browser
        tap(R.id.new_user_button_1, R.id.signInFragment)
        shown(R.id.email_edit_text, R.id.password_edit_text, R.id.sign_up_with_email_button)
        back(R.id.landingPageFragment)
        tap(R.id.login_button, R.id.signInFragment)
        shown(R.id.google_button, R.id.email_edit_text, R.id.password_edit_text, R.id.continue_with_email_button)
        tap(R.id.forgot_password_button, R.id.passwordResetFragment)
        shown()
        back(R.id.signInFragment)
        type(R.id.email_edit_text, "dana@example.org")
        type(R.id.password_edit_text, "Secret-pass1")
        tap(R.id.continue_with_email_button, R.id.oneMapDashboardFragment)

        // The tracker's card on the dashboard: its timeline. Then the menu button's menu: each entry's screen, and back.
        card(R.string.timeline, R.id.locationHistoryFragment)
        shown()
        back(R.id.oneMapDashboardFragment)
        menu(R.string.menu_account, R.id.mirodorProfileFragment)
        waitUntil("the account's tracker") { activity.findViewById<ViewGroup>(R.id.recycler_view).childCount > 0 }
        shown(R.id.edit_account, R.id.add_mirodor_button)
        tap(R.id.edit_account, R.id.editAccountProfileFragment)
        shown(R.id.name_edit_text)
        back(R.id.mirodorProfileFragment)
        back(R.id.oneMapDashboardFragment)
        menu(R.string.menu_care_team, R.id.careTeamManageFragment)
        shown()
        back(R.id.oneMapDashboardFragment)
        menu(R.string.menu_notifications, R.id.trustedPlaceNotificationsFragment)
        waitUntil("the tracker's notification settings") { activity.findViewById<ViewGroup>(R.id.notifications_names_recycler_view).childCount > 0 }
        shown()
        back(R.id.oneMapDashboardFragment)
        menu(R.string.menu_trusted_places, R.id.galriVikManageFragment)
        shown()
        back(R.id.oneMapDashboardFragment)
        menu(R.string.menu_settings, R.id.settingsFragment)
        shown()
    }

    private fun root(): View = activity.window.decorView

    /** Each view is shown, then every control of the screen is checked. */
    private fun shown(vararg ids: Int) {
        ids.forEach { id -> waitUntil("${activity.resources.getResourceEntryName(id)} shown") { activity.findViewById<View>(id)?.isShown == true } }
        controls(fragment()!!.requireView()).forEach { check(it) }
    }

    /** The shown views of this screen that take touches or text. */
    private fun controls(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view.isClickable || view is EditText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { controls(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The control, scrolled onto the window as a user scrolls, is larger than 0 px, inside the window and the first to get a touch at its centre. */
    private fun check(view: View) {
        val name = describe(view)
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        assertTrue("$name is 0 px", view.width > 0 && view.height > 0)
        assertTrue("$name is off the screen at ${at.toList()} (${view.width}x${view.height})",
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= root().width && at[1] + view.height <= root().height)
        val reached = hit(root(), at[0] + view.width / 2, at[1] + view.height / 2)
        assertTrue("a touch on $name reaches ${reached?.let { describe(it) }}", reached === view || reached?.let { inside(it, view) } == true)
    }

    private fun describe(view: View): String = view.javaClass.simpleName + if (view.id > 0) " " + activity.resources.getResourceEntryName(view.id) else " in " + ((view.parent as? View)?.let(::describe) ?: "")

    private fun inside(view: View, ancestor: View): Boolean = view.parent === ancestor || (view.parent as? View)?.let { inside(it, ancestor) } == true

    /** The view a touch at (x, y) goes to: the last-drawn shown child under it that takes touches, deepest first. */
    private fun hit(view: View, x: Int, y: Int): View? {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        if (!view.isShown || !Rect(at[0], at[1], at[0] + view.width, at[1] + view.height).contains(x, y)) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) hit(view.getChildAt(i), x, y)?.let { return it }
        return if (view.isClickable || view is EditText) view else null
    }

    /** Touches the view's centre, as a finger does, and waits for the destination it opens. */
    private fun tap(id: Int, opens: Int) {
        touch(id)
        waitForDestination(opens)
    }

    private fun touch(id: Int) {
        shown(id)
        val view = activity.findViewById<View>(id)
        check(view)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        touch(at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    private fun touch(x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun type(id: Int, text: String) {
        shown(id)
        activity.findViewById<EditText>(id).setText(text)
    }

    private fun back(to: Int) {
        activity.onBackPressedDispatcher.onBackPressed()
        waitForDestination(to)
    }

    /** Opens the dashboard's menu sheet by its button, touches the entry with this label (a Compose screen) and waits for its destination. */
    private fun menu(label: Int, opens: Int) {
        touch(compose("the menu button") { SemanticsProperties.Role in it.config && SemanticsProperties.Text !in it.config })
        card(label, opens)
    }

    /** Touches the dashboard's Compose entry with this label and waits for its destination. */
    private fun card(label: Int, opens: Int) {
        val text = activity.getString(label)
        touch(compose("the entry $text") { it.config.getOrNull(SemanticsProperties.Text)?.any { line -> line.text == text } == true })
        waitForDestination(opens)
    }

    /** Touches the centre of a Compose node, once it is laid out larger than 0 px inside the window. */
    private fun touch(node: SemanticsNode) = touch(node.boundsInWindow.center.x, node.boundsInWindow.center.y)

    /** The dashboard's Compose node that takes clicks and matches, once it lies inside the window and is larger than 0 px. */
    private fun compose(what: String, matches: (SemanticsNode) -> Boolean): SemanticsNode =
        composeNode("$what larger than 0 px on the screen", matches) { node ->
            val bounds = node.boundsInWindow
            bounds.width > 0 && bounds.height > 0 && bounds.left >= 0 && bounds.top >= 0 &&
                bounds.right <= root().width && bounds.bottom <= root().height
        }
}
