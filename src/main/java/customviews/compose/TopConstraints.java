/*
 * Constraint block for the spacer under avatarRef in ConstraintLayoutContent, built with
 * deviceNameRef as headerRef. The spacer's start and end are paired with headerRef's start and end
 * through r2.e0_2.b. Its top is paired with headerRef's top through r2.w_2.b, with Dp.f(10) as the
 * first float. No bottom edge is paired.
 */
package customviews.compose;

import p2.Dp;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TopConstraints extends Lambda implements Function1 {
    final ConstrainedLayoutReference headerRef;

    TopConstraints(ConstrainedLayoutReference headerRef) {
        super(1);
        this.headerRef = headerRef;
    }

    public final void invoke(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        r2.e0_2.b($this$constrainAs.getStart(), this.headerRef.getStart(), 0.0F, 0.0F, 6, null);
        r2.e0_2.b($this$constrainAs.getEnd(), this.headerRef.getEnd(), 0.0F, 0.0F, 6, null);
        r2.w_2.b($this$constrainAs.getTop(), this.headerRef.getTop(), Dp.f(10), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
