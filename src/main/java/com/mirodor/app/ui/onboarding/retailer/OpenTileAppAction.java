/*
 * Download callback handed to TileRedirectScreen by RedirectScreenContent. It calls the fragment's
 * static onDownloadClicked, which opens the app or its store page and logs an analytics event.
 */
package com.mirodor.app.ui.onboarding.retailer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class OpenTileAppAction extends Lambda implements Function0 {
    final TileRedirectFragment fragment;

    OpenTileAppAction(TileRedirectFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void onDownloadClick() {
        TileRedirectFragment.onDownloadClicked(this.fragment);
    }

    @Override
    public Object invoke() {
        onDownloadClick();
        return Unit.INSTANCE;
    }
}
