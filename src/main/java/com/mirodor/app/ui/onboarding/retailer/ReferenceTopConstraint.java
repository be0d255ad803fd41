/*
 * Constraint block for the divider that passes the item's top anchor and the bottom of reference
 * to r2.w_2.b. ConstraintLayoutContent builds it with topBarRef and remembers it until that
 * reference changes.
 */
package com.mirodor.app.ui.onboarding.retailer;

import kotlin.Unit;

import androidx.constraintlayout.compose.ConstrainScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReferenceTopConstraint extends Lambda implements Function1 {
    /**
     * Captured at construction; a new reference needs a new instance, which the remember key in
     * ConstraintLayoutContent supplies.
     */
    final androidx.constraintlayout.compose.ConstrainedLayoutReference reference;

    ReferenceTopConstraint(androidx.constraintlayout.compose.ConstrainedLayoutReference reference) {
        super(1);
        this.reference = reference;
    }

    public final void constrainToReference(ConstrainScope constrainAs) {
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        r2.w_2.b(constrainAs.getTop(), this.reference.getBottom(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object constrainScope) {
        constrainToReference((ConstrainScope) constrainScope);
        return Unit.INSTANCE;
    }
}
