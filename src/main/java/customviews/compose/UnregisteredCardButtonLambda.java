/*
 * Supplies the button content for the unregistered card as one shared Function3. It reads
 * StringIds.unregisteredCardButtonLabel through the composer and passes the string to u1_2.b. It
 * skips the work when the flags and the composer allow.
 */
package customviews.compose;

import androidx.compose.material3.u1_2;

import androidx.compose.foundation.layout.RowScope;

import app.logging.StringIds;

final class UnregisteredCardButtonLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Created once and reused. ComposableSingletonsCardOnMapUnregisteredCardKt.lambda1 wraps this
     * instance.
     */
    public static final UnregisteredCardButtonLambda instance;

    static  {
        UnregisteredCardButtonLambda unregisteredCardButtonLambda = new UnregisteredCardButtonLambda();
        instance = unregisteredCardButtonLambda;
    }

    UnregisteredCardButtonLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Converts the untyped arguments, unboxes the flags and returns Unit after drawing.
        content((RowScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void content(RowScope $this$Button, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Flags of exactly 16 under mask 81, with a skipping composer, return before the string is
        // read. Any other value, such as 17, runs the body.
        if ((changed & 81) == 16) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            // Traced under -727794534, the same key the wrapper registers this block with.
            androidx.compose.runtime.ComposerKt.traceEventStart(-727794534, changed, -1, "com.mirodor.customviews.compose.ComposableSingletons$CardOnMapUnregisteredCardKt.lambda-1.<anonymous> (CardOnMapUnregisteredCard.kt:56)");
        }
        u1_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds.unregisteredCardButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
