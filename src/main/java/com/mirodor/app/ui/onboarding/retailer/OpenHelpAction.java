package com.mirodor.app.ui.onboarding.retailer;

import jy.Unit;

import vy.Function0;

import wy.Lambda;

/**
 * Calls the fragment's static onQuestionsClicked, because openHelpLink is private.
 */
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
        return Unit.a;
    }
}
