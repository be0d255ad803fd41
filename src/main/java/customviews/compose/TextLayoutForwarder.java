/*
 * Wraps a text-layout callback for BatteryText in CardOnMapDeviceCardPhase1. invoke casts its
 * argument to TextLayoutResult, Intrinsics.checkNotNullParameter throws on a null argument, and
 * the result then goes to the wrapped onTextLayout. The card builds one around LayoutCallback and
 * rebuilds it when composer.R(layoutCallback) is true.
 */
package customviews.compose;

final class TextLayoutForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final kotlin.jvm.functions.Function1<androidx.compose.ui.text.TextLayoutResult, kotlin.Unit> onTextLayout;

    TextLayoutForwarder(kotlin.jvm.functions.Function1<? super androidx.compose.ui.text.TextLayoutResult, kotlin.Unit> onTextLayout) {
        super(1);
        this.onTextLayout = (kotlin.jvm.functions.Function1<androidx.compose.ui.text.TextLayoutResult, kotlin.Unit>) onTextLayout;
    }

    public final void forward(androidx.compose.ui.text.TextLayoutResult it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        onTextLayout.invoke(it);
    }

    @Override
    public Object invoke(Object obj) {
        forward((androidx.compose.ui.text.TextLayoutResult) obj);
        return kotlin.Unit.INSTANCE;
    }
}
