package com.mirodor.app.ui.onboarding.retailer;

import jy.Unit;

import r2.ConstrainScope;

import vy.Function1;

import wy.Intrinsics;
import wy.Lambda;

/**
 * Holds no state, so one shared instance serves every composition.
 */
final class TopToParentConstraint extends Lambda implements Function1 {
    public static final TopToParentConstraint instance = new TopToParentConstraint();

    TopToParentConstraint() {
        super(1);
    }

    public final void constrainTopToParent(ConstrainScope constrainAs) {
        Intrinsics.j(constrainAs, "$this$constrainAs");
        // Links f() to the parent's e() with both margin values 0.
        r2.w_2.b(constrainAs.f(), constrainAs.d().e(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object constrainScope) {
        constrainTopToParent((ConstrainScope) constrainScope);
        return Unit.a;
    }
}
