package customviews.compose;

/**
 * Constraints for the title. It captures nothing, so a single instance is shared. The offsets are
 * 40 and 24, with a bias of 0.
 */
final class TopLabelConstraints extends wy.q_2 implements vy.l_2 {
    public static final TopLabelConstraints INSTANCE = new TopLabelConstraints();

    TopLabelConstraints() {
        super(1);
    }

    public final void constrain(r2.e_2 scope) {
        wy.p_2.j(scope, "$this$constrainAs");
        r2.w_2.b(scope.f(), scope.d().e(), p2.g_2.f(40), 0.0F, 4, null);
        r2.e0_2.b(scope.e(), scope.d().d(), p2.g_2.f(24), 0.0F, 4, null);
        r2.e0_2.b(scope.c(), scope.d().c(), p2.g_2.f(24), 0.0F, 4, null);
        scope.j(0.0F);
    }

    @Override
    public Object invoke(Object scope) {
        constrain((r2.e_2) scope);
        return jy.c0_2.a;
    }
}
