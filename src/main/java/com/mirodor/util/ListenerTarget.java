/*
 * Glide target that hands each loaded drawable to an ImageLoadListener as a new instance made from
 * its constant state.
 */
package com.mirodor.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Objects;

final class ListenerTarget extends SimpleTarget<Drawable> {

  final ImageLoader.ImageLoadListener<?> loadListener;

  ListenerTarget(ImageLoader.ImageLoadListener<?> loadListener) {
    this.loadListener = loadListener;
  }

  @Override
  public void onResourceReady(Drawable resource,
      Transition<? super Drawable> transition) {
    // A null listener fails the instanceof check and the result is dropped; a drawable without
    // constant state throws.
    if (this.loadListener instanceof ImageLoader.ImageLoadListener) {
      ((ImageLoader.ImageLoadListener)(this.loadListener))
          .onLoaded(Objects.requireNonNull(resource.getConstantState()).newDrawable());
    }
  }
}
