package customviews.compose;

import jy.c0_2;

import r2.e0_2;
import r2.e_2;
import r2.w_2;

import vy.l_2;

import wy.p_2;
import wy.q_2;

/**
 * Constraint for the headshot. It has no captured state, so one shared INSTANCE serves every
 * composition.
 */
final class CenterConstraint extends q_2 implements l_2 {
    public static final CenterConstraint INSTANCE = new CenterConstraint();

    CenterConstraint() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke2((e_2) obj);
        return c0_2.a;
    }

    public final void invoke2(e_2 $this$constrainAs) {
        p_2.j($this$constrainAs, "$this$constrainAs");
        // e is linked to parent d(), not to a guideline. That keeps the headshot independent of
        // topGuideline.
        e0_2.b($this$constrainAs.e(), $this$constrainAs.d().d(), 0.0F, 0.0F, 6, null);
        w_2.b($this$constrainAs.f(), $this$constrainAs.d().e(), 0.0F, 0.0F, 6, null);
        w_2.b($this$constrainAs.a(), $this$constrainAs.d().b(), 0.0F, 0.0F, 6, null);
    }
}
