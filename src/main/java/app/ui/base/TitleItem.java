package app.ui.base;

import c0.f_2;

import com.mirodor.app.ui.AppThemeTokens;

import d1.g_2;

import i2.b0_2;
import i2.l_2;

import jy.c0_2;

import l0.j3_2;

import o2.j_2;

import p2.s_2;

import r0.k_2;
import r0.m_2;

import wy.p_2;
import wy.q_2;

/**
 * List item showing the title at 24sp with 30/32/30/16 padding, used when the title goes above the
 * image.
 */
final class TitleItem extends q_2 implements vy.q_2 {
    final String title;

    final int changedBits;

    TitleItem(String title, int changedBits) {
        this.title = title;
        this.changedBits = changedBits;
        super(3);
    }

    @Override
    public Object C0(Object p1, Object p2, Object p3) {
        renderTitle((f_2) p1, (k_2) p2, ((Number) p3).intValue());
        return c0_2.a;
    }

    public final void renderTitle(f_2 $this$item, k_2 $composer, int $dirty) {
        p_2.j($this$item, "$this$item");
        if (($dirty & 81) == 16 && $composer.j()) {
            $composer.J();
        } else {
            if (m_2.K()) {
                m_2.V(1352415809, $dirty, -1, "com.mirodor.app.ui.base.BaseCommonView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BaseCommonView.kt:46)");
            }
            l_2 fontFamily = AppThemeTokens.INSTANCE.getFontFamily();
            b0_2 fontWeight = b0_2.c.b();
            j3_2.b(
                    this.title,
                    androidx.compose.foundation.layout.d_2.l(g_2.c0_3, p2.g_2.f(30), p2.g_2.f(32),
                            p2.g_2.f(30), p2.g_2.f(16)),
                    0L,
                    s_2.f(24),
                    null,
                    fontWeight,
                    fontFamily,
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
                    (this.changedBits >> 3) & 14 | 1772544,
                    0,
                    130452);
            if (m_2.K()) {
                m_2.U();
            }
        }
    }
}
