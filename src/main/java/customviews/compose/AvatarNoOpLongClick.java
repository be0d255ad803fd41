/*
 * Zero-argument callback that does nothing and returns Unit; RoundAvatarImage uses INSTANCE in
 * place of onLongClick when that argument is defaulted.
 */
package customviews.compose;

final class AvatarNoOpLongClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AvatarNoOpLongClick INSTANCE = new AvatarNoOpLongClick();

    AvatarNoOpLongClick() {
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
