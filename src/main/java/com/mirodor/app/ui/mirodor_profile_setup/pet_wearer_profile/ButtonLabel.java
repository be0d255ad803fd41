/*
 * Passes resource id 2132018942 through a2.g_2.b to j3_2.b inside a shared callback with no
 * fields. PetWearerProfileComposables registers INSTANCE under key 1972277721.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import b0.r0_2;

import jy.c0_2;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import wy.q_2;

final class ButtonLabel extends q_2 implements vy.q_2<r0_2, k_2, Integer, c0_2> {
    public static final ButtonLabel INSTANCE = new ButtonLabel();

    ButtonLabel() {
        // Three matches the number of parameters C0 takes.
        super(3);
    }

    @Override
    public c0_2 C0(r0_2 rowScope, k_2 composer, Integer num) {
        content(rowScope, composer, num.intValue());
        return c0_2.a;
    }

    /**
     * Example: i = 16 gives (16 & 81) ^ 16 = 0, so the body is skipped if composer.j() is true. i
     * = 0 gives 16, so j3_2.b is always called.
     */
    public final void content(r0_2 $this$Button, k_2 composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 81) ^ 16) != 0 || !composer.j()) {
            if (m_2.K()) {
                m_2.V(1972277721, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-18.<anonymous> (PetWearerProfileView.kt:526)");
            }
            j3_2.b(a2.g_2.b(2132018942, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        // Only the skip path reaches this call.
        composer.J();
    }
}
