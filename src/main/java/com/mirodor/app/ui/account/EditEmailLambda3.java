/*
 * Renders one text element for an r0_2 receiver with the string from g_2.b(2132018985). All other
 * j3_2.b arguments are null or zero. It backs lambda_3.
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

final class EditEmailLambda3 extends Lambda implements Function3 {
    public static final EditEmailLambda3 INSTANCE = new EditEmailLambda3();

    EditEmailLambda3() {
        // super(3) gives the Lambda an arity of three.
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((r0_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * $changed 48 gives 48 & 81 = 16, so j() decides. $changed 64 gives 64 & 81 = 64, so the body
     * runs.
     */
    public final void render(r0_2 $this$TextButton, k_2 $composer, int $changed) {
        // Throws before composing if the receiver is null.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Compose unless the inputs are unchanged and skipping is allowed.
        if (($changed & 81) != 16 || !$composer.j()) {
            if (m_2.K()) {
                m_2.V(579127898, $changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditEmailFragmentKt.lambda-3.<anonymous> (EditEmailFragment.kt:177)");
            }
            j3_2.b(g_2.b(2132018985, $composer, 0), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        // Reached only when the masked value is 16 and $composer.j() returns true.
        $composer.J();
    }
}
