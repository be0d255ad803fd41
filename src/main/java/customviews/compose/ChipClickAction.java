/*
 * Zero-argument callback that passes its stored label to a one-argument clicked function; Chip
 * remembers one per clicked and label pair for its icon button.
 */
package customviews.compose;

final class ChipClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function1<String, kotlin.Unit> clicked;
    final String label;

    ChipClickAction(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> clicked, String label) {
        super(0);
        // The cast only narrows the declared wildcard type; the same function object is stored.
        this.clicked = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) clicked;
        this.label = label;
    }

    public final void performClick() {
        clicked.invoke(label);
    }

    @Override
    public Object invoke() {
        performClick();
        return kotlin.Unit.INSTANCE;
    }
}
