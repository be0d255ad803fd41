/*
 * Click handler that runs the captured onDownloadButtonClick and returns Unit.
 * ConstraintLayoutContent remembers one per distinct callback, so its identity stays stable across
 * recompositions.
 */
package com.mirodor.app.ui.onboarding.retailer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DownloadClickAction extends Lambda implements Function0 {
    final Function0<Unit> onDownloadButtonClick;

    DownloadClickAction(Function0<Unit> onDownloadButtonClick) {
        super(0);
        this.onDownloadButtonClick = onDownloadButtonClick;
    }

    public final void runAction() {
        this.onDownloadButtonClick.invoke();
    }

    @Override
    public Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }
}
