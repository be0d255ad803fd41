/*
 * Fills the main LazyColumn with one row per log entry. It reads the view model's current logs and
 * reverses them with asReversed, so the last entry becomes index 0. Content types come from
 * LogItemLookup with a mapper that returns null. Each row is drawn by LogItemContent, which uses
 * the same reversed list.
 */
package app.compose;

import androidx.compose.foundation.lazy.LazyListScope;

import com.mirodor.logviewer.LogViewerViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LogItemListContent extends Lambda implements Function1 {
    final LogViewerViewModel viewModel;

    LogItemListContent(LogViewerViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public final void listContent(LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // For logs [a, b, c] the rows get index 0 = c, 1 = b and 2 = a. The lookup and the row
        // content both index this one reversed list, so they always agree on which entry an index
        // means.
        List logItems = CollectionsKt.asReversed((List) viewModel.getLogs().getValue());
        NullLogTitleMapper itemMapper = NullLogTitleMapper.INSTANCE;
        $this$LazyColumn.items(logItems.size(), null, new LogItemLookup(itemMapper, logItems),
                (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LogItemContent(logItems)));
    }

    @Override
    public Object invoke(Object o) {
        listContent((LazyListScope) o);
        return kotlin.Unit.INSTANCE;
    }
}
