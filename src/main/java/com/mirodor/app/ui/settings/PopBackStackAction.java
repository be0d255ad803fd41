/*
 * Back action for the attributions screen: it finds the NavController from the stored ComposeView
 * and pops the top destination.
 */
package com.mirodor.app.ui.settings;

import androidx.compose.ui.platform.ComposeView;

import androidx.navigation.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PopBackStackAction extends Lambda implements Function0 {

    final ComposeView view;

    PopBackStackAction(ComposeView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        popBackStack();
        return Unit.INSTANCE;
    }

    public final void popBackStack() {
        // findNavController throws IllegalStateException if the view is not inside a navigation
        // host; the boolean popBackStack returns is not used.
        ViewKt.findNavController(this.view).popBackStack();
    }

}
