package customviews.compose;

/**
 * Links endLink and two more parent anchors with a 2 dp margin each, mirroring ConstrainLiveBadge.
 */
final class ConstrainSosBadge extends wy.q_2 implements vy.l_2 {
	public static final ConstrainSosBadge INSTANCE = new ConstrainSosBadge();

	ConstrainSosBadge() {
		super(1);
	}

	public final void constrain(r2.e_2 constrainAs) {
		r2.e0_2 endLink = constrainAs.e();
		r2.i_2.c_2 constraintAnchor = constrainAs.d().d();
		float length = 2;
		r2.e0_2.b(endLink, constraintAnchor, p2.g_2.f(length), 0.0F, 4, null);
		r2.w_2.b(constrainAs.a(), constrainAs.d().b(), p2.g_2.f(length), 0.0F, 4, null);
		r2.w_2.b(constrainAs.f(), constrainAs.d().e(), p2.g_2.f(length), 0.0F, 4, null);
	}

	@Override
	public Object invoke(Object o) {
		constrain((r2.e_2) o);
		return jy.c0_2.a;
	}
}
