/*
 * Renders one text element for an r0_2 receiver with the string from g_2.b(2132017561), leaving
 * all other j3_2.b arguments null or zero. It backs lambda_7.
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

final class EditEmailLambda7 extends Lambda implements Function3 {
    public static final EditEmailLambda7 INSTANCE = new EditEmailLambda7();

    EditEmailLambda7() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Returns Unit.INSTANCE once render finishes, since Function3.invoke must return an
        // Object.
        render((r0_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Mask 81, target 16: $changed 16 gives 16, so $composer.j() decides. $changed 17 gives 17, so
     * the body runs.
     */
    public final void render(r0_2 $this$TextButton, k_2 $composer, int $changed) {
        // Throws for a null receiver even though render never reads it.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Compose unless the inputs are unchanged and skipping is allowed.
        if (($changed & 81) != 16 || !$composer.j()) {
            if (m_2.K()) {
                // The same key, -1351811687, is registered for lambda_7. V and U only run when
                // m_2.K() returns true.
                m_2.V(-1351811687, $changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditEmailFragmentKt.lambda-7.<anonymous> (EditEmailFragment.kt:210)");
            }
            j3_2.b(g_2.b(2132017561, $composer, 0), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        $composer.J();
    }
}
