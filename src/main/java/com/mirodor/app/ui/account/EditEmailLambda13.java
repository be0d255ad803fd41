/*
 * Renders a single text element showing g_2.b(2132017586), with all other j3_2.b arguments at
 * their null or zero defaults. It backs lambda_13.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

final class EditEmailLambda13 extends Lambda implements Function2 {
    public static final EditEmailLambda13 INSTANCE = new EditEmailLambda13();

    EditEmailLambda13() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object num) {
        render((k_2) obj, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    /**
     * $changed 10 gives 10 & 11 = 10, not 2, so the body runs. $changed 2 defers to $composer.j().
     */
    public final void render(k_2 $composer, int $changed) {
        // Compose unless the inputs are unchanged and skipping is allowed.
        if (($changed & 11) != 2 || !$composer.j()) {
            // The label passed to m_2.V names this body lambda-13. The key 1916738057 matches the
            // one used for the field lambda_13.
            if (m_2.K()) {
                m_2.V(1916738057, $changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditEmailFragmentKt.lambda-13.<anonymous> (EditEmailFragment.kt:290)");
            }
            j3_2.b(g_2.b(2132017586, $composer, 0), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        $composer.J();
    }
}
