/*
 * Stateless mapper that ignores its argument and returns null. LogItemListContent uses the shared
 * INSTANCE, so every log row gets a null content type.
 */
package app.compose;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullLogTitleMapper extends Lambda implements Function1 {
    public static final NullLogTitleMapper INSTANCE = new NullLogTitleMapper();

    public NullLogTitleMapper() {
        super(1);
    }

    @Override
    public final Void invoke(Object o) {
        return null;
    }
}
