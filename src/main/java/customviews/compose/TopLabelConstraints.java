/*
 * Holds the title's constraint block. The title's top is paired with the parent's top, passing 40,
 * and its start and end with the parent's edges, passing 24. A horizontal bias of 0 favours the
 * start side. It captures nothing, so RangeContent uses INSTANCE directly instead of remembering
 * one.
 */
package customviews.compose;

final class TopLabelConstraints extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TopLabelConstraints INSTANCE = new TopLabelConstraints();

    TopLabelConstraints() {
        super(1);
    }

    public final void constrain(androidx.constraintlayout.compose.ConstrainScope scope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        r2.w_2.b(scope.getTop(), scope.getParent().getTop(), p2.g_2.f(40), 0.0F, 4, null);
        r2.e0_2.b(scope.getStart(), scope.getParent().getStart(), p2.g_2.f(24), 0.0F, 4, null);
        r2.e0_2.b(scope.getEnd(), scope.getParent().getEnd(), p2.g_2.f(24), 0.0F, 4, null);
        scope.setHorizontalBias(0.0F);
    }

    @Override
    public Object invoke(Object scope) {
        constrain((androidx.constraintlayout.compose.ConstrainScope) scope);
        return kotlin.Unit.INSTANCE;
    }
}
