/*
 * Drives the welcome screen. The two new-user buttons and the login button all open the same
 * sign-in destination with a boolean argument, false for the new-user buttons and true for login.
 * The buy-now button logs an analytics event and opens a URL taken from remote config. Each time
 * the view is created, the shared session state is set to true and the click listeners are wired.
 * Developer-only controls are attached only when the build flags allow them. The injected handlers
 * are read through accessors that fail fast if injection has not happened.
 */
package com.mirodor.app.ui.onboarding.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.mirodor.app.R;
import com.mirodor.app.ui.settings.DevOptionsFragment;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import javax.inject.Inject;

import analytics.AnalyticsHandler;

import app.settings.AppBuildFlags;
import app.settings.NavExtensionsKt;

import app.binding.WelcomeScreenBinding;

import featureflags.FeatureFlagHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import remoteconfig.RemoteConfigKey;

import session.SessionState;

import app.analytics2.AnalyticsTracker;

public final class LandingPageFragment extends LandingPageBaseFragment {

    // Stability flags for this class
    public static final int STABILITY = 8;

    @Inject public AnalyticsHandler analyticsHandler;

    @Inject public FeatureFlagHandler featureFlagHandler;

    /**
     * Views are reached only through getBinding, which passes this delegate the property reference
     * stored in bindingProperties.
     */
    private final FragmentViewBindingDelegate binding = FragmentViewBindingDelegates.viewBinding(this, LandingPageBindingFunction.INSTANCE);

    /**
     * The two sign-in helpers differ only in the boolean passed to toSignInFragment: true here,
     * false in the helper below.
     */
    private void navigateToSignInTrue() {
        NavExtensionsKt.navigateIfDestinationExists(FragmentKt.findNavController(this), LandingPageFragmentDirections.toSignInFragment(true), null);
    }

    private void navigateToSignInFalse() {
        NavExtensionsKt.navigateIfDestinationExists(FragmentKt.findNavController(this), LandingPageFragmentDirections.toSignInFragment(false), null);
    }

    public LandingPageFragment() {
        super(R.layout.fragment_landing_page);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every view creation, before any listener is attached, so returning to this
        // screen sets the session state to true again.
        SessionState.getInstance().setValue(Boolean.TRUE);

        getBinding().newUserButton1.setOnClickListener(this::onSignUpClicked);
        getBinding().newUserButton2.setOnClickListener(this::onCreateAccountClicked);
        getBinding().loginButton.setOnClickListener(this::onSignInClicked);
        getBinding().buyNowButton.setOnClickListener(this::onGetAppClicked);

        // When the flag is off, the container is neither shown nor wired and keeps the visibility
        // the layout gives it.
        if (AppBuildFlags.Companion.isDevOptionsEnabled()) {
            getBinding().developmentContainer.setVisibility(View.VISIBLE);
            getBinding().developmentContainer.setOnLongClickListener(v -> onDevOptionsLongClicked(v));

            // The label is read from the current server setting each time the view is created, so
            // it reflects changes made in developer options after the user comes back.
            getBinding().serverTextView.setText(DevOptionsFragment.Companion.isProductionServer(requireContext()) ? "Server: Prod" : "Server: Dev");

        }
    }

    private void onSignUpClicked(View v) {
        navigateToSignInFalse();
    }

    private boolean onDevOptionsLongClicked(View view) {
        NavController navController = FragmentKt.findNavController(this);
        NavDirections directions = LandingPageFragmentDirections.toDeveloperOptions();
        NavExtensionsKt.navigateIfDestinationExists(navController, directions, null);
        // Returning true marks the long press as consumed.
        return true;
    }

    private void onCreateAccountClicked(View v) {
        navigateToSignInFalse();
    }

    private void onSignInClicked(View v) {
        navigateToSignInTrue();
    }

    private void onGetAppClicked(View v) {
        // The event is recorded before the intent is built, so it is logged even if starting the
        // activity fails.
        getAnalyticsHandler().trackEvent(AnalyticsTracker.AnalyticsEvent.app_get_it_now);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The destination URL is read from remote config under MirodorUrl each time the button is
        // tapped.
        intent.setData(Uri.parse(getFeatureFlagHandler().getString(RemoteConfigKey.MirodorUrl)));
        startActivity(intent);
    }

    private WelcomeScreenBinding getBinding() {
        return (WelcomeScreenBinding) binding.getValue(this, bindingProperties[0]);
    }

    /**
     * Holds the single property reference that getBinding passes to the delegate at index 0.
     */
    static final KProperty[] bindingProperties = { Reflection.property1(new PropertyReference1Impl(LandingPageFragment.class, "binding", "getBinding()Lcom/mirodor/app/databinding/FragmentLandingPageBinding;", 0))};

    public final AnalyticsHandler getAnalyticsHandler() {
        AnalyticsHandler analyticsHandler = this.analyticsHandler;
        // If injection has not set the field, this throws UninitializedPropertyAccessException
        // naming the field instead of returning null; the feature-flag accessor below follows the
        // same pattern.
        if (analyticsHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsHandler");
        }
        return analyticsHandler;
    }

    public final FeatureFlagHandler getFeatureFlagHandler() {
        FeatureFlagHandler featureFlagHandler = this.featureFlagHandler;
        if (featureFlagHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureFlagHandler");
        }
        return featureFlagHandler;
    }
}
