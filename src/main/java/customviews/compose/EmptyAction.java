/*
 * Shared no-op zero-argument callback; CardOnMapDeviceCardPhase1 uses INSTANCE as the default
 * onAvatarRowClick, and invoke only returns jy.c0_2.a.
 */
package customviews.compose;

final class EmptyAction extends wy.q_2 implements vy.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    public final void noop() {
    }

    @Override
    public Object invoke() {
        noop();
        return jy.c0_2.a;
    }
}
