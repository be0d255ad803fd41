package app.compose;

import b0.r0_2;

import com.mirodor.logviewer.LogViewerViewModel;

import jy.c0_2;

import l0.f1_2;

import r0.k_2;
import r0.m_2;

import wy.p_2;
import wy.q_2;

/**
 * Top bar actions, in order: export, filter, share.
 */
final class TopAppBarContent extends q_2 implements vy.q_2 {
    final vy.a_2<c0_2> shareLogs;
    final int changed;
    final LogViewerViewModel viewModel;

    TopAppBarContent(vy.a_2<c0_2> shareLogs, int changed, LogViewerViewModel viewModel) {
        super(3);
        this.shareLogs = shareLogs;
        this.changed = changed;
        this.viewModel = viewModel;
    }

    @Override
    public Object C0(Object o, Object o1, Object o2) {
        actions((r0_2) o, (k_2) o1, ((Number) o2).intValue());
        return c0_2.a;
    }

    public final void actions(r0_2 $this$TopAppBar, k_2 composer, int actionsChanged) {
        p_2.j($this$TopAppBar, "$this$TopAppBar");
        // Skipped only when actionsChanged & 0x51 equals 16 and composer.j() returns true; for
        // example, 0x11 always runs.
        if ((actionsChanged & 0x51) == 16 && composer.j()) {
            composer.J();
        } else {
            if (m_2.K()) {
                m_2.V(-1634844427, actionsChanged, -1,
                        "com.mirodor.logviewer.view.LogViewerView.<anonymous>.<anonymous> (LogViewerView.kt:94)");
            }
            // Export and filter actions are created anew on every pass; only the share action
            // below is remembered.
            ExportLogsAction exportAction = new ExportLogsAction(viewModel);
            ComposableSingletons$LogViewerViewKt singletons = ComposableSingletons$LogViewerViewKt.INSTANCE;
            f1_2.a(exportAction, null, false, null, singletons.getExportIconContent(), composer, 24576, 14);
            f1_2.a(new ShowFilterAction(viewModel), null, false, null, singletons.getFilterIconContent(), composer,
                    24576, 14);
            vy.a_2<c0_2> onShare = shareLogs;
            composer.y(1157296644);
            // Rebuilt only when R(onShare) reports a change or no value is stored yet; otherwise
            // the earlier ShareLogsAction is reused.
            boolean keyChanged = composer.R(onShare);
            Object remembered = composer.z();
            if (keyChanged || remembered == k_2.a.a()) {
                remembered = new ShareLogsAction(onShare);
                composer.s(remembered);
            }
            composer.P();
            f1_2.a((vy.a_2) remembered, null, false, null, singletons.getShareIconContent(), composer, 24576, 14);
            if (m_2.K()) {
                m_2.U();
            }
        }
    }
}
