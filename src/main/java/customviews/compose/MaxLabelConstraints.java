package customviews.compose;

/**
 * Constraints for the end label: 8 from descriptionRef and 38 from the other side of sliderRef,
 * mirroring MinLabelConstraints.
 */
final class MaxLabelConstraints extends wy.q_2 implements vy.l_2 {
    final r2.f_2 $descriptionRef;
    final r2.f_2 $sliderRef;

    MaxLabelConstraints(r2.f_2 descriptionRef, r2.f_2 sliderRef) {
        super(1);
        this.$descriptionRef = descriptionRef;
        this.$sliderRef = sliderRef;
    }

    public final void constrain(r2.e_2 scope) {
        wy.p_2.j(scope, "$this$constrainAs");
        r2.w_2.b(scope.f(), this.$descriptionRef.b(), p2.g_2.f(8), 0.0F, 4, null);
        r2.e0_2.b(scope.c(), this.$sliderRef.c(), p2.g_2.f(38), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object scope) {
        constrain((r2.e_2) scope);
        return jy.c0_2.a;
    }
}
