package app.compose;

import c0.c0_2;

import com.mirodor.logviewer.LogViewerViewModel;

import java.util.List;

import ky.r_2;

import vy.l_2;

import wy.p_2;
import wy.q_2;

final class LogKeyListContent extends q_2 implements l_2 {
    final LogViewerViewModel viewModel;

    LogKeyListContent(LogViewerViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public final void listContent(c0_2 $this$LazyColumn) {
        p_2.j($this$LazyColumn, "$this$LazyColumn");
        // keys is built once per call and the same list goes to both the lookup and the item
        // content, so an index names the same tag in both. An empty map gives zero items.
        List keys = r_2.y0((Iterable) r_2.F0(viewModel.getTagFilters().keySet()));
        LogViewerViewModel model = viewModel;
        NullLogKeyMapper keyMapper = NullLogKeyMapper.INSTANCE;
        $this$LazyColumn.d(keys.size(), null, new LogKeyItemLookup(keyMapper, keys),
                (vy.r_2) y0.c_2.c(-632812321, true, new LogKeyItemContent(keys, model)));
    }

    @Override
    public Object invoke(Object o) {
        listContent((c0_2) o);
        return jy.c0_2.a;
    }
}
