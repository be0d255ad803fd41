/*
 * Function that returns null for any argument; LazyListBuilder uses the single INSTANCE so every
 * attribution row gets a null content type.
 */
package com.mirodor.app.ui.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullItemKeyFactory extends Lambda implements Function1 {

    public static final NullItemKeyFactory INSTANCE = new NullItemKeyFactory();

    public NullItemKeyFactory() {
        super(1);
    }

    @Override
    public final Void invoke(Object it) {
        return null;
    }
}
