/*
 * Renders one text element for an r0_2 receiver with the string from g_2.b(2132017573), leaving
 * every other j3_2.b argument null or zero. It backs lambda_16.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import b0.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

final class EditEmailLambda16 extends Lambda implements Function3 {
    public static final EditEmailLambda16 INSTANCE = new EditEmailLambda16();

    EditEmailLambda16() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is unboxed with intValue, so any Number works and a non-Number
        // throws.
        render((r0_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * $changed 18 gives 18 & 81 = 16, so $composer.j() decides. $changed 1 gives 1, so the body
     * runs.
     */
    public final void render(r0_2 $this$Button, k_2 $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Compose unless the inputs are unchanged and skipping is allowed.
        if (($changed & 81) != 16 || !$composer.j()) {
            // This call and m_2.U below are both gated on m_2.K() returning true. The key
            // -1754734311 is the one lambda_16 registers.
            if (m_2.K()) {
                m_2.V(-1754734311, $changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditEmailFragmentKt.lambda-16.<anonymous> (EditEmailFragment.kt:358)");
            }
            j3_2.b(g_2.b(2132017573, $composer, 0), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        $composer.J();
    }
}
