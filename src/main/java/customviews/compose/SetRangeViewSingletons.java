/*
 * Holds one composable wrapper around CloseIconLambda, created once at class load with key
 * -2002993495, the same key its trace call uses.
 */
package customviews.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetRangeViewSingletons {

    public static final SetRangeViewSingletons INSTANCE = new SetRangeViewSingletons();

    // Composable content that draws the close icon.
    public static Function2<androidx.compose.runtime.Composer, Integer, Unit> closeIconContent = (Function2<androidx.compose.runtime.Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
        -2002993495,
        false,
        CloseIconLambda.INSTANCE);

    /**
     * Returns whatever the public static field holds, so reassigning that field changes what every
     * caller receives.
     */
    public final Function2<androidx.compose.runtime.Composer, Integer, Unit> getCloseIconContent() {
        return closeIconContent;
    }
}
