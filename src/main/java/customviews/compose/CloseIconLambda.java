package customviews.compose;

import androidx.compose.material3.k0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import m0.a_2;

import n0.g_2;

import r0.k_2;
import r0.m_2;

/**
 * Stateless, so the single INSTANCE serves every use of the close-icon content.
 */
final class CloseIconLambda extends Lambda implements Function2 {

    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    CloseIconLambda() {
        super(2);
    }

    public final void render(k_2 composer, int changed) {
        // Draws only when this test fails: the low bits of changed masked with 0xb must equal 2
        // and composer.j() must return true for the draw to be skipped.
        if ((changed & 0xb) == 2 && composer.j()) {
            composer.J();
        } else {
            if (m_2.K()) {
                m_2.V(-2002993495, changed, -1,
                    "com.mirodor.customviews.compose.ComposableSingletons$SetRangeViewKt.lambda-1.<anonymous> (SetRangeView.kt:107)");
            }

            // The icon gets "Close" as its description.
            k0_2.b(g_2.a(a_2.a.a()), "Close", null, 0L, composer, 48, 12);
            if (m_2.K()) {
                m_2.U();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((k_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
