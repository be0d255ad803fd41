/*
 * Questions callback handed to TileRedirectScreen by RedirectScreenContent. It calls the
 * fragment's static onQuestionsClicked, which opens the help link and logs an analytics event.
 */
package com.mirodor.app.ui.onboarding.retailer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class OpenHelpAction extends Lambda implements Function0 {
    final TileRedirectFragment fragment;

    OpenHelpAction(TileRedirectFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void onQuestionsClick() {
        TileRedirectFragment.onQuestionsClicked(this.fragment);
    }

    @Override
    public Object invoke() {
        onQuestionsClick();
        return Unit.INSTANCE;
    }
}
