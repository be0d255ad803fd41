package app.compose;

import vy.l_2;

import wy.q_2;

/**
 * Returns null for every input, so any lookup built on it yields null.
 */
public final class NullLogKeyMapper extends q_2 implements l_2 {
    public static final NullLogKeyMapper INSTANCE = new NullLogKeyMapper();

    public NullLogKeyMapper() {
        super(1);
    }

    @Override
    public final Void invoke(Object o) {
        return null;
    }
}
