package customviews.compose;

/**
 * Constraints for the slider: zero offset from startLabelRef and 24 in from both sides. It is
 * rebuilt when startLabelRef changes.
 */
final class SideLabelConstraints extends wy.q_2 implements vy.l_2 {
    final r2.f_2 $startLabelRef;

    SideLabelConstraints(r2.f_2 startLabelRef) {
        super(1);
        this.$startLabelRef = startLabelRef;
    }

    public final void constrain(r2.e_2 scope) {
        wy.p_2.j(scope, "$this$constrainAs");
        r2.w_2.b(scope.f(), this.$startLabelRef.b(), p2.g_2.f(0), 0.0F, 4, null);
        r2.e0_2.b(scope.e(), scope.d().d(), p2.g_2.f(24), 0.0F, 4, null);
        r2.e0_2.b(scope.c(), scope.d().c(), p2.g_2.f(24), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object scope) {
        constrain((r2.e_2) scope);
        return jy.c0_2.a;
    }
}
