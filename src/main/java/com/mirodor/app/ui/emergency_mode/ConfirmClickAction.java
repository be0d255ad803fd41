/*
 * Zero-argument function that forwards each invoke to the wrapped confirmButtonClicked and returns
 * Unit. BottomSheetLayout keeps one in a remembered slot as the Button's onClick.
 */
package com.mirodor.app.ui.emergency_mode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * A lambda implementation of the confirm click action.
 */
final class ConfirmClickAction extends Lambda implements Function0 {
    final Function0<Unit> confirmButtonClicked;

    ConfirmClickAction(Function0<Unit> confirmButtonClicked) {
        super(0);
        this.confirmButtonClicked = confirmButtonClicked;
    }

    public final void onClick() {
        confirmButtonClicked.invoke();
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
