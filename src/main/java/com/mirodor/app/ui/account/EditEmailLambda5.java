/*
 * Renders a single text element showing g_2.b(2132017575), with all other j3_2.b arguments at null
 * or zero. It backs lambda_5.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

final class EditEmailLambda5 extends Lambda implements Function2 {
    public static final EditEmailLambda5 INSTANCE = new EditEmailLambda5();

    EditEmailLambda5() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object num) {
        // The composer is cast to k_2 and the int unboxed through Number.intValue, so a wrong
        // argument type throws ClassCastException.
        render((k_2) obj, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    /**
     * $changed 1 gives 1 & 11 = 1, so the body runs. $changed 14 gives 14 & 11 = 10, so it also
     * runs.
     */
    public final void render(k_2 $composer, int $changed) {
        // Compose unless the inputs are unchanged and skipping is allowed.
        if (($changed & 11) != 2 || !$composer.j()) {
            if (m_2.K()) {
                m_2.V(-625482957, $changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditEmailFragmentKt.lambda-5.<anonymous> (EditEmailFragment.kt:169)");
            }
            j3_2.b(g_2.b(2132017575, $composer, 0), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        $composer.J();
    }
}
