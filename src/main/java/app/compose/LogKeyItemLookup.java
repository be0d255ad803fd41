/*
 * Maps an index into the sorted tag keys to a content type via the mapper. NullLogKeyMapper makes
 * that type null for every row.
 */
package app.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LogKeyItemLookup extends Lambda implements Function1 {
    final Function1 keyMapper;
    final List keys;

    public LogKeyItemLookup(Function1 keyMapper, List keys) {
        super(1);
        this.keyMapper = keyMapper;
        this.keys = keys;
    }

    public final Object invoke(int index) {
        return keyMapper.invoke(keys.get(index));
    }

    @Override
    public Object invoke(Object o) {
        // The boxed index is unboxed and routed to the int overload, which does the actual lookup.
        return invoke(((Number) o).intValue());
    }
}
