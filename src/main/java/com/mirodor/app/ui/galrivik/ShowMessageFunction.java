/*
 * Function that shows each received string as a snackbar on the view given at construction;
 * GalriVikManageFragment observes its view model's message event through it.
 */
package com.mirodor.app.ui.galrivik;

import android.view.View;

import kotlin.Unit;

import com.mirodor.util.SnackbarUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ShowMessageFunction
        extends Lambda<Unit>
        implements Function1<String, Unit> {

    final View view;

    public final void showMessage(String message) {
        // A null message fails here, before any snackbar is built.
        Intrinsics.checkNotNullParameter(message, "s");
        SnackbarUtils.showSnackbar(view, message);
    }

    @Override
    public Unit invoke(String p1) {
        showMessage(p1);
        return Unit.INSTANCE;
    }

    ShowMessageFunction(View view) {
        super(1);
        this.view = view;
    }


}
