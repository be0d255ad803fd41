/*
 * Passes the same resource id as FieldLabel, 2132019068, through a2.g_2.b to j3_2.b in a separate
 * stateless callback keyed -1720646585. PetWearerProfileComposables exposes it as fieldLabelAlt.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import jy.c0_2;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;

import wy.q_2;

final class FieldLabelAlt extends q_2 implements p_2<k_2, Integer, c0_2> {
    public static final FieldLabelAlt INSTANCE = new FieldLabelAlt();

    FieldLabelAlt() {
        super(2);
    }

    @Override
    public c0_2 invoke(k_2 composer, Integer num) {
        // A null num makes intValue() throw NullPointerException.
        content(composer, num.intValue());
        return c0_2.a;
    }

    /**
     * With i = 2, (2 & 11) ^ 2 = 0, so the body is skipped if composer.j() returns true and runs
     * otherwise.
     */
    public final void content(k_2 composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 11) ^ 2) != 0 || !composer.j()) {
            if (m_2.K()) {
                // Pairs with m_2.U below under the same m_2.K() guard.
                m_2.V(-1720646585, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-8.<anonymous> (PetWearerProfileView.kt:235)");
            }
            j3_2.b(a2.g_2.b(2132019068, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        composer.J();
    }
}
