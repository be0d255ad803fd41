/*
 * Care-team notification onboarding step. It reads the device id and display names from its
 * navigation arguments, selects that device in TrackingDeviceRepository, and fills in the
 * description text. The back button navigates up. The next button opens trusted-place notification
 * settings for the device with place type OTHER, using slide animations and removing this screen
 * from the back stack. The layout is inflated from the constructor's layout id, and views are
 * reached through a view-binding delegate.
 */
package com.mirodor.app.ui.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.mirodor.app.R;
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import databinding.FragmentCareTeamNotificationOobeBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavOptions;

import helpers.NavigateSafeKt;

import kotlin.reflect.KProperty;

import app.repository.TrackingDeviceRepository;

public final class CareTeamNotificationOOBEFragment extends Hilt_CareTeamNotificationOOBEFragment {
    /**
     * Property metadata handed to the binding delegate's getValue. There is one entry, at index 0,
     * for the binding property.
     */
    static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(
            CareTeamNotificationOOBEFragment.class, "binding",
            "getBinding()Lcom/mirodor/app/databinding/FragmentCareTeamNotificationOobeBinding;", 0))};
    public static final int MAX_ITEMS = 8;
    public TrackingDeviceRepository trackingDeviceRepository;
    /**
     * The arguments are parsed from the bundle on first access; ArgumentsProvider throws if the
     * fragment has no arguments.
     */
    private final NavArgsLazy navArgs = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(CareTeamNotificationOOBEFragmentArgs.class), new ArgumentsProvider(this));
    private final FragmentViewBindingDelegate binding = FragmentViewBindingDelegates.viewBinding(this, BindingFactory.INSTANCE);
    private final CareTeamNotificationOOBEFragmentArgs getArgs() {
        return (CareTeamNotificationOOBEFragmentArgs) navArgs.getValue();
    }

    private final FragmentCareTeamNotificationOobeBinding getBinding() {
        return (FragmentCareTeamNotificationOobeBinding) binding.getValue(this, delegatedProperties[0]);
    }

    /**
     * Pops one level up the navigation stack.
     */
    private static final void onNavigateUpClicked(CareTeamNotificationOOBEFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentKt.findNavController(fragment).navigateUp();
    }

    /**
     * Receives the device id captured at view creation rather than re-reading the arguments.
     */
    private static final void onDeviceSelected(String deviceId, CareTeamNotificationOOBEFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(deviceId, "$deviceId");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CareTeamNotificationOOBEFragmentDirections.ActionToTrustedPlaceNotificationSettings action =
                CareTeamNotificationOOBEFragmentDirections.actionToTrustedPlaceNotificationSettings(deviceId,
                        TrustedPlaceEntity.PlaceType.OTHER);
        Intrinsics.checkNotNullExpressionValue(action, "actionCareTeamNotificati\u2026ceEntity.PlaceType.OTHER)");
        NavOptions.Builder builder = new NavOptions.Builder();
        builder.setEnterAnim(R.anim.enter_from_right);
        builder.setExitAnim(R.anim.exit_to_left);
        builder.setPopEnterAnim(R.anim.enter_from_left);
        builder.setPopExitAnim(R.anim.exit_to_right);
        // Pops inclusively up to this destination, so pressing back from the settings screen does
        // not return to this onboarding step.
        builder.setPopUpTo(R.id.careTeamNotificationOOBEFragment, true);
        // navigateSafe receives the controller, the action and the built options together.
        NavigateSafeKt.navigateSafe(FragmentKt.findNavController(fragment), action, builder.build());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String deviceName = getArgs().getCareTeamBitName();
        String userName = getArgs().getCareTeamName();
        String deviceId = getArgs().getDeviceId();
        Intrinsics.checkNotNullExpressionValue(deviceId, "args.deviceId");
        TrackingDeviceRepository repository = getTrackingDeviceRepository();
        String selectedDeviceId = getArgs().getDeviceId();
        Intrinsics.checkNotNullExpressionValue(selectedDeviceId, "args.deviceId");
        // Selects the device as soon as the view is created, before any button is pressed.
        repository.selectDevice(selectedDeviceId);
        // The format gets three values, with the device name passed both first and third.
        getBinding().descriptionText.setText(getString(R.string.care_team_notification_description, deviceName, userName, deviceName));
        CareTeamNotificationOOBEFragment fragment = this;
        getBinding().backButton.setOnClickListener(clickedView -> onNavigateUpClicked(fragment, clickedView));
        getBinding().nextButton.setOnClickListener(clickedView -> onDeviceSelected(deviceId, fragment, clickedView));
    }

    public final TrackingDeviceRepository getTrackingDeviceRepository() {
        TrackingDeviceRepository repository = trackingDeviceRepository;
        if (repository != null) {
            return repository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackingDeviceRepository");
        return null;
    }

    public CareTeamNotificationOOBEFragment() {
        // Passing the layout id lets the base fragment inflate the view, so no onCreateView
        // override is needed.
        super(R.layout.fragment_care_team_notification_oobe);
    }
}
