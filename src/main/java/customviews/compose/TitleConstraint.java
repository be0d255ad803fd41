/*
 * Constraint block that, run on a ConstrainScope, pairs the item's end with the parent's end
 * through e0_2.b, its top and bottom with the parent's top and bottom through w_2.b, and its start
 * with the vertical anchor given at construction through e0_2.b. It pairs the same sides as
 * ImageConstraint and SubtitleConstraint.
 */
package customviews.compose;

import kotlin.Unit;

import r2.e0_2;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import r2.w_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TitleConstraint extends Lambda implements Function1 {

    final ConstraintLayoutBaseScope.VerticalAnchor anchor;

    TitleConstraint(ConstraintLayoutBaseScope.VerticalAnchor anchor) {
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
        e0_2.b($this$constrainAs.getEnd(), $this$constrainAs.getParent().getEnd(), 0.0F, 0.0F, 6, null);
        w_2.b($this$constrainAs.getTop(), $this$constrainAs.getParent().getTop(), 0.0F, 0.0F, 6, null);
        w_2.b($this$constrainAs.getBottom(), $this$constrainAs.getParent().getBottom(), 0.0F, 0.0F, 6, null);
        // Start is the only side paired with the stored anchor rather than a parent edge, so a
        // different anchor shifts only this side.
        e0_2.b($this$constrainAs.getStart(), anchor, 0.0F, 0.0F, 6, null);
    }
}
