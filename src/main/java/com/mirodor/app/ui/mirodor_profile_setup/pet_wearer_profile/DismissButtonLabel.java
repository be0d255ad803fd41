/*
 * Passes com.instabug.all.R.string.close through a2.g_2.b to j3_2.b inside a three-argument
 * callback. PetWearerProfileComposables registers it under key 493786957, and its output call
 * matches CloseButtonLabel's.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import b0.r0_2;

import jy.c0_2;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import wy.q_2;

final class DismissButtonLabel extends q_2 implements vy.q_2<r0_2, k_2, Integer, c0_2> {
    public static final DismissButtonLabel INSTANCE = new DismissButtonLabel();

    DismissButtonLabel() {
        // Passes 3, the number of values C0 accepts.
        super(3);
    }

    @Override
    public c0_2 C0(r0_2 rowScope, k_2 composer, Integer num) {
        content(rowScope, composer, num.intValue());
        return c0_2.a;
    }

    /**
     * For i = 81, 81 & 81 = 81 and 81 ^ 16 = 65, which is non-zero, so j3_2.b is called without
     * consulting composer.j().
     */
    public final void content(r0_2 $this$TextButton, k_2 composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 81) ^ 16) != 0 || !composer.j()) {
            if (m_2.K()) {
                m_2.V(493786957, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-6.<anonymous> (PetWearerProfileView.kt:130)");
            }
            j3_2.b(a2.g_2.b(com.instabug.all.R.string.close, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        // The skip branch: the mask gave 0 and composer.j() returned true.
        composer.J();
    }
}
