package app.compose;

import c0.c0_2;

import com.mirodor.logviewer.LogViewerViewModel;

import java.util.List;

import ky.r_2;

import vy.l_2;

import wy.p_2;
import wy.q_2;

final class LogItemListContent extends q_2 implements l_2 {
    final LogViewerViewModel viewModel;

    LogItemListContent(LogViewerViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public final void listContent(c0_2 $this$LazyColumn) {
        p_2.j($this$LazyColumn, "$this$LazyColumn");
        // logItems is read once per call and shared by the lookup and the content, so indexes
        // match. Its length sets the item count, and an empty list gives no rows.
        List logItems = r_2.M((List) viewModel.getLogs().getValue());
        NullLogTitleMapper itemMapper = NullLogTitleMapper.INSTANCE;
        $this$LazyColumn.d(logItems.size(), null, new LogItemLookup(itemMapper, logItems),
                (vy.r_2) y0.c_2.c(-632812321, true, new LogItemContent(logItems)));
    }

    @Override
    public Object invoke(Object o) {
        listContent((c0_2) o);
        return jy.c0_2.a;
    }
}
