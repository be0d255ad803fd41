package customviews.compose;

/**
 * Constraints for the description. It captures titleRef, so RangeContent rebuilds it whenever that
 * ref changes.
 */
final class ValueLabelConstraints extends wy.q_2 implements vy.l_2 {
    final r2.f_2 $titleRef;

    ValueLabelConstraints(r2.f_2 titleRef) {
        super(1);
        this.$titleRef = titleRef;
    }

    /**
     * Placed 40 from titleRef and 24 in from both sides, with a 0.6 dimension setting.
     */
    public final void constrain(r2.e_2 scope) {
        wy.p_2.j(scope, "$this$constrainAs");
        r2.w_2.b(scope.f(), this.$titleRef.b(), p2.g_2.f(40), 0.0F, 4, null);
        r2.e0_2.b(scope.e(), scope.d().d(), p2.g_2.f(24), 0.0F, 4, null);
        r2.e0_2.b(scope.c(), scope.d().c(), p2.g_2.f(24), 0.0F, 4, null);
        scope.i(r2.t_2.a.b(0.6F));
    }

    @Override
    public Object invoke(Object scope) {
        constrain((r2.e_2) scope);
        return jy.c0_2.a;
    }
}
