package app.compose;

import b0.b1_2;
import b0.f1_2;
import b0.f_2;
import b0.h_2;
import b0.j_2;
import b0.k0_2;
import b0.n_2;
import b0.o_2;
import b0.q0_2;
import b0.s0_2;
import b0.z0_2;

import com.mirodor.logviewer.LogViewerViewModel;

import d1.g_2;

import i1.h1_2;

import jy.c0_2;

import l0.l1_2;

import r0.e_2;
import r0.k_2;
import r0.m_2;
import r0.o2_2;
import r0.r1_2;
import r0.t1_2;
import r0.u_2;

import v1.e0_2;
import v1.v_2;

import wy.p_2;
import wy.q_2;

/**
 * Log screen: a tag filter dialog while the view model's flag is true, then n8.e_2.a holding
 * TopBarContent and ScaffoldBodyContent.
 */
public final class LogViewerViewKt {
    /**
     * goBack and shareLogs are never called during composition; each is wrapped in an action
     * object and runs only when that object's invoke runs.
     */
    public static final void LogViewerView(LogViewerViewModel viewModel, vy.a_2<c0_2> goBack, vy.a_2<c0_2> shareLogs, k_2 composer, int changed) {
        p_2.j(viewModel, "viewModel");
        p_2.j(goBack, "goBack");
        p_2.j(shareLogs, "shareLogs");
        k_2 restartComposer = composer.i(1415548960);
        if (m_2.K()) {
            m_2.V(1415548960, changed, -1, "com.mirodor.logviewer.view.LogViewerView (LogViewerView.kt:28)");
        }
        // The group opened here is closed by the P() after the if on both paths, so the dialog
        // branch must not return early.
        restartComposer.y(-347465984);
        // Tag filter dialog, shown while the view model asks for it
        if ((Boolean) viewModel.getShowFilterDialog().getValue()) {
            // This runs on every composition while the flag stays true, not just the first one, so
            // onFilterDialogShown must tolerate repeated calls.
            viewModel.onFilterDialogShown();
            // Clears the flag so that the next composition skips this branch and the dialog is no
            // longer composed.
            final class DismissDialogAction extends q_2 implements vy.a_2 {
                DismissDialogAction() {
                    super(0);
                }

                public final void dismiss() {
                    viewModel.getShowFilterDialog().setValue(Boolean.FALSE);
                }

                @Override
                public Object invoke() {
                    dismiss();
                    return c0_2.a;
                }
            }
            final class FilterDialogContent extends q_2 implements vy.p_2 {
                FilterDialogContent() {
                    super(2);
                }

                public final void content(k_2 dialogComposer, int dialogChanged) {
                    // The body is skipped only when dialogChanged & 0xb equals 2 and
                    // dialogComposer.j() returns true. For example, 0x2 passes the mask test,
                    // while 0x3 and 0xa do not.
                    if ((dialogChanged & 0xb) == 2 && dialogComposer.j()) {
                        dialogComposer.J();
                    } else {
                        if (m_2.K()) {
                            m_2.V(1917091154, dialogChanged, -1,
                                    "com.mirodor.logviewer.view.LogViewerView.<anonymous> (LogViewerView.kt:37)");
                        }
                        g_2.a_2 modifierCompanion = g_2.c0_3;
                        g_2 boxModifier = x.g_2.b(modifierCompanion, h1_2.b.j(), null, 2, null);
                        LogViewerViewModel model = viewModel;
                        dialogComposer.y(733328855);
                        d1.b_2.a_2 alignments = d1.b_2.a;
                        e0_2 boxMeasurePolicy = h_2.h(alignments.o(), false, dialogComposer, 0);
                        dialogComposer.y(-1323940314);
                        u_2 boxLocals = dialogComposer.p();
                        x1.g_2.a_2 uiNode = x1.g_2.p0;
                        vy.a_2<x1.g_2> boxFactory = uiNode.a();
                        vy.q_2<t1_2<x1.g_2>, k_2, Integer, c0_2> boxContent = v_2.b(boxModifier);
                        if (!(dialogComposer.k() instanceof e_2)) {
                            r0.h_2.c();
                        }
                        dialogComposer.E();
                        // H(boxFactory) runs only when g() is true; otherwise r() is called and
                        // the factory goes unused. The column and row below follow the same
                        // pattern.
                        if (dialogComposer.g()) {
                            dialogComposer.H(boxFactory);
                        } else {
                            dialogComposer.r();
                        }
                        k_2 boxUpdater = o2_2.a(dialogComposer);
                        o2_2.c(boxUpdater, boxMeasurePolicy, uiNode.d());
                        o2_2.c(boxUpdater, boxLocals, uiNode.f());
                        boxContent.C0(t1_2.a(t1_2.b(dialogComposer)), dialogComposer, 0);
                        dialogComposer.y(2058660585);
                        j_2 boxScope = j_2.a;
                        dialogComposer.y(-483455358);
                        f_2 arrangement = f_2.a;
                        e0_2 columnMeasurePolicy = n_2.a(arrangement.g(), alignments.k(), dialogComposer, 0);
                        dialogComposer.y(-1323940314);
                        u_2 columnLocals = dialogComposer.p();
                        vy.a_2<x1.g_2> columnFactory = uiNode.a();
                        vy.q_2<t1_2<x1.g_2>, k_2, Integer, c0_2> columnContent = v_2.b(modifierCompanion);
                        if (!(dialogComposer.k() instanceof e_2)) {
                            r0.h_2.c();
                        }
                        dialogComposer.E();
                        if (dialogComposer.g()) {
                            dialogComposer.H(columnFactory);
                        } else {
                            dialogComposer.r();
                        }
                        k_2 columnUpdater = o2_2.a(dialogComposer);
                        o2_2.c(columnUpdater, columnMeasurePolicy, uiNode.d());
                        o2_2.c(columnUpdater, columnLocals, uiNode.f());
                        columnContent.C0(t1_2.a(t1_2.b(dialogComposer)), dialogComposer, 0);
                        dialogComposer.y(2058660585);
                        o_2 columnScope = b0.p_2.a;
                        // The key list reads the tag filter keys again each time LogKeyListContent
                        // runs.
                        c0.e_2.a(androidx.compose.foundation.layout.g_2.c(x.g_2.b(modifierCompanion,
                                l1_2.a.a(dialogComposer, l1_2.b).c(), null, 2, null), 0.95F), null, null, false, null,
                                null, null, false, new LogKeyListContent(model), dialogComposer, 0, 254);
                        f_2.d_2 rowArrangement = arrangement.c();
                        g_2 rowModifier = columnScope.c(modifierCompanion, alignments.j());
                        dialogComposer.y(693286680);
                        e0_2 rowMeasurePolicy = q0_2.a(rowArrangement, alignments.l(), dialogComposer, 6);
                        dialogComposer.y(-1323940314);
                        u_2 rowLocals = dialogComposer.p();
                        vy.a_2<x1.g_2> rowFactory = uiNode.a();
                        vy.q_2<t1_2<x1.g_2>, k_2, Integer, c0_2> rowContent = v_2.b(rowModifier);
                        if (!(dialogComposer.k() instanceof e_2)) {
                            r0.h_2.c();
                        }
                        dialogComposer.E();
                        if (dialogComposer.g()) {
                            dialogComposer.H(rowFactory);
                        } else {
                            dialogComposer.r();
                        }
                        k_2 rowUpdater = o2_2.a(dialogComposer);
                        o2_2.c(rowUpdater, rowMeasurePolicy, uiNode.d());
                        o2_2.c(rowUpdater, rowLocals, uiNode.f());
                        rowContent.C0(t1_2.a(t1_2.b(dialogComposer)), dialogComposer, 0);
                        dialogComposer.y(2058660585);
                        s0_2 rowScope = s0_2.a;
                        // Both buttons use the same endPadding, so changing it moves both.
                        RefreshLogsAction refreshAction = new RefreshLogsAction(model);
                        float endPadding = 4;
                        g_2 refreshModifier = androidx.compose.foundation.layout.d_2.m(modifierCompanion, 0.0F, 0.0F,
                                p2.g_2.f(endPadding), 0.0F, 11, null);
                        ComposableSingletons$LogViewerViewKt singletons = ComposableSingletons$LogViewerViewKt.INSTANCE;
                        l0.j_2.c(refreshAction, refreshModifier, false, null, null, null, null, null, null,
                                singletons.getRefreshButtonContent(), dialogComposer, 805306416, 508);
                        // ResetToggleAction only clears the dialog flag and leaves the tag filters
                        // untouched, so this button closes the dialog just as a dismiss does.
                        l0.j_2.c(new ResetToggleAction(model),
                                androidx.compose.foundation.layout.d_2.m(modifierCompanion, 0.0F, 0.0F,
                                        p2.g_2.f(endPadding), 0.0F, 11, null),
                                false, null, null, null, null, null, null, singletons.getCloseButtonContent(),
                                dialogComposer, 805306416, 508);
                        // Closes the row, then the column, then the box. Each P() pairs with one
                        // y(...) above and each t() with one E(), nine and three in all. Dropping
                        // or reordering any of them unbalances the groups.
                        dialogComposer.P();
                        dialogComposer.t();
                        dialogComposer.P();
                        dialogComposer.P();
                        dialogComposer.P();
                        dialogComposer.t();
                        dialogComposer.P();
                        dialogComposer.P();
                        dialogComposer.P();
                        dialogComposer.t();
                        dialogComposer.P();
                        dialogComposer.P();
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
            // Key 1917091154 here is the same key FilterDialogContent passes to m_2.V.
            androidx.compose.ui.window.a_2.a(new DismissDialogAction(), null,
                    (vy.p_2) y0.c_2.b(restartComposer, 1917091154, true, new FilterDialogContent()), restartComposer,
                    384, 2);
        }
        restartComposer.P();
        final class TopBarContent extends q_2 implements vy.p_2 {
            TopBarContent() {
                super(2);
            }

            public final void content(k_2 barComposer, int barChanged) {
                // Same skip rule as the dialog body: the bits & 0xb must equal 2 and
                // barComposer.j() must return true.
                if ((barChanged & 0xb) == 2 && barComposer.j()) {
                    barComposer.J();
                } else {
                    if (m_2.K()) {
                        m_2.V(163902053, barChanged, -1,
                                "com.mirodor.logviewer.view.LogViewerView.<anonymous> (LogViewerView.kt:79)");
                    }
                    long backgroundColor = h1_2.o(l1_2.a.a(barComposer, l1_2.b).n(), 0.9F, 0.0F, 0.0F, 0.0F, 14, null);
                    k0_2 contentPadding = b1_2.f(f1_2.c(z0_2.a, barComposer, 8), barComposer, 0);
                    // The navigation icon and the actions are wrapped under keys 1537568702 and
                    // -1634844427, which match the keys those classes pass to m_2.V.
                    n8.g_2.a(ComposableSingletons$LogViewerViewKt.INSTANCE.getTitleContent(), null, contentPadding,
                            (vy.p_2) y0.c_2.b(barComposer, 1537568702, true, new NavigationIconContent(goBack, changed)),
                            (vy.q_2) y0.c_2.b(barComposer, -1634844427, true,
                                    new TopAppBarContent(shareLogs, changed, viewModel)),
                            backgroundColor, 0L, 0.0F, barComposer, 27654, 194);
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
        final class ScaffoldBodyContent extends q_2 implements vy.q_2 {
            ScaffoldBodyContent() {
                super(3);
            }

            @Override
            public Object C0(Object o, Object o1, Object o2) {
                content((k0_2) o, (k_2) o1, ((Number) o2).intValue());
                return c0_2.a;
            }

            public final void content(k0_2 it, k_2 bodyComposer, int bodyChanged) {
                p_2.j(it, "it");
                // The three-argument body uses mask 0x51 with value 16. For example, 0x10 can
                // skip, while 0x11 and 0x50 always run.
                if ((bodyChanged & 0x51) == 16 && bodyComposer.j()) {
                    bodyComposer.J();
                } else {
                    if (m_2.K()) {
                        m_2.V(765385055, bodyChanged, -1,
                                "com.mirodor.logviewer.view.LogViewerView.<anonymous> (LogViewerView.kt:125)");
                    }
                    g_2 listModifier = x.g_2.b(g_2.c0_3, l1_2.a.a(bodyComposer, l1_2.b).c(), null, 2, null);
                    // The second padding value is the inset from f1_2.c(...).c() plus 12; with an
                    // inset of 24 it becomes 36. The other padding values passed are 0.
                    z0_2.a_2 insets = z0_2.a;
                    // Leaves room below the status bar for the top bar plus a small gap
                    c0.e_2.a(listModifier, null,
                            b1_2.f(b1_2.e(f1_2.d(insets, bodyComposer, 8),
                            b1_2.d(0.0F, p2.g_2.f(b1_2.f(f1_2.c(insets, bodyComposer, 8), bodyComposer, 0).c()
                                    + p2.g_2.f(12)), 0.0F, 0.0F,
                            13, null)), bodyComposer, 0), true, null, null, null, false,
                            new LogItemListContent(viewModel), bodyComposer, 3072, 242);
                    if (m_2.K()) {
                        m_2.U();
                    }
                }
            }
        }
        // TopBarContent and ScaffoldBodyContent are wrapped under 163902053 and 765385055, the
        // same keys those classes pass to m_2.V.
        n8.e_2.a(null, null, (vy.p_2) y0.c_2.b(restartComposer, 163902053, true, new TopBarContent()), null, null,
                null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, null,
                (vy.q_2) y0.c_2.b(restartComposer, 765385055, true, new ScaffoldBodyContent()), restartComposer, 384,
                100663296, 262139);
        if (m_2.K()) {
            m_2.U();
        }
        // A restart block is registered only when l() returns non-null.
        r1_2 scope = restartComposer.l();
        if (scope != null) {
            final class LogViewerViewRestart extends q_2 implements vy.p_2 {
                LogViewerViewRestart() {
                    super(2);
                }

                public final void restart(k_2 restartedComposer, int restartChanged) {
                    // Re-enters with the same captured arguments. The expression changed | 1 sets
                    // the low bit, so 0 becomes 1 and 6 becomes 7.
                    LogViewerViewKt.LogViewerView(viewModel, goBack, shareLogs, restartedComposer,
                            r0.l1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((k_2) o, ((Number) o1).intValue());
                    return c0_2.a;
                }
            }
            scope.a(new LogViewerViewRestart());
        }
    }
}
