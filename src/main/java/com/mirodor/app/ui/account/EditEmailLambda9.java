/*
 * Renders a single text element showing g_2.b(2132017574). All other j3_2.b arguments are null or
 * zero. It backs lambda_9.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

final class EditEmailLambda9 extends Lambda implements Function2 {
    public static final EditEmailLambda9 INSTANCE = new EditEmailLambda9();

    EditEmailLambda9() {
        // super(2) sets the arity to two, the composer and the int.
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object num) {
        render((k_2) obj, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    /**
     * $changed 6 gives 6 & 11 = 2, so j() decides. $changed 9 gives 9 & 11 = 9, so the body runs.
     */
    public final void render(k_2 $composer, int $changed) {
        // Compose unless the inputs are unchanged and skipping is allowed.
        if (($changed & 11) != 2 || !$composer.j()) {
            // Both this call and m_2.U below run only while m_2.K() returns true. The key
            // 1190004532 matches the one used for lambda_9.
            if (m_2.K()) {
                m_2.V(1190004532, $changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditEmailFragmentKt.lambda-9.<anonymous> (EditEmailFragment.kt:192)");
            }
            j3_2.b(g_2.b(2132017574, $composer, 0), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        $composer.J();
    }
}
