package com.mirodor.app.ui.settings;

import b0.b1_2;
import b0.e1_2;
import b0.f1_2;
import b0.k0_2;

import c0.e_2;
import c0.f0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r0.k_2;
import r0.m_2;

/**
 * Scrollable body of the screen. It uses the listState shared with the top bar.
 */
final class AttributionsListContent extends Lambda implements Function3 {

    final f0_2 listState;
    final List attributions;
    final AttributionsFragment fragment;
    final int changed;

    AttributionsListContent(f0_2 listState, List attributions, AttributionsFragment fragment, int changed) {
        super(3);
        this.listState = listState;
        this.attributions = attributions;
        this.fragment = fragment;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        content((k0_2) o1, (k_2) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public void content(k0_2 it, k_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        // 81 is 64|16|1. Unless those bits equal exactly 16, the list is always built.
        if ((changed & 81) != 16 || !composer.j()) {
            if (m_2.K()) {
                m_2.V(791078210, changed, -1, "com.mirodor.app.ui.settings.AttributionsFragment.AttributionsView.<anonymous> (AttributionsFragment.kt:94)");
            }
            d1.g_2 fillMaxHeight$iv = androidx.compose.foundation.layout.g_2.h(d1.g_2.c0_3, 0.0f, 1, null);
            // The inset padding is combined with a padding of 56 in its second slot, then passed
            // through b1_2.f before going to the list as content padding.
            k0_2 contentHeaderSpacerHeight$iv = b1_2.f(b1_2.e(b1_2.h(f1_2.d(b0.z0_2.a, composer, 8), e1_2.a.g()), b1_2.b(0, 56, 0, 0, 13, null)), composer, 0);
            // listState must be the same instance the top bar reads; otherwise the bar's shadow
            // stops following this list.
            e_2.a(fillMaxHeight$iv, this.listState, contentHeaderSpacerHeight$iv, false, null, null, null, false, new LazyListBuilder(this.attributions, this.fragment, this.changed), composer, 6, 248);
            if (m_2.K()) {
                m_2.U();
            }
        } else {
            composer.J();
        }
    }
}
