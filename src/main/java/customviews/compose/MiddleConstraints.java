/*
 * Constraint block for the round avatar image under the divider reference in
 * ConstraintLayoutContent, built with deviceNameRef as anchorRef and avatarRef as subjectRef.
 * Through r2.e0_2.b the item's start and end are paired with anchorRef's start and end. Through
 * r2.w_2.b its top and bottom are paired with subjectRef's top and bottom, all with zero floats.
 */
package customviews.compose;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MiddleConstraints extends Lambda implements Function1 {
    /**
     * Supplies the start and end edges.
     */
    final ConstrainedLayoutReference anchorRef;
    /**
     * Supplies the top and bottom edges.
     */
    final ConstrainedLayoutReference subjectRef;

    MiddleConstraints(ConstrainedLayoutReference anchorRef, ConstrainedLayoutReference subjectRef) {
        super(1);
        this.anchorRef = anchorRef;
        this.subjectRef = subjectRef;
    }

    public final void invoke(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        r2.e0_2.b($this$constrainAs.getStart(), this.anchorRef.getStart(), 0.0F, 0.0F, 6, null);
        r2.e0_2.b($this$constrainAs.getEnd(), this.anchorRef.getEnd(), 0.0F, 0.0F, 6, null);
        r2.w_2.b($this$constrainAs.getTop(), this.subjectRef.getTop(), 0.0F, 0.0F, 6, null);
        r2.w_2.b($this$constrainAs.getBottom(), this.subjectRef.getBottom(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
