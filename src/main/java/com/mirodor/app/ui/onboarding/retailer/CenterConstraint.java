/*
 * Constrains the buttons column in ConstraintLayoutContent: given a ConstrainScope, it pairs the
 * item's bottom, start and end anchors with the parent's matching anchors through r2.w_2.b and
 * r2.e0_2.b.
 */
package com.mirodor.app.ui.onboarding.retailer;

import kotlin.Unit;

import androidx.constraintlayout.compose.ConstrainScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CenterConstraint extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every composition that passes it to
     * constrainAs.
     */
    public static final CenterConstraint instance = new CenterConstraint();

    CenterConstraint() {
        super(1);
    }

    public final void constrainCentered(ConstrainScope constrainAs) {
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        r2.w_2.b(constrainAs.getBottom(), constrainAs.getParent().getBottom(), p2.Dp.f(50), 0.0F, 4, null);
        r2.e0_2.b(constrainAs.getStart(), constrainAs.getParent().getStart(), 0.0F, 0.0F, 6, null);
        r2.e0_2.b(constrainAs.getEnd(), constrainAs.getParent().getEnd(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object constrainScope) {
        constrainCentered((ConstrainScope) constrainScope);
        return Unit.INSTANCE;
    }
}
