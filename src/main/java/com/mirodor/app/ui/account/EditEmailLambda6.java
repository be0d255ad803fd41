/*
 * Renders one text element for an r0_2 receiver using the string from g_2.b(2132017396). Every
 * other j3_2.b argument is null or zero. It backs lambda_6.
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

final class EditEmailLambda6 extends Lambda implements Function3 {
    public static final EditEmailLambda6 INSTANCE = new EditEmailLambda6();

    EditEmailLambda6() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts fail with ClassCastException if the receiver is not an r0_2.
        render((r0_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * $changed 16 gives 16 & 81 = 16, so j() decides. $changed 32 gives 32 & 81 = 0, so the body
     * runs.
     */
    public final void render(r0_2 $this$TextButton, k_2 $composer, int $changed) {
        // A null receiver throws here, before any composition work.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Compose unless the inputs are unchanged and skipping is allowed.
        if (($changed & 81) != 16 || !$composer.j()) {
            if (m_2.K()) {
                m_2.V(-1900351909, $changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditEmailFragmentKt.lambda-6.<anonymous> (EditEmailFragment.kt:201)");
            }
            j3_2.b(g_2.b(2132017396, $composer, 0), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        // Reached only when composition of the body was not carried out.
        $composer.J();
    }
}
