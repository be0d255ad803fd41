package com.mirodor.app.ui.onboarding.retailer;

import jy.Unit;

import r2.ConstrainScope;

import vy.Function1;

import wy.Intrinsics;
import wy.Lambda;

/**
 * Holds no state, so one shared instance serves the buttons column.
 */
final class CenterConstraint extends Lambda implements Function1 {
    public static final CenterConstraint instance = new CenterConstraint();

    CenterConstraint() {
        super(1);
    }

    public final void constrainCentered(ConstrainScope constrainAs) {
        Intrinsics.j(constrainAs, "$this$constrainAs");
        // Margin 50, the same value ReferenceBoundsConstraint and the devices image use.
        r2.w_2.b(constrainAs.a(), constrainAs.d().b(), p2.g_2.f(50), 0.0F, 4, null);
        // e() and c() are both tied to the parent with no margin.
        r2.e0_2.b(constrainAs.e(), constrainAs.d().d(), 0.0F, 0.0F, 6, null);
        r2.e0_2.b(constrainAs.c(), constrainAs.d().c(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object constrainScope) {
        constrainCentered((ConstrainScope) constrainScope);
        return Unit.a;
    }
}
