/*
 * Zero-argument callback that does nothing and returns Unit; CardOnMapUnregisteredCard uses
 * INSTANCE as onClick when that argument is defaulted.
 */
package customviews.compose;

final class CardNoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final CardNoOpAction INSTANCE = new CardNoOpAction();

    CardNoOpAction() {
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
