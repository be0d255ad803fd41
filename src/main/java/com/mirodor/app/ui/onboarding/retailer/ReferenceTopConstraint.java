package com.mirodor.app.ui.onboarding.retailer;

import jy.Unit;

import r2.ConstrainScope;

import vy.Function1;

import wy.Intrinsics;
import wy.Lambda;

/**
 * ConstraintLayoutContent rebuilds this whenever R(topBarRef) reports a change, so the stored
 * reference is never stale.
 */
final class ReferenceTopConstraint extends Lambda implements Function1 {
    final r2.f_2 reference;

    ReferenceTopConstraint(r2.f_2 reference) {
        super(1);
        this.reference = reference;
    }

    public final void constrainToReference(ConstrainScope constrainAs) {
        Intrinsics.j(constrainAs, "$this$constrainAs");
        // Links f() to the reference's b() with zero margins.
        r2.w_2.b(constrainAs.f(), this.reference.b(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object constrainScope) {
        constrainToReference((ConstrainScope) constrainScope);
        return Unit.a;
    }
}
