package com.mirodor.app.ui.onboarding.retailer;

import kotlin.Unit;

import androidx.constraintlayout.compose.ConstrainScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so one shared instance serves the buttons column.
 */
final class CenterConstraint extends Lambda implements Function1 {
    public static final CenterConstraint instance = new CenterConstraint();

    CenterConstraint() {
        super(1);
    }

    public final void constrainCentered(ConstrainScope constrainAs) {
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        // Margin 50, the same value ReferenceBoundsConstraint and the devices image use.
        androidx.constraintlayout.compose.HorizontalAnchorable.b(constrainAs.a(), constrainAs.d().b(), androidx.compose.ui.unit.Dp.f(50), 0.0F, 4, null);
        // e() and c() are both tied to the parent with no margin.
        androidx.constraintlayout.compose.VerticalAnchorable.b(constrainAs.e(), constrainAs.d().d(), 0.0F, 0.0F, 6, null);
        androidx.constraintlayout.compose.VerticalAnchorable.b(constrainAs.c(), constrainAs.d().c(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object constrainScope) {
        constrainCentered((ConstrainScope) constrainScope);
        return Unit.INSTANCE;
    }
}
