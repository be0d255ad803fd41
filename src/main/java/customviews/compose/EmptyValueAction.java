package customviews.compose;

/**
 * Shared no-op used when onStatusChipValueChange is omitted; it ignores the value.
 */
final class EmptyValueAction extends wy.q_2 implements vy.l_2 {
    public static final EmptyValueAction INSTANCE = new EmptyValueAction();

    EmptyValueAction() {
        super(1);
    }

    public final void onValueChange(String value) {
    }

    @Override
    public Object invoke(Object obj) {
        onValueChange((String) obj);
        return jy.c0_2.a;
    }
}
