package com.mirodor.app.ui.onboarding.retailer;

import jy.Unit;

import r0.k_2;

import wy.Lambda;

/**
 * Back button content, keyed -1379098608 to match its V() call.
 */
final class NavigateBackButton extends Lambda implements vy.Function2 {
    final f4.n_2 navController;

    NavigateBackButton(f4.n_2 navController) {
        super(2);
        this.navController = navController;
    }

    public final void content(k_2 composer, int changed) {
        // Same bit test as the other two-argument contents.
        if ((changed & 0xb) == 2 && composer.j()) {
            composer.J();
        } else {
            if (r0.m_2.K()) {
                r0.m_2.V(-1379098608, changed, -1,
                        "com.mirodor.app.ui.onboarding.retailer.TileRedirectFragment.TileRedirectScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TileRedirectFragment.kt:140)");
            }
            // Each click runs NavigateBackAction. The icon comes from backButtonIcon().
            l0.f1_2.a(new NavigateBackAction(this.navController), null, true, null,
                    TileRedirectFragmentComposables.INSTANCE.backButtonIcon(), composer, 24960, 10);
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((k_2) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
