/*
 * Shows each new string as a snackbar on the view it was given; a null value fails the non-null
 * check before any snackbar appears.
 */
package com.mirodor.app.ui.notifications_settings;

import android.view.View;

import androidx.lifecycle.Observer;

import com.mirodor.util.SnackbarUtils;

import kotlin.jvm.internal.Intrinsics;

final class ViewTextObserver implements Observer<String> {
    final View anchorView;

    ViewTextObserver(View view) {
        this.anchorView = view;
    }

    @Override 
    public final void onChanged(String str) {
        Intrinsics.checkNotNullExpressionValue(str, "it");
        SnackbarUtils.showSnackbar(this.anchorView, str);
    }
}
