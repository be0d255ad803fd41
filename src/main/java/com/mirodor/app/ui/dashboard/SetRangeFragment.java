/*
 * Shows a full-screen sensitivity picker for one Bluetooth device. The seek bar starts from the
 * RSSI threshold stored in the "follow_me" preferences; leaving stores the new threshold, logs it
 * and restarts follow-me on the connected device. onViewCreated reads the navigation arguments
 * into fields and starts the reveal animation. Both back press and the close button go through
 * exitWithAnimation, which saves first, then runs the reverse reveal with the same four values,
 * and only after that pops the back stack. The seek bar progress is always the stored RSSI
 * negated.
 */
package com.mirodor.app.ui.dashboard;

import androidx.navigation.fragment.FragmentKt;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavArgsLazy;

import analytics.AnalyticsHandler;

import clicks.ClickDebouncer;

import com.mirodor.app.R;
import com.mirodor.app.backservices.ble.FollowMeStore;
import com.mirodor.app.backservices.ble.JioBluetoothDevice;
import com.mirodor.app.backservices.ble.JioBluetoothManager;
import com.mirodor.app.databinding.FragmentSetRangeBinding;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import dagger.hilt.android.AndroidEntryPoint;

import app.analytics2.AnalyticsTracker;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.settings.ExitCallback;
import app.settings.RevealAnimations;

