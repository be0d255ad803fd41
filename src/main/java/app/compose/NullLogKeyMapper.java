/*
 * Stateless mapper that ignores its argument and returns null. LogKeyListContent uses the shared
 * INSTANCE, so every tag row gets a null content type.
 */
package app.compose;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullLogKeyMapper extends Lambda implements Function1 {
    public static final NullLogKeyMapper INSTANCE = new NullLogKeyMapper();

    public NullLogKeyMapper() {
        super(1);
    }

    @Override
    public final Void invoke(Object o) {
        return null;
    }
}
