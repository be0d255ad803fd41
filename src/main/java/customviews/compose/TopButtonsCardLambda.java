/*
 * Supplies an empty body for a ColumnScope card. After the usual skip test, it only opens and
 * closes a trace section, so invoking it adds no UI elements.
 */
package customviews.compose;

final class TopButtonsCardLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * The lone instance, created in the static initializer.
     * ComposableSingletonsCardOnMapTopButtonsKt.lambda1 wraps it.
     */
    public static final TopButtonsCardLambda instance;

    static  {
        TopButtonsCardLambda topButtonsCardLambda = new TopButtonsCardLambda();
        instance = topButtonsCardLambda;
    }

    TopButtonsCardLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the receiver to ColumnScope rather than RowScope and unboxes the flags; the result
        // is Unit.
        content((androidx.compose.foundation.layout.ColumnScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void content(androidx.compose.foundation.layout.ColumnScope $this$Card, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
        // The same 81 mask as the row lambdas: only a result of 16 with a skipping composer
        // returns early.
        if ((changed & 81) == 16) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1499719862, changed, -1, "com.mirodor.customviews.compose.ComposableSingletons$CardOnMapTopButtonsKt.lambda-1.<anonymous> (CardOnMapTopButtons.kt:108)");
        }
        // The trace section started above is closed immediately. Nothing is composed between the
        // two calls.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
