/*
 * Inflates each layout named in layouts and calls the matching binding class's static bind(View)
 * by reflection, checking that bind returns a ViewBinding whose root is that same view. Errors are
 * gathered rather than thrown at once, so one run reports every broken pair together. The two
 * OobeStatusView tests set a step on a freshly built view and read the check boxes and other views
 * it holds; one of them moves the step backwards to check that earlier ticks are undone.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.mirodor.app.R
import com.mirodor.customviews.OobeStatusView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import android.widget.CheckBox

/** Every view binding finds its views in the layout the screens inflate for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutsTest {
    /**
     * Wrapping the application in AppTheme lets theme attribute references in the layouts resolve
     * while inflating.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    // MainActivityBinding, LiveModeBinding, GalriVikMapBinding and OtherProfileHostBinding are left out: their
    // fragment containers (NavHostFragment, the map fragment) inflate only inside a fragment host.
    private val layouts = mapOf(
        "AboutBinding" to "fragment_menu_about",
        "AccountProfileBinding" to "fragment_account_profile",
        "AccountSettingsBinding" to "account_settings",
        "AdditionalReceiverBinding" to "item_additional_receiver",
        "AddressSearchBinding" to "fragment_search_address",
        "AppBarListBinding" to "app_bar_list",
        "AvatarSelectBinding" to "fragment_avatar_select",
        "AvatarSelectBinding2" to "fragment_profile_add_pic",
        "AvatarSelectEditBinding" to "fragment_avatar_select_edit",
        "AvatarSelectItemBinding" to "item_avatar_select",
        "CareTeamItemBinding" to "list_item_care_team_manage",
        "ChargeAlertBinding" to "fragment_charge_alert",
        "ChargeGuideBinding" to "fragment_mirodor_pairing",
        "ConsentBinding" to "fragment_coppa_compliancy",
        "ContactUsBinding" to "fragment_something_went_wrong",
        "CreditCardBinding" to "fragment_credit_card_verification",
        "DashboardBinding" to "fragment_jio_dashboard",
        "DeliveryMethodsBinding" to "view_delivery_methods",
        "DescriptionBinding" to "description",
        "DetailScrollBinding" to "detail_scroll",
        "DeveloperOptionsBinding" to "developer_options",
        "DeviceActivityHeaderBinding" to "list_item_device_activity_header",
        "DeviceActivityItemBinding" to "list_item_device_activity",
        "DeviceIntroBinding" to "device_intro",
        "DeviceListBinding" to "device_list",
        "DeviceNameItemBinding" to "item_notification_device_name",
        "DeviceSettingsBinding" to "fragment_dev_device_settings",
        "DialogBinding" to "fragment_scan_barcode_intro",
        "GiftedBinding" to "fragment_gifted",
        "ItemCardBinding" to "item_card",
        "ItemDescriptionBinding" to "item_description",
        "ItemLocationHistoryStationaryBinding" to "item_location_history_stationary",
        "ListToolbarBinding" to "list_toolbar",
        "ListViewBinding" to "list_view",
        "LoadingActivationBinding" to "loading_activation",
        "LocationConsentBinding" to "location_consent",
        "LocationHistoryFooterBinding" to "item_location_history_footer",
        "LocationHistoryFragmentBinding" to "location_history_fragment",
        "LocationHistoryHalfTimeBinding" to "item_location_history_half_time",
        "LocationHistoryHeaderBinding" to "item_location_history_header",
        "LocationHistoryInTransitItemBinding" to "item_location_history_in_transit",
        "LocationHistoryNoMapItemBinding" to "item_location_history_no_map",
        "LocationPermissionBinding" to "fragment_location_permission",
        "MapTypeBinding" to "map_type",
        "MirodorProfileItemBinding" to "item_mirodor_profile",
        "NameInputBinding" to "fragment_other_profile_enter_name_and_use_case",
        "NavigationMenuBinding" to "view_main_menu",
        "NotificationDeviceAdminItemBinding" to "item_notification_device_admin",
        "NotificationHeaderBinding" to "item_notification_header",
        "NotificationNamesBinding" to "fragment_trusted_place_notifications",
        "NotificationSettingsBinding" to "message_me_fragment",
        "NotificationSettingsItemBinding" to "item_notification_settings",
        "OnboardingPageBinding" to "onboarding_page",
        "OrderTransferBinding" to "order_transfer_fragment",
        "OrderTransferVerifyBinding" to "order_transfer_verify_fragment",
        "PagerScreenBinding" to "fragment_trusted_place_manage",
        "PasswordResetBinding" to "fragment_password_reset",
        "PhoneEntryBinding" to "fragment_phone_verification_entry",
        "PlannedTripItemBinding" to "item_planned_trip_manage",
        "ProfileEditBinding" to "profile_edit",
        "ProfileEditBinding2" to "fragment_edit_other_profile",
        "ProfilePhotoBinding" to "fragment_account_profile_add_pic",
        "ProgressFragmentBinding" to "fragment_mirodor_setup_manager",
        "RecipientSelectBinding" to "fragment_profile_selection",
        "RecyclerListBinding" to "fragment_commute_alerts_manage",
        "RecyclerScreenBinding" to "recycler_screen",
        "ScannerBinding" to "scanner",
        "SeekBarBinding" to "seek_bar",
        "SerialNumberBinding" to "serial_number",
        "SignInBinding" to "fragment_email_sign_in",
        "ThreeButtonBinding" to "fragment_home_wifi_health_check",
        "TipsBinding" to "tips",
        "TitledListBinding" to "titled_list",
        "TripEditBinding" to "trip_edit",
        "TrustedPlaceBinding" to "fragment_location_history_detail_map",
        "TrustedPlaceNotificationSettingsBinding" to "fragment_trusted_place_notification_settings",
        "TwoButtonDialogBinding" to "fragment_common",
        "VerificationCodeBinding" to "fragment_phone_verification",
        "WaypointItemBinding" to "item_waypoint",
        "WaypointMapBinding" to "fragment_way_point",
        "WebPageBinding" to "web_page",
        "WebScreenBinding" to "upgrade_plan_fragment",
        "WebViewBinding" to "web_view",
        "WebViewBinding2" to "web_view_2",
        "WelcomeScreenBinding" to "fragment_landing_page",
        "WifiConnectBinding" to "fragment_wifi_connect",
        "WifiPasswordBinding" to "fragment_wifi_enter_password",
        "WifiSelectionBinding" to "fragment_wifi_selection"
    )

    @Test
    fun everyBindingBindsItsLayout() {
        // Uses the themed context, so every view inflated below sees AppTheme.
        val inflater = LayoutInflater.from(context)
        // Collects one line per broken binding and layout pair; empty means every pair bound.
        val failures = mutableListOf<String>()
        // Iterates the map in insertion order, so failures appear in the order the pairs are
        // listed.
        for ((binding, layout) in layouts) {
            // Each pair gets its own try, so one broken layout does not stop the rest from being
            // checked.
            try {
                // getIdentifier returns 0 for an unknown layout name; inflating id 0 then throws
                // and is recorded here like any other error.
                val id = context.resources.getIdentifier(layout, "layout", context.packageName)
                // A FrameLayout parent with attachToRoot false gives the root layout params from
                // its layout_ attributes without adding the view anywhere.
                val root = inflater.inflate(id, FrameLayout(context), false)
                // The class name is built from the map key, so keys such as AvatarSelectBinding2
                // must name classes of their own; an unknown name throws ClassNotFoundException,
                // which is recorded.
                val bind = Class.forName("app.binding." + binding).getMethod("bind", View::class.java)
                // bind is static, so the receiver passed to invoke is null.
                val result = bind.invoke(null, root) as ViewBinding
                // The returned root must be the very view that was inflated and passed in.
                assertEquals(root, result.root)
            } catch (e: Throwable) {
                // invoke wraps anything bind throws in InvocationTargetException, so the cause is
                // recorded when there is one; a throwable with no cause is recorded itself.
                failures += binding + ": " + (e.cause ?: e)
            }
        }
        // The joined list is the assertion message, so a red run prints every broken pair, one per
        // line.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /**
     * Step 2 means the first two steps are done: both their boxes are ticked, the third is not,
     * and the first step's details are GONE.
     */
    @Test
    fun oobeStatusViewShowsTheStepReached() {
        val view = OobeStatusView(context)
        // Set once on a new view, so nothing is ticked before this call.
        view.setStep(2)
        val first = view.findViewById<CheckBox>(R.id.first_step_check)!!
        val third = view.findViewById<CheckBox>(R.id.third_step_check)!!
        assertTrue(first.isChecked)
        assertTrue(view.findViewById<CheckBox>(R.id.second_step_check)!!.isChecked)
        assertFalse(third.isChecked)
        assertEquals(View.GONE, view.findViewById<View>(R.id.first_step_details)!!.visibility)
        // The continue button must be reachable through its getter after the step is set.
        assertNotNull(view.getContinueSetupButton())
    }

    /**
     * Going back from step 2 to step 1 must untick the second box, so setStep also clears boxes
     * for steps past the one given, not only ticks up to it.
     */
    @Test
    fun oobeStatusViewBackAtStepOneUnticksTheSecondStep() {
        val view = OobeStatusView(context)
        view.setStep(2)
        // Called after setStep(2), so the second box starts out ticked before this call.
        view.setStep(1)
        assertFalse(view.findViewById<CheckBox>(R.id.second_step_check)!!.isChecked)
    }
}
