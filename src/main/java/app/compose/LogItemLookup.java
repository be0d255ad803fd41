package app.compose;

import java.util.List;

import vy.l_2;

import wy.q_2;

public final class LogItemLookup extends q_2 implements l_2 {
    final l_2 itemMapper;
    final List logItems;

    public LogItemLookup(l_2 itemMapper, List logItems) {
        super(1);
        this.itemMapper = itemMapper;
        this.logItems = logItems;
    }

    /**
     * logItems.get(index) is still called, so an out-of-range index throws even when the mapper
     * ignores its input.
     */
    public final Object invoke(int index) {
        return itemMapper.invoke(logItems.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
