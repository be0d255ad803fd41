/*
 * Passes resource id 2132017396 through a2.g_2.b to j3_2.b as a three-parameter callback. The same
 * key, -870042773, goes to m_2.V here and to y0.c_2.c in PetWearerProfileComposables, so change
 * them together.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import b0.r0_2;

import jy.c0_2;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import wy.q_2;

final class CancelButtonLabel extends q_2 implements vy.q_2<r0_2, k_2, Integer, c0_2> {
    public static final CancelButtonLabel INSTANCE = new CancelButtonLabel();

    CancelButtonLabel() {
        super(3);
    }

    @Override
    public c0_2 C0(r0_2 rowScope, k_2 composer, Integer num) {
        // Unboxes num, so a null Integer throws NullPointerException before content runs.
        content(rowScope, composer, num.intValue());
        return c0_2.a;
    }

    public final void content(r0_2 $this$TextButton, k_2 composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 81) ^ 16) != 0 || !composer.j()) {
            // V and the U call below sit under the same m_2.K() check, so they stay paired.
            if (m_2.K()) {
                m_2.V(-870042773, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-5.<anonymous> (PetWearerProfileView.kt:148)");
            }
            j3_2.b(a2.g_2.b(2132017396, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        composer.J();
    }
}
