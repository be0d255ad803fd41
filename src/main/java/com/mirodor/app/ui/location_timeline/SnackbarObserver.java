/*
 * Turns each error message resource id from the view model into an indefinite snackbar on the
 * fragment's view, with a retry action. Retry forces a location history reload for the device id
 * in the fragment's navigation arguments.
 */
package com.mirodor.app.ui.location_timeline;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.mirodor.app.R;

import kotlin.jvm.internal.Intrinsics;

final class SnackbarObserver implements Observer<Integer> {
    final View view;
    final LocationHistoryFragment fragment;

    SnackbarObserver(View view, LocationHistoryFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    /**
     * Passes true to updateLocationHistory, the same forced reload that pull-to-refresh triggers.
     */
    private static final void onSnackbarRetry(LocationHistoryFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LocationHistoryViewModel model = LocationHistoryFragment.viewModelOf(this$0);
        String deviceId = LocationHistoryFragment.argsOf(this$0).getDeviceId();
        Intrinsics.checkNotNullExpressionValue(deviceId, "args.deviceId");
        model.updateLocationHistory(deviceId, true);
    }

    @Override
    public final void onChanged(Integer it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or replaced. Each
        // emission builds a new snackbar, so repeated errors replace one another.
        Snackbar snackbar = Snackbar.make(view, it, Snackbar.LENGTH_INDEFINITE);
        Intrinsics.checkNotNullExpressionValue(snackbar, "make(view, it, Snackbar.LENGTH_INDEFINITE)");
        snackbar.setAction(R.string.snackbar_action_retry, (v) -> {
            SnackbarObserver.onSnackbarRetry(fragment, v);
        });
        snackbar.show();
    }
}
