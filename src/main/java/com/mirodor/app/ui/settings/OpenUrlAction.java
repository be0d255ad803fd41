/*
 * Click handler for an attribution row: it opens the attribution's URL through a VIEW intent
 * launched from the fragment.
 */
package com.mirodor.app.ui.settings;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OpenUrlAction extends Lambda implements Function0 {

    final AttributionsFragment.Attribution attribution;
    final AttributionsFragment fragment;

    OpenUrlAction(AttributionsFragment.Attribution attribution, AttributionsFragment fragment) {
        super(0);
        this.attribution = attribution;
        this.fragment = fragment;
    }

    public void openLink() {
        // A URL of length zero builds no intent, so the click has no effect.
        if (this.attribution.getUrl().length() > 0) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.attribution.getUrl()));
            this.fragment.startActivity(intent);
        }
    }

    @Override
    public Object invoke() {
        openLink();
        return Unit.INSTANCE;
    }

}
