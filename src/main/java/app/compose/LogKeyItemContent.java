package app.compose;

import b0.q0_2;
import b0.s0_2;

import c0.f_2;

import com.mirodor.logviewer.LogViewerViewModel;

import d1.g_2;

import java.util.List;

import jy.c0_2;

import l0.j3_2;
import l0.o_2;

import r0.e_2;
import r0.h_2;
import r0.k_2;
import r0.m_2;
import r0.o2_2;
import r0.t1_2;
import r0.u_2;

import v1.e0_2;
import v1.v_2;

import vy.r_2;

import wy.p_2;
import wy.q_2;

/**
 * Draws one tag row: a switch bound to the tag's filter state, followed by the tag text.
 */
public final class LogKeyItemContent extends q_2 implements r_2 {
    final List keys;
    final LogViewerViewModel viewModel;

    public LogKeyItemContent(List keys, LogViewerViewModel viewModel) {
        super(4);
        this.keys = keys;
        this.viewModel = viewModel;
    }

    @Override
    public Object T(Object o, Object o1, Object o2, Object o3) {
        itemContent((f_2) o, ((Number) o1).intValue(), (k_2) o2, ((Number) o3).intValue());
        return c0_2.a;
    }

    public final void itemContent(f_2 $this$items, int index, k_2 composer, int changed) {
        p_2.j($this$items, "$this$items");
        int dirty;
        // The 0xe and 0x70 bits are filled in only when the caller left them zero: 4 or 2 from
        // R($this$items), and 32 or 16 from d(index).
        if ((changed & 0xe) == 0) {
            dirty = changed | (composer.R($this$items) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // With changed 128 and both checks false, dirty is 128|2|16 = 146, so the row is skipped
        // if composer.j() is true. With changed 0, dirty is 18 and the row always draws.
        if ((dirty & 0x2db) == 146 && composer.j()) {
            composer.J();
        } else {
            if (m_2.K()) {
                m_2.V(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)");
            }
            Object item = keys.get(index);
            int itemChanged = dirty & 0xe;
            // A key that is not a String fails here with ClassCastException.
            String key = (String) item;
            d1.b_2.c_2 verticalAlignment = d1.b_2.a.i();
            composer.y(693286680);
            g_2.a_2 modifierCompanion = g_2.c0_3;
            e0_2 measurePolicy = q0_2.a(b0.f_2.a.f(), verticalAlignment, composer, 48);
            composer.y(-1323940314);
            u_2 locals = composer.p();
            x1.g_2.a_2 uiNode = x1.g_2.p0;
            vy.a_2<x1.g_2> factory = uiNode.a();
            vy.q_2<t1_2<x1.g_2>, k_2, Integer, c0_2> rowContent = v_2.b(modifierCompanion);
            if (!(composer.k() instanceof e_2)) {
                h_2.c();
            }
            composer.E();
            if (composer.g()) {
                composer.H(factory);
            } else {
                composer.r();
            }
            k_2 updater = o2_2.a(composer);
            o2_2.c(updater, measurePolicy, uiNode.d());
            o2_2.c(updater, locals, uiNode.f());
            rowContent.C0(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.y(2058660585);
            s0_2 rowScope = s0_2.a;
            // A tag missing from getTagFilters() shows as off.
            Boolean enabled = (Boolean) viewModel.getTagFilters().get(key);
            o_2.a(enabled != null ? enabled.booleanValue() : false, new ToggleLogEntryAction(viewModel, key), null,
                    false, null, null, composer, 0, 60);
            // itemChanged is at most 14, so itemChanged >> 3 is 0 or 1, and & 0xe makes this flag
            // always 0.
            j3_2.b(key, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    itemChanged >> 3 & 0xe, 0, 131070);
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            if (m_2.K()) {
                m_2.U();
            }
        }
    }
}
