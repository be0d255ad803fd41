/*
 * Renders one g1_2.b element from i_2.a(m0.a_2.a_3.a). The call also carries the i() value of what
 * l1_2.a.a returns for this composer and l1_2.b. Unlike most lambdas here, it fetches no string.
 * It backs lambda_11.
 */
package com.mirodor.app.ui.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.g1_2;
import l0.l1_2;

import n0.i_2;

import r0.k_2;
import r0.m_2;

final class EditEmailLambda11 extends Lambda implements Function2 {
    public static final EditEmailLambda11 INSTANCE = new EditEmailLambda11();

    EditEmailLambda11() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object num) {
        render((k_2) obj, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The body runs whenever ($changed & 11) is not 2; when it is 2, as for $changed 2 or 6,
     * $composer.j() decides.
     */
    public final void render(k_2 $composer, int $changed) {
        // Compose unless the inputs are unchanged and skipping is allowed.
        if (($changed & 11) != 2 || !$composer.j()) {
            if (m_2.K()) {
                m_2.V(722068879, $changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditEmailFragmentKt.lambda-11.<anonymous> (EditEmailFragment.kt:239)");
            }
            // l1_2.a.a receives the composer, so its result is read on every pass that runs the
            // body. None of it is kept in the singleton, which holds no state.
            g1_2.b(i_2.a(m0.a_2.a_3.a), null, null, l1_2.a.a($composer, l1_2.b).i(), $composer, 48, 4);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        $composer.J();
    }
}
