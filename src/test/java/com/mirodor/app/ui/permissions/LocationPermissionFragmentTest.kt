package com.mirodor.app.ui.permissions

import analytics.AnalyticsHandler
import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.mirodor.app.FragmentHost
import com.mirodor.app.R
import com.mirodor.app.appPreferences
import com.mirodor.app.backservices.location.triggers.ComponentApp
import com.mirodor.app.idle
import com.mirodor.app.quiet
import dagger.hilt.android.components.FragmentComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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

    @Test
    fun notificationsFirstThenBluetoothIsRequested() {
        val app = RuntimeEnvironment.getApplication() as ComponentApp
        val activity = FragmentHost.start()
        activity.component = object : FragmentComponent, LocationPermissionFragmentInjector {
            override fun injectFragment(locationPermissionFragment: LocationPermissionFragment) {
                LocationPermissionFragmentFieldInjector.injectSharedPrefsStorage(locationPermissionFragment, appPreferences())
                LocationPermissionFragmentFieldInjector.injectAnalyticsHandler(locationPermissionFragment, quiet<AnalyticsHandler>())
            }
        }
        val fragment = LocationPermissionFragment()
        fragment.arguments = Bundle().apply { putBoolean("isSetup", false) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val view = fragment.requireView()
        val summary = view.findViewById<TextView>(R.id.location_summary)

        assertEquals(app.getString(R.string.notification_permission_description), summary.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.check_permission_button).visibility)

        view.findViewById<View>(R.id.skip_button_2).performClick()
        idle()
        assertEquals(app.getString(R.string.bluetooth_location), view.findViewById<TextView>(R.id.location_text_view).text.toString())
        val turnOn = view.findViewById<TextView>(R.id.check_permission_button)
        assertEquals(app.getString(R.string.turn_on), turnOn.text.toString())

        turnOn.performClick()
        idle()
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
