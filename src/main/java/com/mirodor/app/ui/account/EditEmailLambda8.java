/*
 * Renders a single text element whose string is g_2.b(2132017673), with every other j3_2.b
 * argument null or zero. It backs lambda_8.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

final class EditEmailLambda8 extends Lambda implements Function2 {
    public static final EditEmailLambda8 INSTANCE = new EditEmailLambda8();

    EditEmailLambda8() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object num) {
        // Unboxing through Number.intValue accepts any Number, and a non-Number throws
        // ClassCastException.
        render((k_2) obj, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    /**
     * $changed 3 gives 3 & 11 = 3, so the body runs. $changed 2 gives 2, so $composer.j() decides.
     */
    public final void render(k_2 $composer, int $changed) {
        // Compose unless the inputs are unchanged and skipping is allowed.
        if (($changed & 11) != 2 || !$composer.j()) {
            if (m_2.K()) {
                m_2.V(-1231749227, $changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditEmailFragmentKt.lambda-8.<anonymous> (EditEmailFragment.kt:189)");
            }
            j3_2.b(g_2.b(2132017673, $composer, 0), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        // Reached only when the masked value is 2 and $composer.j() returns true.
        $composer.J();
    }
}
