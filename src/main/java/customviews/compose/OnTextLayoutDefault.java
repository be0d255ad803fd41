/*
 * A callback that checks its TextLayoutResult is non-null and does nothing else; IconText uses
 * INSTANCE when onTextLayout is omitted.
 */
package customviews.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OnTextLayoutDefault extends Lambda implements Function1 {
    /**
     * A single shared instance, so repeated defaults compare equal in IconText's changed check.
     */
    public static final OnTextLayoutDefault INSTANCE;
    static {
        INSTANCE = new OnTextLayoutDefault();
    }

    OnTextLayoutDefault() {
        super(1);
    }

    public final void onTextLayout(androidx.compose.ui.text.TextLayoutResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object p1) {
        onTextLayout((androidx.compose.ui.text.TextLayoutResult) p1);
        return Unit.INSTANCE;
    }
}
