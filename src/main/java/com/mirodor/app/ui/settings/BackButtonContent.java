package com.mirodor.app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l0.f1_2;

import r0.k_2;
import r0.m_2;

/**
 * Navigation icon for the top bar. Its click runs the goBack passed into AttributionsView.
 */
final class BackButtonContent extends Lambda implements Function2 {

    final Function0 goBack;
    final int changed;

    BackButtonContent(Function0 goBack, int changed) {
        super(2);
        this.goBack = goBack;
        this.changed = changed;
    }

    public void content(k_2 composer, int changed) {
        if ((changed & 0xb) != 2 || !composer.j()) {
            if (m_2.K()) {
                m_2.V(1330139361, changed, -1, "com.mirodor.app.ui.settings.AttributionsFragment.AttributionsView.<anonymous>.<anonymous> (AttributionsFragment.kt:78)");
            }
            // GoBackAction is stored in the composer and rebuilt only when R flags goBack or
            // nothing has been stored yet. Otherwise the same instance is passed to the button on
            // each run.
            Function0 this_$iv = this.goBack;
            composer.y(1157296644);
            boolean invalid$iv = composer.R((Object) this_$iv);
            Object value$iv = composer.z();
            if (invalid$iv || value$iv == k_2.a.a()) {
                value$iv = new GoBackAction(this_$iv);
                composer.s(value$iv);
            }
            composer.P();
            // The icon comes from the shared singleton, so no new icon content is built per run.
            f1_2.a((Function0) value$iv, null, false, null, AttributionsComposableSingletons.instance.getBackIcon(), composer, 24576, 14);
            if (m_2.K()) {
                m_2.U();
                return;
            }
            return;
        }
        composer.J();
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        content((k_2) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
