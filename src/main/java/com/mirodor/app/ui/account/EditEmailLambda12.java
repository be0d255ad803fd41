/*
 * Renders one text element for an f_2 receiver. It uses the string g_2.b(2132017577), a modifier
 * from d_2.m with p2.g_2.f(4) as both its second and third arguments, the long from i1.h1_2.b.d(),
 * and s_2.f(12). It backs lambda_12. EditEmailLambda14 does the same with id 2132017585.
 */
package com.mirodor.app.ui.account;

import a2.g_2;

import androidx.compose.foundation.layout.d_2;

import c0.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

import p2.s_2;

import r0.k_2;
import r0.m_2;

final class EditEmailLambda12 extends Lambda implements Function3 {
    public static final EditEmailLambda12 INSTANCE = new EditEmailLambda12();

    EditEmailLambda12() {
        // super(3) sets the arity to three: the receiver, the composer and the int.
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((f_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * With three parameters the mask is 81 and the target is 16. $changed 16 or 18 gives 16, so
     * j() decides. $changed 17 gives 17 & 81 = 17, so the body runs.
     */
    public final void render(f_2 $this$item, k_2 $composer, int $changed) {
        // A null receiver throws here, before any composition work, even though the body never
        // reads it.
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Compose unless the inputs are unchanged and skipping is allowed.
        if (($changed & 81) != 16 || !$composer.j()) {
            if (m_2.K()) {
                m_2.V(578723374, $changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditEmailFragmentKt.lambda-12.<anonymous> (EditEmailFragment.kt:278)");
            }
            String label = g_2.b(2132017577, $composer, 0);
            long color = i1.h1_2.b.d();
            j3_2.b(label, d_2.m(d1.g_2.c0_3, p2.g_2.f(4), p2.g_2.f(4), 0, 0, 12, null), color, s_2.f(12), null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 3456, 0, 131056);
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
