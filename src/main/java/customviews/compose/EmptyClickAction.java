/*
 * Provides a zero-argument function that does nothing and returns Unit, passed by BlurLayer as its
 * box's click action.
 */
package customviews.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** No-op click handler for the blur layer. */
final class EmptyClickAction extends Lambda implements Function0 {
    /**
     * A single shared instance, since the lambda holds no state.
     */
    public static final EmptyClickAction INSTANCE = new EmptyClickAction();

    EmptyClickAction() {
        super(0);
    }

    public final void onClick() {
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
