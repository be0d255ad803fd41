/*
 * No-op Function1 singleton, the default onStatusChipValueChange of CardOnMapDeviceCardPhase1;
 * invoke casts its argument to String, so a non-String throws ClassCastException, then ignores it.
 */
package customviews.compose;

final class EmptyValueAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyValueAction INSTANCE = new EmptyValueAction();

    EmptyValueAction() {
        super(1);
    }

    public final void onValueChange(String value) {
    }

    @Override
    public Object invoke(Object obj) {
        onValueChange((String) obj);
        return kotlin.Unit.INSTANCE;
    }
}
