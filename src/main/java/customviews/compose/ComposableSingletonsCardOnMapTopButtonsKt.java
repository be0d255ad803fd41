/*
 * Keeps the card body used by the top-buttons card as one untracked composable lambda. It is keyed
 * with 1499719862, the same key TopButtonsCardLambda traces under.
 */
package customviews.compose;

public final class ComposableSingletonsCardOnMapTopButtonsKt {
    public static final ComposableSingletonsCardOnMapTopButtonsKt INSTANCE = new ComposableSingletonsCardOnMapTopButtonsKt();
    /**
     * A ColumnScope Function3 wrapping TopButtonsCardLambda.instance. The field is non-final and
     * static.
     */
    public static kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> lambda1 = (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1499719862,
            false, TopButtonsCardLambda.instance);

    public final kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> getLambda1() {
        return lambda1;
    }
}
