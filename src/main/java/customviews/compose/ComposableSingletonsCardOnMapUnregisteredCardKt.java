package customviews.compose;

import androidx.compose.foundation.layout.RowScope;

/**
 * Keeps the unregistered card's button content as one untracked composable lambda. It is keyed
 * with -727794534, matching UnregisteredCardButtonLambda's trace key. A getter exposes it.
 */
public final class ComposableSingletonsCardOnMapUnregisteredCardKt {
    public static final ComposableSingletonsCardOnMapUnregisteredCardKt INSTANCE = new ComposableSingletonsCardOnMapUnregisteredCardKt();
    /**
     * Wraps the shared instance once at class initialisation and does not track recomposition.
     */
    public static kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> lambda1 = (kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-727794534,
            false, UnregisteredCardButtonLambda.instance);

    public final kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> getLambda1() {
        return lambda1;
    }
}
