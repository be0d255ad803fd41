/*
 * Builds the scrolling part of the attributions screen. Given PaddingValues, a composer and change
 * flags, it computes content padding from the system-bar insets and hands the shared LazyListState
 * and a LazyListBuilder to LazyColumn, which asks the builder to declare the rows.
 */
package com.mirodor.app.ui.settings;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.ui.Modifier;
import b0.b1_2;
import b0.e1_2;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import b0.k0_2;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class AttributionsListContent extends Lambda implements Function3 {

    /**
     * The same state object the scaffold content reads, so both see one scroll position.
     */
    final LazyListState listState;
    final List attributions;
    final AttributionsFragment fragment;
    /**
     * Flags from AttributionsView's caller, forwarded through the builder to each row.
     */
    final int changed;

    AttributionsListContent(LazyListState listState, List attributions, AttributionsFragment fragment, int changed) {
        super(3);
        this.listState = listState;
        this.attributions = attributions;
        this.fragment = fragment;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        content((PaddingValues) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public void content(PaddingValues it, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Skip check: the list is reused only when the masked flags equal 16 and the composer may
        // skip.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(791078210, changed, -1, "com.mirodor.app.ui.settings.AttributionsFragment.AttributionsView.<anonymous> (AttributionsFragment.kt:94)");
            }
            Modifier fillMaxHeight$iv = androidx.compose.foundation.layout.g_2.h(Modifier.Companion, 0.0f, 1, null);
            // The inset padding is combined with a padding of 56 in its second slot, then passed
            // through asPaddingValues before going to the list as content padding.
            PaddingValues contentHeaderSpacerHeight$iv = WindowInsetsKt.asPaddingValues(WindowInsetsKt.add(b1_2.h(WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 8), e1_2.a.g()), b1_2.b(0, 56, 0, 0, 13, null)), composer, 0);
            // The fourth argument leaves the layout unreversed, so index 0 is at the top;
            // LazyColumn calls the builder to declare items and composes rows lazily as they come
            // into view rather than all at once.
            LazyDslKt.LazyColumn(fillMaxHeight$iv, this.listState, contentHeaderSpacerHeight$iv, false, null, null, null, false, new LazyListBuilder(this.attributions, this.fragment, this.changed), composer, 6, 248);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
