/*
 * Holds the constraint block that RangeContent applies to the slider. The slider's top is paired
 * with startLabelRef's bottom, passing 0, and its start and end are paired with the parent's start
 * and end, passing 24 each. RangeContent remembers it keyed on startLabelRef, so it is rebuilt
 * only when that reference changes.
 */
package customviews.compose;

final class SideLabelConstraints extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final androidx.constraintlayout.compose.ConstrainedLayoutReference $startLabelRef;

    SideLabelConstraints(androidx.constraintlayout.compose.ConstrainedLayoutReference startLabelRef) {
        super(1);
        this.$startLabelRef = startLabelRef;
    }

    public final void constrain(androidx.constraintlayout.compose.ConstrainScope scope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        r2.w_2.b(scope.getTop(), this.$startLabelRef.getBottom(), p2.g_2.f(0), 0.0F, 4, null);
        r2.e0_2.b(scope.getStart(), scope.getParent().getStart(), p2.g_2.f(24), 0.0F, 4, null);
        r2.e0_2.b(scope.getEnd(), scope.getParent().getEnd(), p2.g_2.f(24), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object scope) {
        constrain((androidx.constraintlayout.compose.ConstrainScope) scope);
        return kotlin.Unit.INSTANCE;
    }
}
