/*
 * A shared click handler that does nothing. SimpleRoundButton uses it when bit 0x10 of its
 * defaults mask says onClick was not given.
 */
package customviews.compose;

final class SimpleRoundButtonEmptyClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Built once in the static initializer. Every defaulted click reuses it.
     */
    public static final SimpleRoundButtonEmptyClick instance;

    static  {
        SimpleRoundButtonEmptyClick simpleRoundButtonEmptyClick = new SimpleRoundButtonEmptyClick();
        instance = simpleRoundButtonEmptyClick;
    }

    SimpleRoundButtonEmptyClick() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return kotlin.Unit.INSTANCE;
    }
}
