/*
 * Fills the dialog's LazyColumn with one row per tag. The keys of the view model's tag filter map
 * are copied into a list and sorted. That list is then shared with LogKeyItemLookup for content
 * types and with LogKeyItemContent for drawing.
 */
package app.compose;

import androidx.compose.foundation.lazy.LazyListScope;

import com.mirodor.logviewer.LogViewerViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LogKeyListContent extends Lambda implements Function1 {
    final LogViewerViewModel viewModel;

    LogKeyListContent(LogViewerViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public final void listContent(LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // Sorting uses String natural order, so keys b, A, a become A, a, b, with uppercase before
        // lowercase. The list is rebuilt every time this runs, so tags added to the map show up
        // the next time the list content is invoked.
        List keys = CollectionsKt.sorted((Iterable) CollectionsKt.toList(viewModel.getTagFilters().keySet()));
        LogViewerViewModel model = viewModel;
        NullLogKeyMapper keyMapper = NullLogKeyMapper.INSTANCE;
        $this$LazyColumn.items(keys.size(), null, new LogKeyItemLookup(keyMapper, keys),
                (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LogKeyItemContent(keys, model)));
    }

    @Override
    public Object invoke(Object o) {
        listContent((LazyListScope) o);
        return kotlin.Unit.INSTANCE;
    }
}
