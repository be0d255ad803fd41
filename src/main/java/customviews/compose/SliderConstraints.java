package customviews.compose;

/**
 * Despite its name, it positions the close button: 24 from sliderRef, 24 from the parent on three
 * sides, and a bias of 0.
 */
final class SliderConstraints extends wy.q_2 implements vy.l_2 {
    final r2.f_2 $sliderRef;

    SliderConstraints(r2.f_2 sliderRef) {
        super(1);
        this.$sliderRef = sliderRef;
    }

    public final void constrain(r2.e_2 scope) {
        wy.p_2.j(scope, "$this$constrainAs");
        r2.w_2.b(scope.f(), this.$sliderRef.b(), p2.g_2.f(24), 0.0F, 4, null);
        r2.e0_2.b(scope.e(), scope.d().d(), p2.g_2.f(24), 0.0F, 4, null);
        r2.e0_2.b(scope.c(), scope.d().c(), p2.g_2.f(24), 0.0F, 4, null);
        r2.w_2.b(scope.a(), scope.d().b(), p2.g_2.f(24), 0.0F, 4, null);
        scope.k(0.0F);
    }

    @Override
    public Object invoke(Object scope) {
        constrain((r2.e_2) scope);
        return jy.c0_2.a;
    }
}
