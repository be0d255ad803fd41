/*
 * Holds the constraint block that RangeContent applies to the element given onDismiss. Its top is
 * paired with sliderRef's bottom, and its start, end and bottom with the parent's matching edges,
 * each passing 24. RangeContent remembers one instance keyed on sliderRef.
 */
package customviews.compose;

final class SliderConstraints extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final androidx.constraintlayout.compose.ConstrainedLayoutReference $sliderRef;

    SliderConstraints(androidx.constraintlayout.compose.ConstrainedLayoutReference sliderRef) {
        super(1);
        this.$sliderRef = sliderRef;
    }

    public final void constrain(androidx.constraintlayout.compose.ConstrainScope scope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        r2.w_2.b(scope.getTop(), this.$sliderRef.getBottom(), p2.g_2.f(24), 0.0F, 4, null);
        r2.e0_2.b(scope.getStart(), scope.getParent().getStart(), p2.g_2.f(24), 0.0F, 4, null);
        r2.e0_2.b(scope.getEnd(), scope.getParent().getEnd(), p2.g_2.f(24), 0.0F, 4, null);
        r2.w_2.b(scope.getBottom(), scope.getParent().getBottom(), p2.g_2.f(24), 0.0F, 4, null);
        // A vertical bias of 0 favours the top of the space between the element's two vertical
        // anchors instead of centring it.
        scope.setVerticalBias(0.0F);
    }

    @Override
    public Object invoke(Object scope) {
        constrain((androidx.constraintlayout.compose.ConstrainScope) scope);
        return kotlin.Unit.INSTANCE;
    }
}
