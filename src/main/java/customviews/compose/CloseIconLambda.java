/*
 * Composable body that draws the filled Close icon with the content description "Close";
 * SetRangeViewSingletons wraps its shared INSTANCE once under the key -2002993495. invoke unboxes
 * the Composer and the change flags and forwards them to render, which either skips its group or
 * emits the icon between optional trace start and end calls.
 */
package customviews.compose;

import androidx.compose.material3.k0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.CloseKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class CloseIconLambda extends Lambda implements Function2 {

    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    CloseIconLambda() {
        super(2);
    }

    public final void render(Composer composer, int changed) {
        // When the change bits pass this test and the composer reports it may skip, nothing is
        // emitted and the group is skipped as a whole.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2002993495, changed, -1,
                    "com.mirodor.customviews.compose.ComposableSingletons$SetRangeViewKt.lambda-1.<anonymous> (SetRangeView.kt:107)");
            }

            k0_2.b(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Close", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The boxed Number is unboxed here, so a null change value would throw before render runs.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
