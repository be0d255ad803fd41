/*
 * Passes resource id 2132019067 through a2.g_2.b to j3_2.b in a stateless two-argument callback.
 * It is registered as textLabel under key 28783372, the same key given to m_2.V.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import jy.c0_2;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;

import wy.q_2;

final class TextLabel extends q_2 implements p_2<k_2, Integer, c0_2> {
    public static final TextLabel INSTANCE = new TextLabel();

    TextLabel() {
        super(2);
    }

    @Override
    public c0_2 invoke(k_2 composer, Integer num) {
        // num must be non-null, since intValue() is called on it.
        content(composer, num.intValue());
        return c0_2.a;
    }

    /**
     * Example: i = 2 yields (2 & 11) ^ 2 = 0, and composer.j() decides. i = 8 yields 10, so j3_2.b
     * is called.
     */
    public final void content(k_2 composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 11) ^ 2) != 0 || !composer.j()) {
            if (m_2.K()) {
                m_2.V(28783372, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-14.<anonymous> (PetWearerProfileView.kt:412)");
            }
            j3_2.b(a2.g_2.b(2132019067, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        composer.J();
    }
}
