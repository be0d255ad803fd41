package app.compose;

import b0.n_2;

import c0.f_2;

import d1.g_2;

import d2.z_2;

import i2.b0_2;

import java.util.List;

import jy.c0_2;

import l0.j3_2;

import app.logging.LogItem;

import p2.s_2;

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
 * Draws one log entry as a column: the time line first, then the tag and message in a single
 * styled text.
 */
public final class LogItemContent extends q_2 implements r_2 {
    final List logItems;

    public LogItemContent(List logItems) {
        super(4);
        this.logItems = logItems;
    }

    @Override
    public Object T(Object o, Object o1, Object o2, Object o3) {
        itemContent((f_2) o, ((Number) o1).intValue(), (k_2) o2, ((Number) o3).intValue());
        return c0_2.a;
    }

    public final void itemContent(f_2 $this$items, int index, k_2 composer, int changed) {
        p_2.j($this$items, "$this$items");
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = changed | (composer.R($this$items) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // Same dirty-bit rule as LogKeyItemContent: changed 128 with both checks false gives 146
        // and may skip, while changed 0 gives 18 and always draws.
        if ((dirty & 0x2db) == 146 && composer.j()) {
            composer.J();
        } else {
            if (m_2.K()) {
                m_2.V(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)");
            }
            // An element that is not a LogItem fails here with ClassCastException.
            LogItem logItem = (LogItem) logItems.get(index);
            composer.y(-483455358);
            g_2.a_2 modifierCompanion = g_2.c0_3;
            e0_2 measurePolicy = n_2.a(b0.f_2.a.g(), d1.b_2.a.k(), composer, 0);
            composer.y(-1323940314);
            u_2 locals = composer.p();
            x1.g_2.a_2 uiNode = x1.g_2.p0;
            vy.a_2<x1.g_2> factory = uiNode.a();
            vy.q_2<t1_2<x1.g_2>, k_2, Integer, c0_2> columnContent = v_2.b(modifierCompanion);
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
            columnContent.C0(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.y(2058660585);
            b0.p_2 columnScope = b0.p_2.a;
            j3_2.b(logItem.getTime(), null, 0L, s_2.f(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131062);
            // Bold tag followed by the message, both in the entry's color
            d2.d_2.a_2 builder = new d2.d_2.a_2(0, 1, null);
            // The int returned by l(...) is handed back to k(...) in finally, so each style range
            // is closed even if appending throws.
            int tagStyle = builder.l(new z_2(logItem.getLevel().getColor(), 0L, b0_2.c.e(), null, null, null, null, 0L,
                    null, null, null, 0L, null, null, 16378, null));
            try {
                // The trailing space keeps tag and message apart; a null tag is appended as "null
                // ".
                builder.i(logItem.getTag() + " ");
                c0_2 unit = c0_2.a;
            } finally {
                builder.k(tagStyle);
            }
            // Only the tag style gets b0_2.c.e(); the message uses the same level color without
            // it.
            int messageStyle = builder.l(new z_2(logItem.getLevel().getColor(), 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, 16382, null));
            try {
                builder.i(logItem.getMessage());
            } finally {
                builder.k(messageStyle);
            }
            // m() is called only after both style ranges have been closed.
            j3_2.c(builder.m(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
                    composer, 0, 0, 262142);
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
