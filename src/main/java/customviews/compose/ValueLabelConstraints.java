/*
 * Holds the description's constraint block. The description's top is paired with titleRef's
 * bottom, passing 40, its start and end with the parent's edges, passing 24, and its width is set
 * to 60 percent through Dimension.percent. RangeContent remembers one instance keyed on titleRef
 * and rebuilds it when that reference changes.
 */
package customviews.compose;

final class ValueLabelConstraints extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final androidx.constraintlayout.compose.ConstrainedLayoutReference $titleRef;

    ValueLabelConstraints(androidx.constraintlayout.compose.ConstrainedLayoutReference titleRef) {
        super(1);
        this.$titleRef = titleRef;
    }

    public final void constrain(androidx.constraintlayout.compose.ConstrainScope scope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        r2.w_2.b(scope.getTop(), this.$titleRef.getBottom(), p2.g_2.f(40), 0.0F, 4, null);
        r2.e0_2.b(scope.getStart(), scope.getParent().getStart(), p2.g_2.f(24), 0.0F, 4, null);
        r2.e0_2.b(scope.getEnd(), scope.getParent().getEnd(), p2.g_2.f(24), 0.0F, 4, null);
        scope.setWidth(androidx.constraintlayout.compose.Dimension.Companion.percent(0.6F));
    }

    @Override
    public Object invoke(Object scope) {
        constrain((androidx.constraintlayout.compose.ConstrainScope) scope);
        return kotlin.Unit.INSTANCE;
    }
}
