/*
 * Passes o_2.a(m0.a_2.a_3.a) and the fixed text "Trailing icon for error" to g1_2.b as a
 * two-argument callback. Five other classes in this package make the identical call and differ
 * only in their key.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import jy.c0_2;

import l0.g1_2;

import n0.o_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;

import wy.q_2;

final class ErrorIcon extends q_2 implements p_2<k_2, Integer, c0_2> {
    public static final ErrorIcon INSTANCE = new ErrorIcon();

    ErrorIcon() {
        super(2);
    }

    @Override
    public c0_2 invoke(k_2 composer, Integer num) {
        content(composer, num.intValue());
        return c0_2.a;
    }

    /**
     * Example: i = 2 gives (2 & 11) ^ 2 = 0, so composer.j() decides whether to skip. i = 1 gives
     * 3, so g1_2.b is called.
     */
    public final void content(k_2 composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 11) ^ 2) != 0 || !composer.j()) {
            if (m_2.K()) {
                m_2.V(-325484242, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-9.<anonymous> (PetWearerProfileView.kt:243)");
            }
            g1_2.b(o_2.a(m0.a_2.a_3.a), "Trailing icon for error", null, 0L, composer, 48, 12);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        composer.J();
    }
}
