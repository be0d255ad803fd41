/*
 * Constraint block that ConstraintLayoutContent remembers for the device image placed under
 * deviceNameRef, keyed on buttonsRef. Its invoke hands four edge pairs to r2.e0_2.b and r2.w_2.b,
 * with zero for both float arguments: the item's start and end with the parent's start and end,
 * its top with the parent's top, and its bottom with headerRef's top.
 */
package customviews.compose;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AnchorConstraints extends Lambda implements Function1 {
    /**
     * Set once at construction; its top edge is the one paired with the item's bottom.
     */
    final ConstrainedLayoutReference headerRef;

    AnchorConstraints(ConstrainedLayoutReference headerRef) {
        super(1);
        this.headerRef = headerRef;
    }

    public final void invoke(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        r2.e0_2.b($this$constrainAs.getStart(), $this$constrainAs.getParent().getStart(), 0.0F, 0.0F, 6, null);
        r2.e0_2.b($this$constrainAs.getEnd(), $this$constrainAs.getParent().getEnd(), 0.0F, 0.0F, 6, null);
        r2.w_2.b($this$constrainAs.getTop(), $this$constrainAs.getParent().getTop(), 0.0F, 0.0F, 6, null);
        r2.w_2.b($this$constrainAs.getBottom(), this.headerRef.getTop(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
