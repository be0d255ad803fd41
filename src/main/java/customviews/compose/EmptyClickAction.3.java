/*
 * Shared no-op zero-argument callback, the default onAvatarClick of CardOnMapDeviceCardPhase1;
 * invoke does nothing but return jy.c0_2.a.
 */
package customviews.compose;

final class EmptyClickAction extends wy.q_2 implements vy.a_2 {
    public static final EmptyClickAction INSTANCE = new EmptyClickAction();

    EmptyClickAction() {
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
