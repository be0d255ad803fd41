/*
 * Composes the content AttributionsView passes to e_2.a as its first lambda. It turns the
 * status-bar insets into padding, derives an elevation from the shared list state and a color from
 * the theme, and passes these with the title and a BackButtonContent lambda to n8.g_2.a. Because
 * it reads the list state, scrolling reaches this block without any extra wiring.
 */
package com.mirodor.app.ui.settings;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.ui.Modifier;
import b0.b1_2;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import b0.k0_2;

import androidx.compose.foundation.lazy.LazyListState;

import i1.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.material.MaterialTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

final class AttributionsScaffoldContent extends Lambda implements Function2 {

    /**
     * Shared with the list; its first visible index drives the elevation.
     */
    final LazyListState listState;
    final Function0 goBack;
    /**
     * Forwarded to BackButtonContent together with the flags.
     */
    final int changed;

    AttributionsScaffoldContent(LazyListState listState, Function0 goBack, int changed) {
        super(2);
        this.listState = listState;
        this.goBack = goBack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        content((Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Skip check: reused only when the masked flags equal 2 and the composer may skip.
        if ((changed & 0xb) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1721626312, changed, -1, "com.mirodor.app.ui.settings.AttributionsFragment.AttributionsView.<anonymous> (AttributionsFragment.kt:69)");
            }
            // Only the status-bar insets are used here, while the list starts from the system
            // bars.
            WindowInsets contentPadding = WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 8);
            PaddingValues scaffoldPadding = WindowInsetsKt.asPaddingValues(contentPadding, composer, 0);
            // The top bar is raised only once the list has been scrolled.
            float shadowElevation = this.listState.getFirstVisibleItemIndex() != 0 ? p2.g_2.f((float) 5) : p2.g_2.f((float) 0);
            // The theme colors pass through l0.s_2.n, and that result goes with 0.95f to h1_2.o;
            // it is recomputed on every run.
            long $this$invoke_u24lambda_u240_u24lambda_u237 = h1_2.o(l0.s_2.n(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), 0.95f, 0.0f, 0.0f, 0.0f, 14, null);
            Modifier modifier$iv = androidx.compose.foundation.layout.g_2.h(Modifier.Companion, 0.0f, 1, null);
            // The back-button lambda is created with the same key BackButtonContent traces with.
            n8.g_2.a(AttributionsComposableSingletons.INSTANCE.getAttributionsTitleComposable(), modifier$iv, scaffoldPadding, (Function2) ComposableLambdaKt.composableLambda(composer, 1330139361, true, new BackButtonContent(this.goBack, this.changed)), null, $this$invoke_u24lambda_u240_u24lambda_u237, 0L, shadowElevation, composer, 3126, 80);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
