package app.ui.base;

import b0.h_2;
import b0.j_2;
import b0.o_2;

import c0.f_2;

import d1.b_2;
import d1.g_2;

import jy.c0_2;

import r0.e_2;
import r0.k_2;
import r0.m_2;
import r0.o2_2;
import r0.t1_2;
import r0.u_2;

import v1.e0_2;
import v1.v_2;

import vy.a_2;
import vy.p_2;

import wy.q_2;

/**
 * Last list item: a box holding content, with weight 1.0F in the column scope and 24/16 padding.
 */
final class ContentBlockItem extends q_2 implements vy.q_2 {
    final o_2 columnScope;

    final p_2<k_2, Integer, c0_2> content;

    final int changedBits;

    ContentBlockItem(o_2 columnScope, p_2<? super k_2, ? super Integer, c0_2> content, int changedBits) {
        this.columnScope = columnScope;
        this.content = (p_2<k_2, Integer, c0_2>) content;
        this.changedBits = changedBits;
        super(3);
    }

    @Override
    public Object C0(Object p1, Object p2, Object p3) {
        renderContentBlock((f_2) p1, (k_2) p2, ((Number) p3).intValue());
        return c0_2.a;
    }

    public final void renderContentBlock(f_2 $this$item, k_2 $composer, int $dirty) {
        wy.p_2.j($this$item, "$this$item");
        if (($dirty & 81) == 16 && $composer.j()) {
            $composer.J();
        } else {
            if (m_2.K()) {
                m_2.V(-551680027, $dirty, -1, "com.mirodor.app.ui.base.BaseCommonView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BaseCommonView.kt:94)");
            }
            o_2 scope = this.columnScope;
            // columnScope is the scope of the outer column, captured when LazyColumnContent was
            // built, not one belonging to this item.
            g_2 modifier = o_2.b(scope,
                    androidx.compose.foundation.layout.d_2.m(g_2.c0_3, p2.g_2.f(24), 0.0F,
                            p2.g_2.f(24), p2.g_2.f(16), 2, null), 1.0F, false, 2, null);
            p_2<k_2, Integer, c0_2> content = this.content;
            int changedBits = this.changedBits;
            $composer.y(733328855);
            e0_2 maybeCached = h_2.h(b_2.a.o(), false, $composer, 0);
            $composer.y(-1323940314);
            u_2 localMap = $composer.p();
            x1.g_2.a_2 nodeCompanion = x1.g_2.p0;
            a_2<x1.g_2> materializedContentView = nodeCompanion.a();
            vy.q_2<t1_2<x1.g_2>, k_2, Integer, c0_2> changedToInvalidateData
                    = v_2.b(modifier);
            if (!($composer.k() instanceof e_2)) {
                r0.h_2.c();
            }
            $composer.E();
            if ($composer.g()) {
                $composer.H(materializedContentView);
            } else {
                $composer.r();
            }
            k_2 composer2 = o2_2.a($composer);
            o2_2.c(composer2, maybeCached, nodeCompanion.d());
            o2_2.c(composer2, localMap, nodeCompanion.f());
            changedToInvalidateData.C0(t1_2.a(t1_2.b($composer)), $composer, 0);
            $composer.y(2058660585);
            j_2 boxScope = j_2.a;
            // >> binds tighter than &, so this is (changedBits >> 6) & 14. It moves the content
            // slot (bits 7-9) to bits 1-3: 256 >> 6 = 4.
            content.invoke($composer, 14 & changedBits >> 6);
            // These four close the box groups opened above, in reverse order.
            $composer.P();
            $composer.t();
            $composer.P();
            $composer.P();
            if (m_2.K()) {
                m_2.U();
            }
        }
    }
}
