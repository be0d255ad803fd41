package com.mirodor.app.ui.onboarding.retailer;

import kotlin.Unit;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Places the content between headerRef and footerRef.
 */
final class ReferenceBoundsConstraint extends Lambda implements Function1 {
    final androidx.constraintlayout.compose.ConstrainedLayoutReference headerRef;
    final androidx.constraintlayout.compose.ConstrainedLayoutReference footerRef;

    ReferenceBoundsConstraint(androidx.constraintlayout.compose.ConstrainedLayoutReference headerRef, androidx.constraintlayout.compose.ConstrainedLayoutReference footerRef) {
        super(1);
        this.headerRef = headerRef;
        this.footerRef = footerRef;
    }

    public final void constrainBelowReference(ConstrainScope constrainAs) {
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        androidx.constraintlayout.compose.VerticalAnchorable start = constrainAs.e();
        ConstraintLayoutBaseScope.c_2 parentStart = constrainAs.d().d();
        // The same 24 goes to both e() and c(), keeping the two parent links symmetric.
        float horizontalMargin = 24;
        androidx.constraintlayout.compose.VerticalAnchorable.b(start, parentStart, androidx.compose.ui.unit.Dp.f(horizontalMargin), 0.0F, 4, null);
        androidx.constraintlayout.compose.VerticalAnchorable.b(constrainAs.c(), constrainAs.d().c(), androidx.compose.ui.unit.Dp.f(horizontalMargin), 0.0F, 4, null);
        // Bounded by headerRef.b() and footerRef.e(). Only the first margin is 50; the rest are 0.
        ConstrainScope.h(constrainAs, this.headerRef.b(), this.footerRef.e(), androidx.compose.ui.unit.Dp.f(50), 0.0F, 0.0F, 0.0F, 0.0F,
                56, null);
    }

    @Override
    public Object invoke(Object constrainScope) {
        constrainBelowReference((ConstrainScope) constrainScope);
        return Unit.INSTANCE;
    }
}
