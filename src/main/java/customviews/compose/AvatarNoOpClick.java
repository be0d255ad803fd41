/*
 * Zero-argument callback that does nothing and returns Unit; RoundAvatarImage uses INSTANCE in
 * place of onClick when that argument is defaulted.
 */
package customviews.compose;

final class AvatarNoOpClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AvatarNoOpClick INSTANCE = new AvatarNoOpClick();

    AvatarNoOpClick() {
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
