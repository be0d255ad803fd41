/*
 * Renders a single text element whose string is g_2.b(2132017576) for this composer. Every other
 * j3_2.b argument is null or zero. It backs lambda_4.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

final class EditEmailLambda4 extends Lambda implements Function2 {
    public static final EditEmailLambda4 INSTANCE = new EditEmailLambda4();

    EditEmailLambda4() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object num) {
        render((k_2) obj, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    /**
     * $changed 8 gives 8 & 11 = 8, so the body runs. $changed 2 defers to $composer.j().
     */
    public final void render(k_2 $composer, int $changed) {
        // Compose unless the inputs are unchanged and skipping is allowed.
        if (($changed & 11) != 2 || !$composer.j()) {
            // m_2.V before the body and m_2.U after it both depend on m_2.K() returning true.
            if (m_2.K()) {
                m_2.V(1247730580, $changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditEmailFragmentKt.lambda-4.<anonymous> (EditEmailFragment.kt:166)");
            }
            j3_2.b(g_2.b(2132017576, $composer, 0), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        // Runs only when the body was not executed.
        $composer.J();
    }
}
