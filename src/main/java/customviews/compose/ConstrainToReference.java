package customviews.compose;

/**
 * Links four anchors to four anchors of ref with zero margin, so the constrained item lines up
 * with the referenced one.
 */
final class ConstrainToReference extends wy.q_2 implements vy.l_2 {
	final r2.f_2 ref;

	ConstrainToReference(r2.f_2 constrainedRef) {
		super(1);
		this.ref = constrainedRef;
	}

	public final void constrain(r2.e_2 constrainScope) {
		r2.w_2.b(constrainScope.f(), this.ref.e(), 0.0F, 0.0F, 6, null);
		r2.w_2.b(constrainScope.a(), this.ref.b(), 0.0F, 0.0F, 6, null);
		r2.e0_2.b(constrainScope.e(), this.ref.d(), 0.0F, 0.0F, 6, null);
		r2.e0_2.b(constrainScope.c(), this.ref.c(), 0.0F, 0.0F, 6, null);
	}

	@Override
	public Object invoke(Object o) {
		constrain((r2.e_2) o);
		return jy.c0_2.a;
	}
}
