/*
 * Hosts the redirect fragment alone in a test activity and taps its Compose buttons through the
 * semantics tree. The fragment gets a flag repository backed by private preferences and an
 * analytics dispatcher that feeds a recording tracker. The help URL and add-device link are
 * written to those preferences before the fragment starts. Each tap is checked through the next
 * activity the shadow recorded. Between taps, the target package is installed through the shadow
 * package manager. At the end, the tracker's event names are compared in tap order.
 */
package com.mirodor.app.ui.onboarding.retailer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.analytics.AnalyticsDispatcher
import app.analytics2.AnalyticsTracker
import app.flags.FlagPreferences
import app.flags.FlagRepository
import app.flags.RemoteConfigFlagSource
import com.mirodor.app.FragmentHost
import com.mirodor.app.backservices.location.triggers.ComponentApp
import com.mirodor.app.idle
import dagger.hilt.android.components.FragmentComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigKey

/**
 * The Tile redirect screen: "Open the Tile app" sends the user to the store while Tile is not
 * installed and to Tile's add-device link once it is; "I have questions" opens Tile's help page.
 * Each tap is counted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class TileRedirectFragmentTest {

    /**
     * Keeps the name of every logged event, with or without params, in call order; all other
     * tracker calls do nothing.
     */
    private class RecordingTracker : AnalyticsTracker {
        val events = mutableListOf<String>()
        override fun logEvent(event: AnalyticsTracker.AnalyticsEvent) { events += event.name }
        override fun logEventWithParams(event: AnalyticsTracker.AnalyticsEvent, params: Map<String, *>) { events += event.name }
        override fun setUserProperty(name: AnalyticsTracker.UserAttribute, value: Any) {}
        override fun setPropertyString(name: String, propertyString: String?) {}
        override fun reset() {}
        override fun trackCustom(eventName: String, eventParams: Map<String, *>) {}
    }

    @Test
    fun buttonsOpenTheStoreTheTileAppAndTheHelpPage() {
        val app = RuntimeEnvironment.getApplication() as ComponentApp
        val prefs = app.getSharedPreferences("flag_test", Context.MODE_PRIVATE)
        // commit() writes synchronously, so both flag values are stored before the fragment is
        // created.
        prefs.edit().putString(RemoteConfigKey.TileHaveQuestionsUrl.value, "https://help.example.org/tile")
            .putString(RemoteConfigKey.TileAddDeviceDeepLink.value, "tile://add-device").commit()
        val tracker = RecordingTracker()
        val activity = FragmentHost.start()
        // The activity's component is replaced with an object implementing the fragment's
        // injector. It calls the members injector's setters directly with the test's flag
        // repository and dispatcher.
        activity.component = object : FragmentComponent, TileRedirectFragmentInjector {
            override fun injectTileRedirect(thisTileRedirectFragment: TileRedirectFragment) {
                TileRedirectFragmentMembersInjector.injectFeatureFlagHandler(thisTileRedirectFragment,
                    FlagRepository(FlagPreferences(prefs), RemoteConfigFlagSource()))
                TileRedirectFragmentMembersInjector.injectAnalyticsHandler(thisTileRedirectFragment,
                    AnalyticsDispatcher(emptyList(), listOf(tracker), false, app))
            }
        }
        // A bare NavController is attached to the content view, so a nav-controller lookup that
        // walks up from the fragment's views finds one.
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content), NavController(activity))
        // commitNow attaches the fragment synchronously; idle() then lets its composition run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TileRedirectFragment()).commitNow()
        idle()
        // The content view's first child is a container, and that container's first child is the
        // Compose host, whose semantics owner the clicks use.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest

        // Tile is not installed: the store page opens.
        click(root, "Open the Tile app")
        var started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("market://details?id=com.thetileapp.tile"), started.data)
        // Only the NEW_TASK bit is compared, so other flags on the intent do not change the
        // result.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        // Once Tile is installed, its add-device link opens.
        val tilePackage = shadowOf(activity.packageManager)
        // Besides the package, a launcher activity with a MAIN/LAUNCHER filter is registered, so a
        // launch-intent query for the package finds one.
        tilePackage.installPackage(PackageInfo().apply { packageName = "com.thetileapp.tile" })
        val launcher = ComponentName("com.thetileapp.tile", "com.thetileapp.tile.MainActivity")
        tilePackage.addActivityIfNotPresent(launcher)
        tilePackage.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        click(root, "Open the Tile app")
        started = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("tile://add-device"), started.data)

        click(root, "I have questions")
        started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://help.example.org/tile"), started.data)

        // Both taps on the open button log the same event name, whichever target opened; the help
        // tap logs a different name.
        assertEquals(listOf("app_retail_checkout_tile_redirect_cta", "app_retail_checkout_tile_redirect_cta",
            "app_retail_checkout_tile_redirect_help"), tracker.events)
    }

    /**
     * Picks the first merged semantics node whose Text list has an entry exactly equal to the
     * label and invokes its click action. first throws when nothing matches, and !! throws when
     * the action has no handler.
     */
    private fun click(root: ViewRootForTest, label: String) {
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
