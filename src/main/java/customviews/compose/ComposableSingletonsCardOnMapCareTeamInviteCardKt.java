/*
 * Keeps the two content blocks of the care-team invite card as wrapped singletons. Each static
 * field wraps one shared lambda instance under the same key that the lambda uses for tracing. The
 * getters return the current field values.
 */
package customviews.compose;

import androidx.compose.foundation.layout.RowScope;

public final class ComposableSingletonsCardOnMapCareTeamInviteCardKt {
    public static final ComposableSingletonsCardOnMapCareTeamInviteCardKt INSTANCE = new ComposableSingletonsCardOnMapCareTeamInviteCardKt();
    /**
     * Wraps the text-button content under key 471973192. The false argument means the wrapper is
     * not tracked for recomposition. The field is not final, so it can be reassigned.
     */
    public static kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> lambda1 = (kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(471973192,
            false, CareTeamInviteTextButtonLambda.instance);
    /**
     * Wraps the filled-button content under key 400359221, matching that lambda's trace key, and
     * is likewise not tracked.
     */
    public static kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> lambda2 = (kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(400359221,
            false, CareTeamInviteButtonLambda.instance);

    /**
     * Returns whatever lambda1 holds at the moment of the call.
     */
    public final kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> getLambda1() {
        return lambda1;
    }

    public final kotlin.jvm.functions.Function3<RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> getLambda2() {
        return lambda2;
    }
}
