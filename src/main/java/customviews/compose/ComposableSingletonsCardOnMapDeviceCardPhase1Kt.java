/*
 * Holds the more-options icon content as one untracked composable lambda, keyed with 1931031833
 * like MoreOptionsIconLambda's trace call. A getter returns the current field value.
 */
package customviews.compose;

public final class ComposableSingletonsCardOnMapDeviceCardPhase1Kt {
    public static final ComposableSingletonsCardOnMapDeviceCardPhase1Kt INSTANCE = new ComposableSingletonsCardOnMapDeviceCardPhase1Kt();
    /**
     * A Function2 because the icon block has no row or column receiver, only a composer and flags.
     */
    public static kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> lambda1 = (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1931031833,
            false, MoreOptionsIconLambda.instance);

    public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> getLambda1() {
        return lambda1;
    }
}