@AndroidEntryPoint
public final class SetRangeFragment extends AbstractHiltSupportFragment {
    /**
     * Property reference that the binding delegate receives whenever getBinding reads it.
     */
    static final KProperty<Object>[] propertyDelegates = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(SetRangeFragment.class, "binding", "getBinding()Lcom/mirodor/app/databinding/FragmentSetRangeBinding;", 0))
    };
    @Inject
    public JioBluetoothManager jioBluetoothManager;
    public static final int PROGRESS_SCALE_MAX = 8;
    /**
     * Set from the navigation arguments in onViewCreated; saveSensitivity requires it to be
     * non-null.
     */
    private String deviceId;
    /**
     * These four fields hold the cx, cy, width and height arguments and are passed to both reveal
     * animations in that order: rangeStart, rangeEnd, rangeStep, rangeDefault.
     */
    private int rangeStart;
    private int rangeEnd;
    private int rangeStep;
    private int rangeDefault;
    @Inject
    public AnalyticsHandler analyticsHandler;
    /**
     * Builds SetRangeFragmentArgs from the fragment's Bundle through ArgumentsProvider, so reading
     * it on a fragment without arguments throws IllegalStateException.
     */
    private final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SetRangeFragmentArgs.class), new ArgumentsProvider(this));
    /**
     * Binds the root view to FragmentSetRangeBinding through ViewBinder.
     */
    private final FragmentViewBindingDelegate binding = FragmentViewBindingDelegates.viewBinding(this, ViewBinder.INSTANCE);

    public SetRangeFragment() {
        super(R.layout.fragment_set_range);
    }

    /**
     * Lets exitWithAnimation accept a null callback, in which case the end of the animation does
     * nothing further.
     */
    private static final void invokeCallback(ExitCallback callback) {
        if (callback != null) {
            callback.onExit();
        }
    }

    private final SetRangeFragmentArgs getViewModel() {
        return (SetRangeFragmentArgs) this.viewModel.getValue();
    }

    private final FragmentSetRangeBinding getBinding() {
        return (FragmentSetRangeBinding) this.binding.getValue(this, propertyDelegates[0]);
    }

    /**
     * Returning true consumes every touch on the root, so taps do not pass through to views behind
     * the dialog.
     */
    private static final boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Takes the RSSI threshold (for example -70, from progress 70) and writes it under the
     * device's key. It then logs the value and restarts follow-me, but only if the manager reports
     * the device as connected.
     */
    private final void saveSensitivity(int rssi) {
        android.content.Context context = this.getActivity();
        // Mode 0 is private mode; with no attached activity the write is skipped, but the
        // analytics event and the restart still run.
        SharedPreferences prefs = context != null ? context.getSharedPreferences("follow_me", 0) : null;
        SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
        if (editor != null) {
            editor.putInt(FollowMeStore.rssiKeyFor(this.deviceId), rssi);
        }
        if (editor != null) {
            // commit writes synchronously, so the value is stored before restartFollowMe reads it
            // below.
            editor.commit();
        }
        this.getAnalyticsHandler().logEventWithParams(AnalyticsTracker.AnalyticsEvent.app_mobile_fence_set_range, new SensitivityMap(rssi));
        JioBluetoothManager manager = this.getJioBluetoothManager();
        String deviceId = this.deviceId;
        // Throws if deviceId was never set, which is the case when onViewCreated has not run.
        Intrinsics.checkNotNull(deviceId);
        JioBluetoothDevice connectedDevice = manager.getConnectedDevice(deviceId);
        if (connectedDevice != null) {
            connectedDevice.restartFollowMe();
        }
    }

    private final void restoreSavedProgress() {
        android.content.Context context = this.getActivity();
        SharedPreferences prefs = context != null ? context.getSharedPreferences("follow_me", 0) : null;
        // A missing key falls back to -95, which puts the seek bar at 95.
        Integer savedRssi = prefs != null ? prefs.getInt(FollowMeStore.rssiKeyFor(this.deviceId), -95) : null;
        if (savedRssi != null) {
            int value = savedRssi.intValue();
            // The seek bar holds the negated stored value.
            this.getBinding().rangeSeekBar.setProgress(-value);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.content.Context context = this.requireContext();
        // Back presses on the dialog go through exitWithAnimation, so the threshold is saved and
        // the exit animation plays before the back stack is popped.
        return new Dialog(context, R.style.FullScreenDialogStyle) {
            private static final void navigateBack(SetRangeFragment fragment) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentKt.findNavController(fragment).popBackStack();
            }

            @Override
            public void onBackPressed() {
                SetRangeFragment fragment = SetRangeFragment.this;
                fragment.exitWithAnimation(() -> navigateBack(fragment));
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().getRoot().setOnTouchListener((v, event) -> SetRangeFragment.consumeTouch(v, event));
        // Must be set before restoreSavedProgress, which builds the preference key from deviceId.
        this.deviceId = this.getViewModel().getDeviceId();
        this.rangeStart = this.getViewModel().getCx();
        this.rangeEnd = this.getViewModel().getCy();
        this.rangeDefault = this.getViewModel().getHeight();
        this.rangeStep = this.getViewModel().getWidth();
        // Starts the entry reveal from white to the background color; exitWithAnimation plays the
        // reverse with the two colors swapped.
        RevealAnimations.revealOnLayout(this.getActivity(), view, this.rangeStart, this.rangeEnd, this.rangeStep, this.rangeDefault, ContextCompat.getColor(this.requireContext(), R.color.white), ContextCompat.getColor(this.requireContext(), R.color.set_range_background_color));
        this.restoreSavedProgress();
        // The close button takes the same save, animate and pop path as the back press.
        this.getBinding().closeButton.setOnClickListener(new ClickDebouncer(500L) {
            private static final void navigateBack(SetRangeFragment fragment) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentKt.findNavController(fragment).popBackStack();
            }

            @Override
            public void onDebouncedClick(View v) {
                SetRangeFragment fragment = SetRangeFragment.this;
                fragment.exitWithAnimation(() -> navigateBack(fragment));
            }
        });
    }

    public void exitWithAnimation(ExitCallback onExitBottom) {
        // Saving happens before the animation starts, so the value is stored whether or not the
        // exit callback later runs.
        this.saveSensitivity(this.getBinding().rangeSeekBar.getProgress() * -1);
        // The last argument forwards to onExitBottom; both callers pass one that pops the back
        // stack.
        RevealAnimations.revealThenHide(this.getActivity(), this.getView(), this.rangeStart, this.rangeEnd, this.rangeStep, this.rangeDefault, ContextCompat.getColor(this.requireContext(), R.color.set_range_background_color), ContextCompat.getColor(this.requireContext(), R.color.white), () -> SetRangeFragment.invokeCallback(onExitBottom));
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not filled the field; the
     * return null after it is never reached.
     */
    public final AnalyticsHandler getAnalyticsHandler() {
        AnalyticsHandler handler = this.analyticsHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsHandler");
            return null;
        } else {
            return handler;
        }
    }

    /**
     * Same guard, applied to the injected Bluetooth manager.
     */
    public final JioBluetoothManager getJioBluetoothManager() {
        JioBluetoothManager manager = this.jioBluetoothManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jioBluetoothManager");
            return null;
        } else {
            return manager;
        }
    }
}
