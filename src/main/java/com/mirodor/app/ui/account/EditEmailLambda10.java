/*
 * Renders a single text element whose string is g_2.b(2132017578) for the composer. Every other
 * j3_2.b argument is null or zero. It backs lambda_10.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

final class EditEmailLambda10 extends Lambda implements Function2 {
    public static final EditEmailLambda10 INSTANCE = new EditEmailLambda10();

    EditEmailLambda10() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object num) {
        render((k_2) obj, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    /**
     * $changed 0 gives 0 & 11 = 0, so the body runs. $changed 6 gives 6 & 11 = 2, so it runs only
     * if $composer.j() returns false.
     */
    public final void render(k_2 $composer, int $changed) {
        // Compose unless the inputs are unchanged and skipping is allowed.
        if (($changed & 11) != 2 || !$composer.j()) {
            // m_2.V here and m_2.U below are each guarded by m_2.K(), so they only run while K()
            // returns true.
            if (m_2.K()) {
                m_2.V(-1514348719, $changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditEmailFragmentKt.lambda-10.<anonymous> (EditEmailFragment.kt:231)");
            }
            j3_2.b(g_2.b(2132017578, $composer, 0), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        $composer.J();
    }
}
