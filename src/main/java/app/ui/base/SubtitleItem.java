package app.ui.base;

import c0.f_2;

import d1.g_2;

import jy.c0_2;

import l0.j3_2;

import o2.j_2;

import p2.s_2;

import r0.k_2;
import r0.m_2;

import wy.p_2;
import wy.q_2;

/**
 * List item showing the subtitle at 15sp, with 40 on both sides and 16 at the bottom.
 */
final class SubtitleItem extends q_2 implements vy.q_2 {
    final String subtitle;

    final int changedBits;

    SubtitleItem(String subtitle, int changedBits) {
        this.subtitle = subtitle;
        this.changedBits = changedBits;
        super(3);
    }

    @Override
    public Object C0(Object p1, Object p2, Object p3) {
        renderSubtitle((f_2) p1, (k_2) p2, ((Number) p3).intValue());
        return c0_2.a;
    }

    public final void renderSubtitle(f_2 $this$item, k_2 $composer, int $dirty) {
        p_2.j($this$item, "$this$item");
        if (($dirty & 81) == 16 && $composer.j()) {
            $composer.J();
        } else {
            if (m_2.K()) {
                m_2.V(291181226, $dirty, -1, "com.mirodor.app.ui.base.BaseCommonView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BaseCommonView.kt:64)");
            }
            j3_2.b(
                    this.subtitle,
                    androidx.compose.foundation.layout.d_2.m(g_2.c0_3, p2.g_2.f(40), 0.0F,
                            p2.g_2.f(40), p2.g_2.f(16), 2, null),
                    0L,
                    s_2.f(15),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    j_2.g(j_2.b.a()),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    $composer,
                    (this.changedBits >> 9) & 14 | 3120,
                    0,
                    130548);
            if (m_2.K()) {
                m_2.U();
            }
        }
    }
}
