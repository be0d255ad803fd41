/*
 * Shared, stateless text-change handler given to OutlinedTextField as onValueChange. It ignores
 * any input, so the field's text only ever comes from the formatter in DropdownBox.
 */
package customviews.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpTextHandler extends Lambda implements Function1 {
    public static final NoOpTextHandler instance = new NoOpTextHandler();

    NoOpTextHandler() {
        super(1);
    }

    public final void handleText(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        handleText((String) obj);
        return Unit.INSTANCE;
    }
}
