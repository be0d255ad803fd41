/*
 * Constraint block for the second avatar, kept as one shared INSTANCE because it captures nothing:
 * run on a ConstrainScope, it pairs the item's start with the parent's start through e0_2.b and
 * its top and bottom with the parent's top and bottom through w_2.b, leaving the end side
 * unpaired.
 */
package customviews.compose;

import kotlin.Unit;

import r2.e0_2;
import androidx.constraintlayout.compose.ConstrainScope;
import r2.w_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CenterConstraint extends Lambda implements Function1 {
    public static final CenterConstraint INSTANCE = new CenterConstraint();

    CenterConstraint() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke2((ConstrainScope) obj);
        return Unit.INSTANCE;
    }

    public final void invoke2(ConstrainScope $this$constrainAs) {
        // A null scope throws here before any anchor is paired.
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        e0_2.b($this$constrainAs.getStart(), $this$constrainAs.getParent().getStart(), 0.0F, 0.0F, 6, null);
        w_2.b($this$constrainAs.getTop(), $this$constrainAs.getParent().getTop(), 0.0F, 0.0F, 6, null);
        w_2.b($this$constrainAs.getBottom(), $this$constrainAs.getParent().getBottom(), 0.0F, 0.0F, 6, null);
    }
}
