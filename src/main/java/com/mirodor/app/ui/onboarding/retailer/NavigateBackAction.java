package com.mirodor.app.ui.onboarding.retailer;

import jy.Unit;

import vy.Function0;

import wy.Lambda;

final class NavigateBackAction extends Lambda implements Function0 {
    final f4.n_2 navController;

    NavigateBackAction(f4.n_2 navController) {
        super(0);
        this.navController = navController;
    }

    /**
     * Calls f0() once per click, so repeated clicks call it repeatedly.
     */
    public final void navigateBack() {
        this.navController.f0();
    }

    @Override
    public Object invoke() {
        navigateBack();
        return Unit.a;
    }
}
