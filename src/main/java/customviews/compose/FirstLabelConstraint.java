/*
 * Constraint block holding another laid-out item's reference: run on a ConstrainScope, it pairs
 * the item's top with the parent's top through w_2.b and its end with the held reference's end
 * through e0_2.b, leaving start and bottom unpaired.
 */
package customviews.compose;

import kotlin.Unit;

import r2.e0_2;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import r2.w_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FirstLabelConstraint extends Lambda implements Function1 {

    /**
     * Fixed at construction, so a different reference needs a new block.
     */
    final ConstrainedLayoutReference anchor;

    FirstLabelConstraint(ConstrainedLayoutReference anchor) {
        super(1);
        this.anchor = anchor;
    }

    @Override
    public Object invoke(Object obj) {
        invoke2((ConstrainScope) obj);
        return Unit.INSTANCE;
    }

    public final void invoke2(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        w_2.b($this$constrainAs.getTop(), $this$constrainAs.getParent().getTop(), 0.0F, 0.0F, 6, null);
        e0_2.b($this$constrainAs.getEnd(), anchor.getEnd(), 0.0F, 0.0F, 6, null);
    }
}
