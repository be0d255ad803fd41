/*
 * Attaches the shared Measurer to the layout's semantics as its design info provider, so tooling
 * can query the constraint layout. SetRange adds this block to the layout modifier, built around
 * the same Measurer that measures and places the children.
 */
package customviews.compose;

public final class RangeSemantics extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final androidx.constraintlayout.compose.Measurer densityState;

    @Override
    public Object invoke(Object semanticsReceiver) {
        this.applySemantics((androidx.compose.ui.semantics.SemanticsPropertyReceiver) semanticsReceiver);
        return kotlin.Unit.INSTANCE;
    }

    public final void applySemantics(androidx.compose.ui.semantics.SemanticsPropertyReceiver semanticsReceiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(semanticsReceiver, "$this$semantics");
        androidx.constraintlayout.compose.ToolingUtilsKt.setDesignInfoProvider(semanticsReceiver, this.densityState);
    }

    public RangeSemantics(androidx.constraintlayout.compose.Measurer densityState) {
        super(1);
        this.densityState = densityState;
    }
}
