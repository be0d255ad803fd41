/*
 * Draws the filled more-vertical icon as a Function2 content block with no receiver. It passes the
 * vector, the description "Card More Options" and the tint h1_2.b.d() to k0_2.b. The body is
 * skipped when the flags and the composer allow it.
 */
package customviews.compose;

import i1.h1_2;

final class MoreOptionsIconLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * A single instance, created eagerly. ComposableSingletonsCardOnMapDeviceCardPhase1Kt.lambda1
     * wraps it.
     */
    public static final MoreOptionsIconLambda instance;

    static  {
        MoreOptionsIconLambda moreOptionsIconLambda = new MoreOptionsIconLambda();
        instance = moreOptionsIconLambda;
    }

    MoreOptionsIconLambda() {
        super(2);
    }

    public final void content(androidx.compose.runtime.Composer composer, int changed) {
        // With no receiver, the test masks bits 0, 1 and 3 (value 11). Only exactly 2, meaning bit
        // 1 set and bits 0 and 3 clear, lets a skipping composer skip.
        if ((changed & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1931031833, changed, -1, "com.mirodor.customviews.compose.ComposableSingletons$CardOnMapDeviceCardPhase1Kt.lambda-1.<anonymous> (CardOnMapDeviceCardPhase1.kt:236)");
        }
        // In the last argument, 4 marks the null third argument as defaulted. The description
        // string is fixed, not read from resources.
        androidx.compose.material3.k0_2.b(androidx.compose.material.icons.filled.MoreVertKt.getMoreVert(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Card More Options", null, h1_2.b.d(), composer, 3120, 4);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
