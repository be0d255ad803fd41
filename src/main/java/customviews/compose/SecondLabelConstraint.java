package customviews.compose;

import jy.c0_2;

import r2.e0_2;
import r2.e_2;
import r2.f_2;
import r2.w_2;

import vy.l_2;

import wy.p_2;
import wy.q_2;

/**
 * Constraint for the badge painter. It has the same two links as FirstLabelConstraint, so the
 * painter stays on top of the badge box.
 */
final class SecondLabelConstraint extends q_2 implements l_2 {

    final f_2 anchor;

    SecondLabelConstraint(f_2 anchor) {
        super(1);
        this.anchor = anchor;
    }

    @Override
    public Object invoke(Object obj) {
        invoke2((e_2) obj);
        return c0_2.a;
    }

    public final void invoke2(e_2 $this$constrainAs) {
        p_2.j($this$constrainAs, "$this$constrainAs");
        w_2.b($this$constrainAs.f(), $this$constrainAs.d().e(), 0.0F, 0.0F, 6, null);
        // Keep this matching FirstLabelConstraint, or the painter and its box drift apart.
        e0_2.b($this$constrainAs.c(), anchor.c(), 0.0F, 0.0F, 6, null);
    }
}
