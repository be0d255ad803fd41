/*
 * Listens to a fragment transition animation and tells the fragment's view model when an entering
 * animation ends. Start and end are logged through Timber, and repeats are ignored. The fragment
 * creates a new instance for each animation in onCreateAnimation.
 */
package com.mirodor.app.ui.location_timeline;

import timber.log.Timber;

import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationStateListener implements Animation.AnimationListener {
    final boolean enter;
    final LocationHistoryFragment fragment;

    AnimationStateListener(boolean enter, LocationHistoryFragment fragment) {
        this.enter = enter;
        this.fragment = fragment;
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        Timber.Forest.d("Animation ended: " + animation);
        // Exit animations are only logged. Only the entering transition reports completion through
        // loadAnimationFinished.
        if(this.enter) {
            LocationHistoryFragment.viewModelOf(this.fragment).loadAnimationFinished();
        }
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        Timber.Forest.d("Animation started: " + animation);
    }
}
