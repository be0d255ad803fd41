package app.compose;

import jy.c0_2;

import l0.f1_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;

import wy.q_2;

final class NavigationIconContent extends q_2 implements p_2 {
    final vy.a_2<c0_2> goBack;
    final int changed;

    NavigationIconContent(vy.a_2<c0_2> goBack, int changed) {
        super(2);
        this.goBack = goBack;
        this.changed = changed;
    }

    public final void content(k_2 composer, int iconChanged) {
        // Skipped only when iconChanged & 0xb equals 2 and composer.j() returns true.
        if ((iconChanged & 0xb) == 2 && composer.j()) {
            composer.J();
        } else {
            if (m_2.K()) {
                m_2.V(1537568702, iconChanged, -1,
                        "com.mirodor.logviewer.view.LogViewerView.<anonymous>.<anonymous> (LogViewerView.kt:82)");
            }
            vy.a_2<c0_2> onBack = goBack;
            composer.y(1157296644);
            // The action is rebuilt only when R(onBack) reports a new goBack or nothing is stored
            // yet (z() equals k_2.a.a()). Otherwise the stored instance is passed again.
            boolean keyChanged = composer.R(onBack);
            Object remembered = composer.z();
            if (keyChanged || remembered == k_2.a.a()) {
                remembered = new DismissAppBarAction(onBack);
                composer.s(remembered);
            }
            composer.P();
            f1_2.a((vy.a_2) remembered, null, false, null,
                    ComposableSingletons$LogViewerViewKt.INSTANCE.getNavigationIconContent(), composer, 24576, 14);
            if (m_2.K()) {
                m_2.U();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        content((k_2) o, ((Number) o1).intValue());
        return c0_2.a;
    }
}
