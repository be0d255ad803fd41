package customviews.compose;

/**
 * Passes each text layout result unchanged to the wrapped callback. The card rebuilds it whenever
 * layoutCallback changes.
 */
final class TextLayoutForwarder extends wy.q_2 implements vy.l_2 {
    final vy.l_2<d2.d0_2, jy.c0_2> onTextLayout;

    TextLayoutForwarder(vy.l_2<? super d2.d0_2, jy.c0_2> onTextLayout) {
        super(1);
        this.onTextLayout = (vy.l_2<d2.d0_2, jy.c0_2>) onTextLayout;
    }

    public final void forward(d2.d0_2 it) {
        wy.p_2.j(it, "it");
        onTextLayout.invoke(it);
    }

    @Override
    public Object invoke(Object obj) {
        forward((d2.d0_2) obj);
        return jy.c0_2.a;
    }
}
