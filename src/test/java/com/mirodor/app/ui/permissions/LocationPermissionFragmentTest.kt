package com.mirodor.app.ui.permissions

import analytics.AnalyticsHandler
import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.settings.AppPreferences
import com.mirodor.app.R
import com.mirodor.app.backservices.location.triggers.ComponentApp
import com.squareup.moshi.Moshi
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 8, the permission screen: it asks for notifications first, "skip" moves on to Bluetooth, and
 * "Turn on" asks the system for the Bluetooth scan and connect permissions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class LocationPermissionFragmentTest {

    /** A host that hands the fragment its members the way the app's component does. */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        lateinit var inject: (LocationPermissionFragment) -> Unit

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
                override fun build(): FragmentComponent = object : FragmentComponent, LocationPermissionFragmentInjector {
                    override fun injectFragment(locationPermissionFragment: LocationPermissionFragment) = inject(locationPermissionFragment)
                }
            }
        }
    }

    @Test
    fun notificationsFirstThenBluetoothIsRequested() {
        val app = RuntimeEnvironment.getApplication() as ComponentApp
        app.component = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.inject = { fragment ->
            LocationPermissionFragmentFieldInjector.injectSharedPrefsStorage(fragment, AppPreferences(app, Moshi.Builder().build(),
                app.getSharedPreferences("prefs", 0), app.getSharedPreferences("follow_me", 0)))
            LocationPermissionFragmentFieldInjector.injectAnalyticsHandler(fragment,
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsHandler::class.java)) { _, _, _ -> null } as AnalyticsHandler)
        }
        val fragment = LocationPermissionFragment()
        fragment.arguments = Bundle().apply { putBoolean("isSetup", false) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()
        val summary = view.findViewById<TextView>(R.id.location_summary)

        assertEquals(app.getString(R.string.notification_permission_description), summary.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.check_permission_button).visibility)

        view.findViewById<View>(R.id.skip_button_2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.bluetooth_location), view.findViewById<TextView>(R.id.location_text_view).text.toString())
        val turnOn = view.findViewById<TextView>(R.id.check_permission_button)
        assertEquals(app.getString(R.string.turn_on), turnOn.text.toString())

        turnOn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
