package app.compose;

import vy.l_2;

import wy.q_2;

/**
 * Returns null for any item, so LogItemLookup yields null for every index.
 */
public final class NullLogTitleMapper extends q_2 implements l_2 {
    public static final NullLogTitleMapper INSTANCE = new NullLogTitleMapper();

    public NullLogTitleMapper() {
        super(1);
    }

    @Override
    public final Void invoke(Object o) {
        return null;
    }
}
