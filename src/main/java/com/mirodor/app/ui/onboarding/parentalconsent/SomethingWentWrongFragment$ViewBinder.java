package com.mirodor.app.ui.onboarding.parentalconsent;

import android.view.View;

import app.binding.ContactUsBinding;

import kotlin.jvm.functions.Function1;

/**
 * Function reference to ContactUsBinding.bind, used by the binding delegate. The
 * name and signature strings passed to super describe that bind method and must stay in step with
 * it.
 */
final class SomethingWentWrongFragment$ViewBinder implements Function1<View, ContactUsBinding> {
    public static final SomethingWentWrongFragment$ViewBinder BINDER = new SomethingWentWrongFragment$ViewBinder();

    SomethingWentWrongFragment$ViewBinder() {
    }

    @Override
    public final ContactUsBinding invoke(View view) {
        return ContactUsBinding.bind(view);
    }
}
