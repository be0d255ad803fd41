/*
 * Maps Android layout resource ids and view tags to the binding classes that wrap views inflated
 * from those layouts. getDataBinder turns a layout id into a small index through a sparse array.
 * The index picks a switch case, which checks the root view's tag before building the matching
 * binding; layouts outside the table yield null. getLayoutId goes the other way, from a tag string
 * back to a layout id, through a separate map that is built only on first use. collectDependencies
 * hands back one further mapper from the data binding library's base adapters package.
 */
package com.mirodor.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.AccountProfileAddPicBinding;
import databinding.AccountRegistrationBinding;
import databinding.AdditionalReceiversBinding;
import databinding.CareteamManageBinding;
import databinding.CommuteAlertsBinding;
import databinding.CoppaCompliancyBinding;
import databinding.CreditCardVerificationBinding;
import databinding.DeviceActivityFragmentBinding;
import databinding.EmailSignInBinding;
import databinding.GiftedBinding;
import databinding.HomeWifiHealthCheckBinding;
import databinding.ItemWaypointBinding;
import databinding.JioDashboardBinding;
import databinding.LandingPageBinding;
import databinding.PhoneVerificationBinding;
import databinding.PhoneVerificationEntryBinding;
import databinding.ReportIssueBinding;
import databinding.SearchAddressBinding;
import databinding.TrustedPlaceNotificationSettingsBinding;
import databinding.ViewDeliveryMethodsBinding;
import databinding.ViewMainMenuBinding;
import databinding.WayPointBinding;

