package com.mirodor.app.ui.settings;

import b0.b1_2;
import b0.f1_2;
import b0.k0_2;

import c0.f0_2;

import i1.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.l1_2;

import r0.k_2;
import r0.m_2;

import y0.c_2;

/**
 * Top bar for the attributions screen. It reads the list state shared with the list, which is how
 * the shadow tracks scrolling.
 */
final class AttributionsScaffoldContent extends Lambda implements Function2 {

    final f0_2 listState;
    final Function0 goBack;
    final int changed;

    AttributionsScaffoldContent(f0_2 listState, Function0 goBack, int changed) {
        super(2);
        this.listState = listState;
        this.goBack = goBack;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        content((k_2) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(k_2 composer, int changed) {
        if ((changed & 0xb) != 2 || !composer.j()) {
            if (m_2.K()) {
                m_2.V(1721626312, changed, -1, "com.mirodor.app.ui.settings.AttributionsFragment.AttributionsView.<anonymous> (AttributionsFragment.kt:69)");
            }
            // The padding from the first call is passed through the second before being handed to
            // the bar.
            k0_2 contentPadding = f1_2.c(b0.z0_2.a, composer, 8);
            k0_2 scaffoldPadding = b1_2.f(contentPadding, composer, 0);
            // The top bar is raised only once the list has been scrolled.
            float shadowElevation = this.listState.m() != 0 ? p2.g_2.f((float) 5) : p2.g_2.f((float) 0);
            // The theme colour is copied with 0.95f as the first copy argument. The remaining
            // arguments keep their defaults via the mask 14.
            long $this$invoke_u24lambda_u240_u24lambda_u237 = h1_2.o(l1_2.a.a(composer, l1_2.b).n(), 0.95f, 0.0f, 0.0f, 0.0f, 14, null);
            d1.g_2 modifier$iv = androidx.compose.foundation.layout.g_2.h(d1.g_2.c0_3, 0.0f, 1, null);
            // The title comes from the singleton. The back button is built with the outer goBack
            // and flags, not with this run's changed.
            n8.g_2.a(AttributionsComposableSingletons.instance.getTitle(), modifier$iv, scaffoldPadding, (Function2) c_2.b(composer, 1330139361, true, new BackButtonContent(this.goBack, this.changed)), null, $this$invoke_u24lambda_u240_u24lambda_u237, 0L, shadowElevation, composer, 3126, 80);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        composer.J();
    }
}
