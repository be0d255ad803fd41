/*
 * Supplies the constraint block that pins all four edges of a composable to the captured reference
 * with zero margins, making the pulse circle share the SOS button's box. A new instance is needed
 * for each distinct reference.
 */
package customviews.compose;

final class ConstrainToReference extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	final androidx.constraintlayout.compose.ConstrainedLayoutReference ref;

	ConstrainToReference(androidx.constraintlayout.compose.ConstrainedLayoutReference constrainedRef) {
		super(1);
		this.ref = constrainedRef;
	}

	public final void constrain(androidx.constraintlayout.compose.ConstrainScope constrainScope) {
		r2.w_2.b(constrainScope.getTop(), this.ref.getTop(), 0.0F, 0.0F, 6, null);
		r2.w_2.b(constrainScope.getBottom(), this.ref.getBottom(), 0.0F, 0.0F, 6, null);
		r2.e0_2.b(constrainScope.getStart(), this.ref.getStart(), 0.0F, 0.0F, 6, null);
		r2.e0_2.b(constrainScope.getEnd(), this.ref.getEnd(), 0.0F, 0.0F, 6, null);
	}

	@Override
	public Object invoke(Object o) {
		constrain((androidx.constraintlayout.compose.ConstrainScope) o);
		return kotlin.Unit.INSTANCE;
	}
}
