/*
 * Supplies the constraint block for the LIVE badge. The badge's end is linked to the parent's end,
 * and its top and bottom to the parent's top and bottom, each with a margin of p2.g_2.f(2).
 * Because the badge is tied at both top and bottom, it sits between those margins.
 */
package customviews.compose;

final class ConstrainLiveBadge extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public static final ConstrainLiveBadge INSTANCE = new ConstrainLiveBadge();

	ConstrainLiveBadge() {
		super(1);
	}

	public final void constrain(androidx.constraintlayout.compose.ConstrainScope constrainAs) {
		androidx.constraintlayout.compose.VerticalAnchorable startLink = constrainAs.getEnd();
		androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor constraintAnchor = constrainAs.getParent().getEnd();
		float length = 2;
		r2.e0_2.b(startLink, constraintAnchor, p2.g_2.f(length), 0.0F, 4, null);
		r2.w_2.b(constrainAs.getBottom(), constrainAs.getParent().getBottom(), p2.g_2.f(length), 0.0F, 4, null);
		r2.w_2.b(constrainAs.getTop(), constrainAs.getParent().getTop(), p2.g_2.f(length), 0.0F, 4, null);
	}

	@Override
	public Object invoke(Object o) {
		constrain((androidx.constraintlayout.compose.ConstrainScope) o);
		return kotlin.Unit.INSTANCE;
	}
}
