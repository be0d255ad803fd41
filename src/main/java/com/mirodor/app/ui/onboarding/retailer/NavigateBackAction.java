/*
 * Back-icon click handler built by NavigateBackButton. It pops the NavController's back stack and
 * ignores the boolean result, so a click with nothing to pop does nothing.
 */
package com.mirodor.app.ui.onboarding.retailer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NavigateBackAction extends Lambda implements Function0 {
    final androidx.navigation.NavController navController;

    NavigateBackAction(androidx.navigation.NavController navController) {
        super(0);
        this.navController = navController;
    }

    public final void navigateBack() {
        this.navController.popBackStack();
    }

    @Override
    public Object invoke() {
        navigateBack();
        return Unit.INSTANCE;
    }
}
