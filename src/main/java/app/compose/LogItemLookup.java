/*
 * Turns a lazy-list index into a content type by fetching that entry and passing it to the mapper.
 * With NullLogTitleMapper, every row's type is null.
 */
package app.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LogItemLookup extends Lambda implements Function1 {
    final Function1 itemMapper;
    final List logItems;

    public LogItemLookup(Function1 itemMapper, List logItems) {
        super(1);
        this.itemMapper = itemMapper;
        this.logItems = logItems;
    }

    public final Object invoke(int index) {
        return itemMapper.invoke(logItems.get(index));
    }

    @Override
    public Object invoke(Object o) {
        // The boxed index coming from the Kotlin side is unboxed and routed to the int overload.
        return invoke(((Number) o).intValue());
    }
}
