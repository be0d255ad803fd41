/*
 * About screen: it shows the app's version name, binds each link row to open a URL taken from
 * remote config, and navigates up or to the attributions screen. It also searches the tracking
 * devices for the first Hawking device on which the account is admin; if one is found, it fills
 * the FCC ID and model labels from that device's hardware revision. The container holding those
 * labels is made visible only in that case. Both injected dependencies are read through getters
 * that throw if injection has not run.
 */
package com.mirodor.app.ui.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirodor.app.R;
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity;
import com.mirodor.app.backend.servermodels.HwRevision;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import java.util.Iterator;

import model.AccountRole;

import helpers.NavigateSafeKt;

import app.binding.AboutBinding;

import featureflags.FeatureFlagHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import kotlin.reflect.KProperty;

import remoteconfig.RemoteConfigKey;

import app.repository.TrackingDeviceRepository;

import com.mirodor.util.SnackbarUtils;

public final class AboutFragment extends AboutFragmentBase {
    /**
     * Lazily binds the fragment's view through AboutViewBinder; getBinding reads it through the
     * property metadata below.
     */
    private final FragmentViewBindingDelegate bindingDelegate$delegate = FragmentViewBindingDelegates.viewBinding(this, AboutViewBinder.INSTANCE);
    // Property metadata for the "binding" delegate.
    static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(AboutFragment.class, "binding", "getBinding()Lcom/mirodor/app/databinding/FragmentMenuAboutBinding;", 0))};

    public static final int DEVICE_LIMIT = 8;
    /**
     * Filled in by injection; read through getTrackingDeviceRepository, which throws if this is
     * still null.
     */
    public TrackingDeviceRepository trackingDeviceRepository;
    public FeatureFlagHandler featureFlagHandler;

    public AboutFragment() {
        // Passes the layout to the base class, which inflates it, so onViewCreated can bind views
        // from it.
        super(R.layout.fragment_menu_about);
    }

    private static final void onViewCreated$lambda$5(AboutFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each link row opens the URL stored in remote config under its own key, so links can
        // change without a new build.
        this$0.openUrl(this$0.getFeatureFlagHandler().getString(RemoteConfigKey.AboutTermsOfServiceLink));
    }

    private static final void onViewCreated$lambda$6(AboutFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openUrl(this$0.getFeatureFlagHandler().getString(RemoteConfigKey.AboutWarrantyReturnPolicyLink));
    }

    private static final void onViewCreated$lambda$7(AboutFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openUrl(this$0.getFeatureFlagHandler().getString(RemoteConfigKey.AboutPrivacyPolicyUrl));
    }

    private static final void onViewCreated$lambda$8(AboutFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this$0);
        NavDirections directions = AboutFragmentDirections.toAttributionsFragment();
        // Throws if the generated directions are null before navigating.
        Intrinsics.checkNotNullExpressionValue(directions, "actionAboutFragmentToAttributionsFragment()");
        NavigateSafeKt.navigateSafe(navController, directions, null);
    }

    private static final void onViewCreated$lambda$9(AboutFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openUrl(this$0.getFeatureFlagHandler().getString(RemoteConfigKey.AboutNoticeOfCollectionLink));
    }

    private final void openUrl(String str) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        startActivity(intent);
    }

    private final AboutBinding getBinding() {
        // delegatedProperties[0] is the metadata for "binding", the delegate's only property.
        return (AboutBinding) this.bindingDelegate$delegate.getValue(this, delegatedProperties[0]);
    }

    private static final void onViewCreated$lambda$3(AboutFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The toolbar's navigation button pops this screen off the back stack.
        androidx.navigation.fragment.FragmentKt.findNavController(this$0).navigateUp();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Uses the installed package's versionName; if the package lookup fails, the stack
            // trace is printed and the version text is left as it was.
            getBinding().version.setText(requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String fccLabel;
        String modelLabel;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().toolbar.setNavigationOnClickListener(clicked -> onViewCreated$lambda$3(this, clicked));
        getBinding().termsOfService.setOnClickListener(clicked -> onViewCreated$lambda$5(this, clicked));
        getBinding().warrantyReturns.setOnClickListener(clicked -> onViewCreated$lambda$6(this, clicked));
        getBinding().privacyPolicy.setOnClickListener(clicked -> onViewCreated$lambda$7(this, clicked));
        getBinding().openSourceLicenses.setOnClickListener(clicked -> onViewCreated$lambda$8(this, clicked));
        getBinding().noticeOfCollection.setOnClickListener(clicked -> onViewCreated$lambda$9(this, clicked));
        // Scans the devices in repository order and keeps the first match, or null when none match
        // or the list is empty.
        Iterator it = getTrackingDeviceRepository().getDevices().iterator();
        // First Hawking device on which the user is an admin.
        TrackingDeviceEntity trackingDevice;
        while (true) {
            if (!it.hasNext()) {
                trackingDevice = null;
                break;
            }
            TrackingDeviceEntity candidate = (TrackingDeviceEntity) it.next();
            if (candidate.getHwRevision() == HwRevision.HAWKING && candidate.getAccountRole() == AccountRole.ADMIN) {
                trackingDevice = candidate;
                break;
            }
        }
        // Whether the labels were filled decides the container's visibility below, so it stays
        // hidden when no admin Hawking device exists.
        boolean showHawkingDeviceFccId = trackingDevice != null;
        TrackingDeviceEntity hawkingDevice = trackingDevice;
        if (hawkingDevice != null) {
            TextView textView = getBinding().fccIdLabel;
            Object[] fccArgs = new Object[1];
            HwRevision hwRevision = hawkingDevice.getHwRevision();
            String empty = "";
            // A null revision or null label falls back to the empty string, so the formatted text
            // shows just the template with a blank value.
            if (hwRevision == null || (fccLabel = hwRevision.getFccLabel()) == null) {
                fccLabel = empty;
            }
            fccArgs[0] = fccLabel;
            textView.setText(getString(R.string.about_fcc_id, fccArgs));
            TextView textView2 = getBinding().modelLabel;
            Object[] modelArgs = new Object[1];
            HwRevision hwRevision2 = hawkingDevice.getHwRevision();
            if (hwRevision2 == null || (modelLabel = hwRevision2.getModelLabel()) == null) {
                modelLabel = empty;
            }
            modelArgs[0] = modelLabel;
            textView2.setText(getString(R.string.about_model, modelArgs));
        }
        LinearLayout linearLayout = getBinding().deviceLabelContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.deviceLabelContainer");
        // Passes the match result to SnackbarUtils.setVisible for the label container, so the
        // container's visibility tracks whether a device was found.
        SnackbarUtils.setVisible(linearLayout, showHawkingDeviceFccId);
    }

    public final FeatureFlagHandler getFeatureFlagHandler() {
        FeatureFlagHandler handler = this.featureFlagHandler;
        // Kotlin's throwUninitializedPropertyAccessException always throws, so the return null
        // after it is never reached.
        if (handler != null) {
            return handler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("featureFlagHandler");
        return null;
    }

    public final TrackingDeviceRepository getTrackingDeviceRepository() {
        TrackingDeviceRepository deviceRepository = this.trackingDeviceRepository;
        // Throws UninitializedPropertyAccessException when the repository has not been injected
        // yet.
        if (deviceRepository != null) {
            return deviceRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackingDeviceRepository");
        return null;
    }
}
