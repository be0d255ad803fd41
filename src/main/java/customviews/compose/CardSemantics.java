/*
 * Semantics block attached to the card's constraint layout modifier. It registers the shared
 * Measurer as the design info provider through the constraint layout tooling helper, so tooling
 * can read layout details from that same Measurer.
 */
package customviews.compose;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ToolingUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardSemantics extends Lambda implements Function1 {
    /**
     * The same Measurer instance that CardMeasurePolicy and PlaceChildrenBlock use.
     */
    final Measurer densityState;

    public CardSemantics(Measurer densityState) {
        super(1);
        this.densityState = densityState;
    }

    public final void invoke(SemanticsPropertyReceiver $this$semantics) {
        Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
        ToolingUtilsKt.setDesignInfoProvider($this$semantics, this.densityState);
    }

    @Override
    public Object invoke(Object o) {
        invoke((SemanticsPropertyReceiver) o);
        return Unit.INSTANCE;
    }
}
