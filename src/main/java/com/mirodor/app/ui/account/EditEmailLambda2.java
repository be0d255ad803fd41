/*
 * Renders one g1_2.a element from the ic_nav_arrow_left drawable resource loaded through e_2.d.
 * The literal "Back" is its second argument, with 56 and 12 as its trailing ints. It backs
 * lambda_2.
 */
package com.mirodor.app.ui.account;

import a2.e_2;

import com.mirodor.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.g1_2;

import r0.k_2;
import r0.m_2;

final class EditEmailLambda2 extends Lambda implements Function2 {
    public static final EditEmailLambda2 INSTANCE = new EditEmailLambda2();

    EditEmailLambda2() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object num) {
        // Returns Unit.INSTANCE after render, as the Function2 contract needs an Object result.
        render((k_2) obj, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    /**
     * $changed 2 gives 2 & 11 = 2, so j() decides. $changed 7 gives 7 & 11 = 3, so the body runs.
     */
    public final void render(k_2 $composer, int $changed) {
        // Compose unless the inputs are unchanged and skipping is allowed.
        if (($changed & 11) != 2 || !$composer.j()) {
            if (m_2.K()) {
                m_2.V(645054826, $changed, -1, "com.mirodor.app.ui.account.ComposableSingletons$EditEmailFragmentKt.lambda-2.<anonymous> (EditEmailFragment.kt:139)");
            }
            g1_2.a(e_2.d(R.drawable.ic_nav_arrow_left, $composer, 0), "Back", null, 0, $composer, 56, 12);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        $composer.J();
    }
}
