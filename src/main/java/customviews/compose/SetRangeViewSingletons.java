package customviews.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds one shared close-icon content that is built once when the class loads and reused by every
 * caller.
 */
public final class SetRangeViewSingletons {

    public static final SetRangeViewSingletons INSTANCE = new SetRangeViewSingletons();

    // Composable content that draws the close icon.
    public static Function2<r0.k_2, Integer, Unit> closeIconContent = (Function2<r0.k_2, Integer, Unit>) (Function2) y0.c_2.c(
        -2002993495,
        false,
        CloseIconLambda.INSTANCE);

    public final Function2<r0.k_2, Integer, Unit> getCloseIconContent() {
        return closeIconContent;
    }
}
