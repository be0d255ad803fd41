package app.compose;

import java.util.List;

import vy.l_2;

import wy.q_2;

public final class LogKeyItemLookup extends q_2 implements l_2 {
    final l_2 keyMapper;
    final List keys;

    public LogKeyItemLookup(l_2 keyMapper, List keys) {
        super(1);
        this.keyMapper = keyMapper;
        this.keys = keys;
    }

    /**
     * keys.get(index) still runs, so an out-of-range index throws even when the mapper ignores the
     * value.
     */
    public final Object invoke(int index) {
        return keyMapper.invoke(keys.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
