package com.mirodor.app.ui.onboarding.retailer;

import androidx.navigation.fragment.a_2;

import jy.Unit;

import r0.k_2;

import wy.Lambda;

/**
 * Connects the fragment to TileRedirectScreen. a_2.a(fragment) supplies navController, and both
 * actions route back through the fragment's static entry points.
 */
final class RedirectScreenContent extends Lambda implements vy.Function2 {
    final TileRedirectFragment fragment;

    RedirectScreenContent(TileRedirectFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    public final void content(k_2 composer, int changed) {
        if ((changed & 0xb) == 2 && composer.j()) {
            composer.J();
        } else {
            if (r0.m_2.K()) {
                r0.m_2.V(2065505873, changed, -1,
                        "com.mirodor.app.ui.onboarding.retailer.TileRedirectFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (TileRedirectFragment.kt:64)");
            }
            TileRedirectFragment tileRedirectFragment = this.fragment;
            // 4104 is the changed value. TileRedirectScreen's restart path passes 4105.
            tileRedirectFragment.TileRedirectScreen(a_2.a(tileRedirectFragment), new OpenTileAppAction(this.fragment),
                    new OpenHelpAction(this.fragment), composer, 4104);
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
