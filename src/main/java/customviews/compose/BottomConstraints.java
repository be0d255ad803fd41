/*
 * Constraint block for the description text under buttonsRef in ConstraintLayoutContent, built
 * with ctmInviterNameRef as anchorRef and deviceNameRef as subjectRef. Its invoke pairs the item's
 * start and end with the parent's through r2.e0_2.b. Through r2.w_2.b it pairs the item's bottom
 * with anchorRef's top and its top with subjectRef's bottom, with zero for every float argument.
 */
package customviews.compose;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BottomConstraints extends Lambda implements Function1 {
    /**
     * Its top edge is paired with the item's bottom edge.
     */
    final ConstrainedLayoutReference anchorRef;
    /**
     * Its bottom edge is paired with the item's top edge.
     */
    final ConstrainedLayoutReference subjectRef;

    BottomConstraints(ConstrainedLayoutReference anchorRef, ConstrainedLayoutReference subjectRef) {
        super(1);
        this.anchorRef = anchorRef;
        this.subjectRef = subjectRef;
    }

    public final void invoke(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        r2.e0_2.b($this$constrainAs.getStart(), $this$constrainAs.getParent().getStart(), 0.0F, 0.0F, 6, null);
        r2.e0_2.b($this$constrainAs.getEnd(), $this$constrainAs.getParent().getEnd(), 0.0F, 0.0F, 6, null);
        r2.w_2.b($this$constrainAs.getBottom(), this.anchorRef.getTop(), 0.0F, 0.0F, 6, null);
        r2.w_2.b($this$constrainAs.getTop(), this.subjectRef.getBottom(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
