/*
 * Zero-argument callback that forwards each invocation to the wrapped onBack function and returns
 * Unit, giving BackButtonContent a handler it can remember keyed on goBack.
 */
package com.mirodor.app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GoBackAction extends Lambda implements Function0 {

    final Function0 onBack;

    GoBackAction(Function0 onBack) {
        super(0);
        this.onBack = onBack;
    }

    public void goBack() {
        this.onBack.invoke();
    }

    @Override
    public Object invoke() {
        goBack();
        return Unit.INSTANCE;
    }

}
