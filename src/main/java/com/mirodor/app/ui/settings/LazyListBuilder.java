/*
 * Declares the rows of the attributions LazyColumn: one item per attribution, without keys, each
 * drawn by ItemContentRenderer.
 */
package com.mirodor.app.ui.settings;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

final class LazyListBuilder extends Lambda implements Function1 {

    final List attributions;
    final AttributionsFragment fragment;
    final int changed;

    LazyListBuilder(List attributions, AttributionsFragment fragment, int changed) {
        super(1);
        this.attributions = attributions;
        this.fragment = fragment;
        this.changed = changed;
    }

    public final void buildList(LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        List attributions = this.attributions;
        AttributionsFragment this_$iv = this.fragment;
        int changed = this.changed;
        // Arguments follow items(count, key, contentType, itemContent): the null key means rows
        // are identified by position, the content-type function yields null for each row through
        // NullItemKeyFactory, and the content lambda gets the same key ItemContentRenderer traces
        // with.
        $this$LazyColumn.items(attributions.size(), null, new ItemKeyProvider(NullItemKeyFactory.INSTANCE, attributions), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ItemContentRenderer(attributions, this_$iv, changed)));
    }

    @Override
    public Object invoke(Object o) {
        buildList((LazyListScope) o);
        return Unit.INSTANCE;
    }
}
