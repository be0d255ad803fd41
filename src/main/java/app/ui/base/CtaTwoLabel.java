package app.ui.base;

import b0.r0_2;

import jy.c0_2;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import wy.p_2;
import wy.q_2;

/**
 * Label for the first CTA button, showing cta1Text; changedBits holds argsMask.
 */
final class CtaTwoLabel extends q_2 implements vy.q_2 {
    final String text;

    final int changedBits;

    CtaTwoLabel(String text, int changedBits) {
        this.text = text;
        this.changedBits = changedBits;
        super(3);
    }

    @Override
    public Object C0(Object p1, Object p2, Object p3) {
        renderCtaTwoLabel((r0_2) p1, (k_2) p2, ((Number) p3).intValue());
        return c0_2.a;
    }

    public final void renderCtaTwoLabel(r0_2 $this$TextButton, k_2 $composer, int $dirty) {
        p_2.j($this$TextButton, "$this$TextButton");
        if (($dirty & 81) == 16 && $composer.j()) {
            $composer.J();
        } else {
            if (m_2.K()) {
                m_2.V(1710649010, $dirty, -1, "com.mirodor.app.ui.base.BaseCommonView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BaseCommonView.kt:130)");
            }
            j3_2.b(
                    this.text,
                    null,

                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    $composer,
                    (this.changedBits >> 15) & 14,
                    0,
                    131070);
            if (m_2.K()) {
                m_2.U();
            }
        }
    }
}
