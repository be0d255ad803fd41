/*
 * Shared constraint block for the button row under ctmInviterNameRef in ConstraintLayoutContent.
 * It captures no reference, only the parent's edges, so one INSTANCE serves every composition. The
 * item's bottom is paired with the parent's bottom through r2.w_2.b, with Dp.f(10) as the first
 * float, and its end and start with the parent's through r2.e0_2.b.
 */
package customviews.compose;

import p2.Dp;
import androidx.constraintlayout.compose.ConstrainScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IconConstraints extends Lambda implements Function1 {
    public static final IconConstraints INSTANCE = new IconConstraints();

    IconConstraints() {
        super(1);
    }

    public final void invoke(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        r2.w_2.b($this$constrainAs.getBottom(), $this$constrainAs.getParent().getBottom(), Dp.f(10), 0.0F, 4, null);
        r2.e0_2.b($this$constrainAs.getEnd(), $this$constrainAs.getParent().getEnd(), 0.0F, 0.0F, 6, null);
        r2.e0_2.b($this$constrainAs.getStart(), $this$constrainAs.getParent().getStart(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
