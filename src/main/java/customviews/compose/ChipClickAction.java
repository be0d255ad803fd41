package customviews.compose;

/**
 * Calls clicked with the label captured at construction. Chip builds a new one when either value
 * changes.
 */
final class ChipClickAction extends wy.q_2 implements vy.a_2 {
    final vy.l_2<String, jy.c0_2> clicked;
    final String label;

    ChipClickAction(vy.l_2<? super String, jy.c0_2> clicked, String label) {
        super(0);
        // Only ever invoked with a String label, which any consumer of a supertype of String
        // accepts.
        this.clicked = (vy.l_2<String, jy.c0_2>) clicked;
        this.label = label;
    }

    public final void performClick() {
        clicked.invoke(label);
    }

    @Override
    public Object invoke() {
        performClick();
        return jy.c0_2.a;
    }
}
