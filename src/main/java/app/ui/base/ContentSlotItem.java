package app.ui.base;

import c0.f_2;

import jy.c0_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;

import wy.q_2;

/**
 * List item that calls imageContent.
 */
final class ContentSlotItem extends q_2 implements vy.q_2 {
    final p_2<k_2, Integer, c0_2> imageContent;

    final int changedBits;

    ContentSlotItem(p_2<? super k_2, ? super Integer, c0_2> imageContent, int changedBits) {
        this.imageContent = (p_2<k_2, Integer, c0_2>) imageContent;
        this.changedBits = changedBits;
        super(3);
    }

    @Override
    public Object C0(Object p1, Object p2, Object p3) {
        renderContentSlot((f_2) p1, (k_2) p2, ((Number) p3).intValue());
        return c0_2.a;
    }

    public final void renderContentSlot(f_2 $this$item, k_2 $composer, int $dirty) {
        wy.p_2.j($this$item, "$this$item");
        if (($dirty & 81) == 16 && $composer.j()) {
            $composer.J();
        } else {
            if (m_2.K()) {
                m_2.V(1132544572, $dirty, -1, "com.mirodor.app.ui.base.BaseCommonView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BaseCommonView.kt:78)");
            }
            // The imageContent slot is already bits 1-3 of argsMask, so it only needs masking with
            // 14, not shifting.
            this.imageContent.invoke($composer, this.changedBits & 14);
            if (m_2.K()) {
                m_2.U();
            }
        }
    }
}
