/*
 * Holds the constraint block that RangeContent applies to the start label. It pairs the label's
 * top with descriptionRef's bottom, passing the value 8, and the label's start with sliderRef's
 * start, passing 38. It differs from the end-label block only in using start edges instead of end
 * edges.
 */
package customviews.compose;

final class MinLabelConstraints extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final androidx.constraintlayout.compose.ConstrainedLayoutReference $descriptionRef;
    final androidx.constraintlayout.compose.ConstrainedLayoutReference $sliderRef;

    MinLabelConstraints(androidx.constraintlayout.compose.ConstrainedLayoutReference descriptionRef, androidx.constraintlayout.compose.ConstrainedLayoutReference sliderRef) {
        super(1);
        this.$descriptionRef = descriptionRef;
        this.$sliderRef = sliderRef;
    }

    public final void constrain(androidx.constraintlayout.compose.ConstrainScope scope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        r2.w_2.b(scope.getTop(), this.$descriptionRef.getBottom(), p2.g_2.f(8), 0.0F, 4, null);
        r2.e0_2.b(scope.getStart(), this.$sliderRef.getStart(), p2.g_2.f(38), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object scope) {
        // The argument is cast to ConstrainScope, so passing any other type fails with
        // ClassCastException.
        constrain((androidx.constraintlayout.compose.ConstrainScope) scope);
        return kotlin.Unit.INSTANCE;
    }
}
