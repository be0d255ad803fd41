/*
 * Maps a row index to a value by looking up the attribution at that index and passing it to
 * keyFactory; LazyListBuilder supplies it in the content-type position of LazyListScope.items.
 */
package com.mirodor.app.ui.settings;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemKeyProvider extends Lambda implements Function1 {

    final Function1 keyFactory;
    final List attributions;

    public ItemKeyProvider(Function1 keyFactory, List attributions) {
        super(1);
        this.keyFactory = keyFactory;
        this.attributions = attributions;
    }

    public final Object invoke(int index) {
        // Example: index 2 invokes keyFactory on attributions.get(2); with NullItemKeyFactory the
        // result is null.
        return keyFactory.invoke(attributions.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }

}
