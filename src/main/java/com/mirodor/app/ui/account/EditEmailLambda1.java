/*
 * Renders one text element. The string comes from g_2.b with id 2132017584 and the composer, and
 * it goes to j3_2.b together with the font family from AppThemeTokens and the value of
 * i2.b0_2.c.c(). It backs lambda_1.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import com.mirodor.app.ui.AppThemeTokens;

import i2.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

final class EditEmailLambda1 extends Lambda implements Function2 {
    public static final EditEmailLambda1 INSTANCE = new EditEmailLambda1();

    EditEmailLambda1() {
        // super(2) sets the Lambda arity to two, matching invoke.
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object num) {
        // The int arrives boxed. Any Number subclass is accepted through intValue, while a
        // non-Number throws ClassCastException.
        render((k_2) obj, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Mask example: $changed 2 gives 2 & 11 = 2, so $composer.j() decides; $changed 3 gives 3, so
     * the body runs.
     */
    public final void render(k_2 $composer, int $changed) {
        // Compose unless the inputs are unchanged and skipping is allowed.
        if (($changed & 11) != 2 || !$composer.j()) {
            if (m_2.K()) {
                m_2.V(872504169, $changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditEmailFragmentKt.lambda-1.<anonymous> (EditEmailFragment.kt:129)");
            }
            String label = g_2.b(2132017584, $composer, 0);
            l_2 fontFamily = AppThemeTokens.INSTANCE.getFontFamily();
            // Unlike the text-only lambdas, this call fills two more arguments, and its trailing
            // ints are 1769472, 0, 130974 instead of 0, 0, 131070.
            j3_2.b(label, null, 0, 0, null, i2.b0_2.c.c(), fontFamily, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 1769472, 0, 130974);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        // Reached only when the masked value equals 2 and $composer.j() returns true, so nothing
        // inside the if ran.
        $composer.J();
    }
}
