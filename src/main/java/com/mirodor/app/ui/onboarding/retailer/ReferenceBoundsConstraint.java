package com.mirodor.app.ui.onboarding.retailer;

import jy.Unit;

import r2.ConstrainScope;
import r2.i_2;

import vy.Function1;

import wy.Intrinsics;
import wy.Lambda;

/**
 * Places the content between headerRef and footerRef.
 */
final class ReferenceBoundsConstraint extends Lambda implements Function1 {
    final r2.f_2 headerRef;
    final r2.f_2 footerRef;

    ReferenceBoundsConstraint(r2.f_2 headerRef, r2.f_2 footerRef) {
        super(1);
        this.headerRef = headerRef;
        this.footerRef = footerRef;
    }

    public final void constrainBelowReference(ConstrainScope constrainAs) {
        Intrinsics.j(constrainAs, "$this$constrainAs");
        r2.e0_2 start = constrainAs.e();
        i_2.c_2 parentStart = constrainAs.d().d();
        // The same 24 goes to both e() and c(), keeping the two parent links symmetric.
        float horizontalMargin = 24;
        r2.e0_2.b(start, parentStart, p2.g_2.f(horizontalMargin), 0.0F, 4, null);
        r2.e0_2.b(constrainAs.c(), constrainAs.d().c(), p2.g_2.f(horizontalMargin), 0.0F, 4, null);
        // Bounded by headerRef.b() and footerRef.e(). Only the first margin is 50; the rest are 0.
        ConstrainScope.h(constrainAs, this.headerRef.b(), this.footerRef.e(), p2.g_2.f(50), 0.0F, 0.0F, 0.0F, 0.0F,
                56, null);
    }

    @Override
    public Object invoke(Object constrainScope) {
        constrainBelowReference((ConstrainScope) constrainScope);
        return Unit.a;
    }
}
