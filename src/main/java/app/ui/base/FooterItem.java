package app.ui.base;

import c0.f_2;

import com.mirodor.app.ui.AppThemeTokens;

import d1.g_2;

import i2.b0_2;
import i2.l_2;

import jy.c0_2;

import l0.j3_2;

import p2.s_2;

import r0.k_2;
import r0.m_2;

import wy.p_2;
import wy.q_2;

/**
 * List item for the title when titleAtBottom is set, with only 16 of bottom padding.
 */
final class FooterItem extends q_2 implements vy.q_2 {
    final String title;

    final int changedBits;

    FooterItem(String title, int changedBits) {
        this.title = title;
        this.changedBits = changedBits;
        super(3);
    }

    @Override
    public Object C0(Object p1, Object p2, Object p3) {
        renderFooter((f_2) p1, (k_2) p2, ((Number) p3).intValue());
        return c0_2.a;
    }

    public final void renderFooter(f_2 $this$item, k_2 $composer, int $dirty) {
        p_2.j($this$item, "$this$item");
        if (($dirty & 81) == 16 && $composer.j()) {
            $composer.J();
        } else {
            if (m_2.K()) {
                m_2.V(2067917001, $dirty, -1, "com.mirodor.app.ui.base.BaseCommonView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BaseCommonView.kt:83)");
            }
            g_2 modifier = androidx.compose.foundation.layout.d_2.m(g_2.c0_3, 0.0F, 0.0F, 0.0F, p2.g_2.f(16), 7, null);
            l_2 fontFamily = AppThemeTokens.INSTANCE.getFontFamily();
            b0_2 fontWeight = b0_2.c.b();
            j3_2.b(
                    this.title,
                    modifier,
                    0L,
                    s_2.f(24),
                    null,
                    fontWeight,
                    fontFamily,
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
                    (this.changedBits >> 3) & 14 | 1772592,
                    0,
                    130964);
            if (m_2.K()) {
                m_2.U();
            }
        }
    }
}
