/*
 * A shared click handler that does nothing. CircularIconButton substitutes it for onClick when bit
 * 0x100 of its defaults mask is set.
 */
package customviews.compose;

final class CircularIconButtonEmptyClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * This one instance is created eagerly and reused for every defaulted click.
     */
    public static final CircularIconButtonEmptyClick instance;

    static  {
        CircularIconButtonEmptyClick circularIconButtonEmptyClick = new CircularIconButtonEmptyClick();
        instance = circularIconButtonEmptyClick;
    }

    CircularIconButtonEmptyClick() {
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
