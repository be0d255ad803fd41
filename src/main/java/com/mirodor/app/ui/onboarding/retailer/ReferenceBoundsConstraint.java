/*
 * Constraint block for the content column, remembered by ConstraintLayoutContent and keyed on the
 * divider and buttons references. It passes start and end, each with the parent's matching anchor
 * and p2.Dp.f(24), to r2.e0_2.b. It then calls r2.e_2.h with the bottom of headerRef and the top
 * of footerRef.
 */
package com.mirodor.app.ui.onboarding.retailer;

import kotlin.Unit;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReferenceBoundsConstraint extends Lambda implements Function1 {
    /**
     * The divider's reference when built by ConstraintLayoutContent.
     */
    final androidx.constraintlayout.compose.ConstrainedLayoutReference headerRef;
    /**
     * The buttons column's reference when built by ConstraintLayoutContent.
     */
    final androidx.constraintlayout.compose.ConstrainedLayoutReference footerRef;

    ReferenceBoundsConstraint(androidx.constraintlayout.compose.ConstrainedLayoutReference headerRef, androidx.constraintlayout.compose.ConstrainedLayoutReference footerRef) {
        super(1);
        this.headerRef = headerRef;
        this.footerRef = footerRef;
    }

    public final void constrainBelowReference(ConstrainScope constrainAs) {
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        androidx.constraintlayout.compose.VerticalAnchorable start = constrainAs.getStart();
        ConstraintLayoutBaseScope.VerticalAnchor parentStart = constrainAs.getParent().getStart();
        // One value serves both sides, so start and end stay symmetric.
        float horizontalMargin = 24;
        r2.e0_2.b(start, parentStart, p2.Dp.f(horizontalMargin), 0.0F, 4, null);
        r2.e0_2.b(constrainAs.getEnd(), constrainAs.getParent().getEnd(), p2.Dp.f(horizontalMargin), 0.0F, 4, null);
        // Bounded by headerRef.getBottom() and footerRef.getTop(). Only the first margin is 50; the rest are 0.
        r2.e_2.h(constrainAs, this.headerRef.getBottom(), this.footerRef.getTop(), p2.Dp.f(50), 0.0F, 0.0F, 0.0F, 0.0F,
                56, null);
    }

    @Override
    public Object invoke(Object constrainScope) {
        constrainBelowReference((ConstrainScope) constrainScope);
        return Unit.INSTANCE;
    }
}
