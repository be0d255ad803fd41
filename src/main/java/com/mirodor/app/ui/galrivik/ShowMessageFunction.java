package com.mirodor.app.ui.galrivik;

import android.view.View;

import kotlinlang.Unit;

import com.mirodor.util.SnackbarUtils;

import kotlinfunctions.Function1;

import kotlininternal.Intrinsics;
import kotlininternal.Lambda;

/**
 * Observer body that shows each emitted message as a snackbar on the given view. A null message
 * throws before any snackbar is shown.
 */
final class ShowMessageFunction
        extends Lambda<Unit>
        implements Function1<String, Unit> {

    final View view;

    public final void showMessage(String message) {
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
