/*
 * Constraint block for the top bar in ConstraintLayoutContent that passes the item's top anchor
 * and the parent's top anchor to r2.w_2.b.
 */
package com.mirodor.app.ui.onboarding.retailer;

import kotlin.Unit;

import androidx.constraintlayout.compose.ConstrainScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TopToParentConstraint extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance is passed to constrainAs on every composition.
     */
    public static final TopToParentConstraint instance = new TopToParentConstraint();

    TopToParentConstraint() {
        super(1);
    }

    public final void constrainTopToParent(ConstrainScope constrainAs) {
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        r2.w_2.b(constrainAs.getTop(), constrainAs.getParent().getTop(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object constrainScope) {
        constrainTopToParent((ConstrainScope) constrainScope);
        return Unit.INSTANCE;
    }
}
