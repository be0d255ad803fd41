/*
 * Hands the close string from com.instabug.all.R to a2.g_2.b and the result to j3_2.b, in a
 * singleton callback with no fields. DismissButtonLabel makes the same call and differs here only
 * in its key.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import b0.r0_2;

import jy.c0_2;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import wy.q_2;

final class CloseButtonLabel extends q_2 implements vy.q_2<r0_2, k_2, Integer, c0_2> {
    /**
     * One shared instance suffices because the class holds no state.
     */
    public static final CloseButtonLabel INSTANCE = new CloseButtonLabel();

    CloseButtonLabel() {
        super(3);
    }

    @Override
    public c0_2 C0(r0_2 rowScope, k_2 composer, Integer num) {
        // Returns c0_2.a whichever branch content took.
        content(rowScope, composer, num.intValue());
        return c0_2.a;
    }

    public final void content(r0_2 $this$TextButton, k_2 composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((i & 81) ^ 16) != 0 || !composer.j()) {
            if (m_2.K()) {
                m_2.V(1038593046, i, -1, "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.ComposableSingletons$PetWearerProfileViewKt.lambda-2.<anonymous> (PetWearerProfileView.kt:100)");
            }
            j3_2.b(a2.g_2.b(com.instabug.all.R.string.close, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            // Both returns stop the non-skip path from falling through to composer.J().
            return;
        }
        composer.J();
    }
}
