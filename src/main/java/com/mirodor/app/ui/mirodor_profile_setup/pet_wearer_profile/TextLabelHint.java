/*
 * Passes resource id 2132019069 through a2.g_2.b to j3_2.b as a two-argument callback.
 * PetWearerProfileComposables stores it in textLabelHint, keyed 856880195 in both places.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import jy.c0_2;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;

import wy.q_2;

final class TextLabelHint extends q_2 implements p_2<k_2, Integer, c0_2> {
    /**
     * One shared instance is enough because nothing is stored per call.
     */
    public static final TextLabelHint INSTANCE = new TextLabelHint();

    TextLabelHint() {
        super(2);
    }

    @Override
    public c0_2 invoke(k_2 composer, Integer num) {
        content(composer, num.intValue());
        return c0_2.a;
    }

    /**
     * With i = 3, (3 & 11) ^ 2 = 1, which is non-zero, so j3_2.b is called without asking
     * composer.j().
     */
    public final void content(k_2 composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 11) ^ 2) != 0 || !composer.j()) {
            if (m_2.K()) {
                m_2.V(856880195, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-16.<anonymous> (PetWearerProfileView.kt:472)");
            }
            j3_2.b(a2.g_2.b(2132019069, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        // Only reached on the skip path.
        composer.J();
    }
}
