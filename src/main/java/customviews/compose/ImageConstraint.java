package customviews.compose;

import jy.c0_2;

import r2.e0_2;
import r2.e_2;
import r2.i_2;
import r2.w_2;

import vy.l_2;

import wy.p_2;
import wy.q_2;

/**
 * Constraint for the main avatar. It links c, f and a to the parent's matching anchors, and links
 * e to the guideline passed in.
 */
final class ImageConstraint extends q_2 implements l_2 {

    final i_2.c_2 anchor;

    ImageConstraint(i_2.c_2 anchor) {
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
        e0_2.b($this$constrainAs.c(), $this$constrainAs.d().c(), 0.0F, 0.0F, 6, null);
        w_2.b($this$constrainAs.f(), $this$constrainAs.d().e(), 0.0F, 0.0F, 6, null);
        w_2.b($this$constrainAs.a(), $this$constrainAs.d().b(), 0.0F, 0.0F, 6, null);
        // Only this link uses anchor, so a new guideline moves the avatar along e alone.
        e0_2.b($this$constrainAs.e(), anchor, 0.0F, 0.0F, 6, null);
    }
}
