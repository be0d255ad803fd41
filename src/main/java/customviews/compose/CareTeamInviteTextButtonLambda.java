/*
 * Supplies the content block for a text-button row as one shared, stateless Function3. When
 * invoked, it looks up StringIds.careTeamInviteTextButtonLabel through the composer and passes the
 * string to u1_2.b. It returns early when the change flags and the composer allow the body to be
 * skipped.
 */
package customviews.compose;

import androidx.compose.material3.u1_2;

import androidx.compose.foundation.layout.RowScope;

import app.logging.StringIds;

final class CareTeamInviteTextButtonLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * There is a single instance, built in the static initializer.
     * ComposableSingletonsCardOnMapCareTeamInviteCardKt.lambda1 wraps it.
     */
    public static final CareTeamInviteTextButtonLambda instance;

    static  {
        CareTeamInviteTextButtonLambda careTeamInviteTextButtonLambda = new CareTeamInviteTextButtonLambda();
        instance = careTeamInviteTextButtonLambda;
    }

    CareTeamInviteTextButtonLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the untyped arguments and unboxes the Number flag to an int; the result is always
        // Unit.
        content((RowScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void content(RowScope $this$TextButton, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Masking with 81 tests bits 0, 4 and 6. For example, flags of 16 with a skipping composer
        // skip the body, while flags of 17 (bit 0 set) force it to run.
        if ((changed & 81) == 16) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            // The key 471973192 matches the key that lambda1 is registered under.
            androidx.compose.runtime.ComposerKt.traceEventStart(471973192, changed, -1, "com.mirodor.customviews.compose.ComposableSingletons$CardOnMapCareTeamInviteCardKt.lambda-1.<anonymous> (CardOnMapCareTeamInviteCard.kt:121)");
        }
        u1_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds.careTeamInviteTextButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