/**
 * Holds no instance fields; every lookup reads static tables that are written only in static
 * initializers, so all instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indices run from 1 to 22 with no gaps. 0 is left free because SparseIntArray.get returns 0
     * for a key it does not hold, and getDataBinder reads 0 as "not one of these layouts". The
     * capacity 22 matches the number of entries put below.
     */
    private static final SparseIntArray layoutIdToIndex = new SparseIntArray(22);

    static {
        // Each index here must match its case in getDataBinder's switch, and its layout must have
        // a tag entry in LayoutTags. Adding a layout means changing all three places. Reusing an
        // index would send one layout to another layout's binding class.
        layoutIdToIndex.put(R.layout.device_activity_fragment, 1);
        layoutIdToIndex.put(R.layout.fragment_account_profile_add_pic, 2);
        layoutIdToIndex.put(R.layout.fragment_account_registration, 3);
        layoutIdToIndex.put(R.layout.fragment_additional_receivers, 4);
        layoutIdToIndex.put(R.layout.fragment_careteam_manage, 5);
        layoutIdToIndex.put(R.layout.fragment_commute_alerts, 6);
        layoutIdToIndex.put(R.layout.fragment_coppa_compliancy, 7);
        layoutIdToIndex.put(R.layout.fragment_credit_card_verification, 8);
        layoutIdToIndex.put(R.layout.fragment_email_sign_in, 9);
        layoutIdToIndex.put(R.layout.fragment_gifted, 10);
        layoutIdToIndex.put(R.layout.fragment_home_wifi_health_check, 11);
        layoutIdToIndex.put(R.layout.fragment_jio_dashboard, 12);
        layoutIdToIndex.put(R.layout.fragment_landing_page, 13);
        layoutIdToIndex.put(R.layout.fragment_phone_verification, 14);
        layoutIdToIndex.put(R.layout.fragment_phone_verification_entry, 15);
        layoutIdToIndex.put(R.layout.fragment_report_issue, 16);
        layoutIdToIndex.put(R.layout.fragment_search_address, 17);
        layoutIdToIndex.put(R.layout.fragment_trusted_place_notification_settings, 18);
        layoutIdToIndex.put(R.layout.fragment_way_point, 19);
        layoutIdToIndex.put(R.layout.item_waypoint, 20);
        layoutIdToIndex.put(R.layout.view_delivery_methods, 21);
        layoutIdToIndex.put(R.layout.view_main_menu, 22);
    }

    /**
     * Returns a one-element list holding the base adapters mapper from the data binding library,
     * so lookups this class answers with null or 0 can be tried there as well.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance is made on each call and is not kept by this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.fragment_gifted gives 10. Any layout id not put in the static
        // block gives 0, skips the whole block below and reaches the final return null.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read before the switch, so a view with no tag at all fails at once with a
            // RuntimeException, whichever known layout was asked for.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag "layout/<name>_0". For index 10, a tag of
            // "layout/fragment_gifted_0" yields a GiftedBinding. Any other tag, such as one ending
            // in _1, throws IllegalArgumentException naming the tag received, so a view inflated
            // from a different layout is never wrapped in this layout's binding.
            switch (localizedLayoutId) {
                case  1: {
                    if ("layout/device_activity_fragment_0".equals(tag)) {
                        // The binding gets the same component and view that were passed in;
                        // nothing is cached here, so every call builds a new binding object.
                        return new DeviceActivityFragmentBinding(bindingComponent, view);
                    }
                    // Reached when the view carries a tag that is not this layout's, for instance
                    // when the layout id given does not match the layout the view was inflated
                    // from.
                    throw new IllegalArgumentException("The tag for device_activity_fragment is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/fragment_account_profile_add_pic_0".equals(tag)) {
                        return new AccountProfileAddPicBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account_profile_add_pic is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/fragment_account_registration_0".equals(tag)) {
                        return new AccountRegistrationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account_registration is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_additional_receivers_0".equals(tag)) {
                        return new AdditionalReceiversBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_additional_receivers is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_careteam_manage_0".equals(tag)) {
                        return new CareteamManageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_careteam_manage is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/fragment_commute_alerts_0".equals(tag)) {
                        return new CommuteAlertsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_commute_alerts is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_coppa_compliancy_0".equals(tag)) {
                        return new CoppaCompliancyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_coppa_compliancy is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_credit_card_verification_0".equals(tag)) {
                        return new CreditCardVerificationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_credit_card_verification is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_email_sign_in_0".equals(tag)) {
                        return new EmailSignInBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_email_sign_in is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/fragment_gifted_0".equals(tag)) {
                        return new GiftedBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gifted is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/fragment_home_wifi_health_check_0".equals(tag)) {
                        return new HomeWifiHealthCheckBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_wifi_health_check is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/fragment_jio_dashboard_0".equals(tag)) {
                        return new JioDashboardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_jio_dashboard is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/fragment_landing_page_0".equals(tag)) {
                        return new LandingPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_landing_page is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/fragment_phone_verification_0".equals(tag)) {
                        return new PhoneVerificationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_phone_verification is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/fragment_phone_verification_entry_0".equals(tag)) {
                        return new PhoneVerificationEntryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_phone_verification_entry is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/fragment_report_issue_0".equals(tag)) {
                        return new ReportIssueBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_report_issue is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/fragment_search_address_0".equals(tag)) {
                        return new SearchAddressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_address is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/fragment_trusted_place_notification_settings_0".equals(tag)) {
                        return new TrustedPlaceNotificationSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_trusted_place_notification_settings is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/fragment_way_point_0".equals(tag)) {
                        return new WayPointBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_way_point is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/item_waypoint_0".equals(tag)) {
                        return new ItemWaypointBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_waypoint is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/view_delivery_methods_0".equals(tag)) {
                        return new ViewDeliveryMethodsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_delivery_methods is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/view_main_menu_0".equals(tag)) {
                        return new ViewMainMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_main_menu is invalid. Received: " + tag);
                }
            }
        }
        // Each known index either returns a binding or throws inside its case, so this line is
        // reached only when the layout id mapped to 0.
        return null;
    }

    /**
     * Array form of the lookup. It returns null for a null or empty array. For any other input it
     * throws if the layout is known and views[0] has no tag; otherwise it returns null, because no
     * branch here constructs a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                                   int layoutId) {
        // This guard must come before views[0] is read, or an empty array would throw
        // ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are never read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This mapper keeps no id-to-name table, so it returns null and the mappers from
        // collectDependencies answer instead.
        return null;
    }

    /**
     * Reverse of getDataBinder's lookup: it maps a tag string to a layout resource id. Both a null
     * tag and an unknown tag give 0, so 0 means "unknown". For example, "layout/item_waypoint_0"
     * gives R.layout.item_waypoint, while "layout/item_waypoint_1" gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns before LayoutTags is touched, so that holder class is not loaded for
        // this case. The null key is never stored in the map, so the result is 0 either way.
        if (tag == null) {
            return 0;
        }
        // The first access here loads LayoutTags and runs its static block. The map is therefore
        // built only when a tag lookup is first needed, not when DataBinderMapperImpl itself is
        // loaded.
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        // The null check is needed before unboxing, because unboxing a null Integer into the int
        // return value would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder class, so the JVM builds the tag map only on first use and runs its static
     * initializer once.
     */
    private static class LayoutTags {
        /**
         * Keys are compared as exact strings by HashMap, so case and the trailing _0 must match
         * exactly. Only the 22 tags put below are found.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(22);

        static {
            // These keys must equal the strings tested in getDataBinder's switch. Otherwise
            // getLayoutId and getDataBinder would disagree about which tag belongs to a layout.
            tagToLayoutId.put("layout/device_activity_fragment_0", R.layout.device_activity_fragment);
            tagToLayoutId.put("layout/fragment_account_profile_add_pic_0", R.layout.fragment_account_profile_add_pic);
            tagToLayoutId.put("layout/fragment_account_registration_0", R.layout.fragment_account_registration);
            tagToLayoutId.put("layout/fragment_additional_receivers_0", R.layout.fragment_additional_receivers);
            tagToLayoutId.put("layout/fragment_careteam_manage_0", R.layout.fragment_careteam_manage);
            tagToLayoutId.put("layout/fragment_commute_alerts_0", R.layout.fragment_commute_alerts);
            tagToLayoutId.put("layout/fragment_coppa_compliancy_0", R.layout.fragment_coppa_compliancy);
            tagToLayoutId.put("layout/fragment_credit_card_verification_0", R.layout.fragment_credit_card_verification);
            tagToLayoutId.put("layout/fragment_email_sign_in_0", R.layout.fragment_email_sign_in);
            tagToLayoutId.put("layout/fragment_gifted_0", R.layout.fragment_gifted);
            tagToLayoutId.put("layout/fragment_home_wifi_health_check_0", R.layout.fragment_home_wifi_health_check);
            tagToLayoutId.put("layout/fragment_jio_dashboard_0", R.layout.fragment_jio_dashboard);
            tagToLayoutId.put("layout/fragment_landing_page_0", R.layout.fragment_landing_page);
            tagToLayoutId.put("layout/fragment_phone_verification_0", R.layout.fragment_phone_verification);
            tagToLayoutId.put("layout/fragment_phone_verification_entry_0", R.layout.fragment_phone_verification_entry);
            tagToLayoutId.put("layout/fragment_report_issue_0", R.layout.fragment_report_issue);
            tagToLayoutId.put("layout/fragment_search_address_0", R.layout.fragment_search_address);
            tagToLayoutId.put("layout/fragment_trusted_place_notification_settings_0", R.layout.fragment_trusted_place_notification_settings);
            tagToLayoutId.put("layout/fragment_way_point_0", R.layout.fragment_way_point);
            tagToLayoutId.put("layout/item_waypoint_0", R.layout.item_waypoint);
            tagToLayoutId.put("layout/view_delivery_methods_0", R.layout.view_delivery_methods);
            tagToLayoutId.put("layout/view_main_menu_0", R.layout.view_main_menu);
        }
    }
}
