/*
 * Starts a TrackingDeviceView's progress-dots animation each time the animation this callback is
 * attached to ends. It does so only while the view's getJioEnviroment() flag is off, and skips a
 * null animation.
 */
package com.mirodor.app.ui.common;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.button.MaterialButton;

public final class Button4AnimationCallback extends Animatable2Compat.AnimationCallback {
   Button4AnimationCallback(TrackingDeviceView view) {
      this.trackingDeviceView = view;
   }

   private static final void startAnimationIfEnabled(TrackingDeviceView view) {
      // The view is passed in and read again on every call, so each end event uses the view's
      // current flag and drawable.
      if (!view.getJioEnviroment().isEnabled()) {
         AnimatedVectorDrawableCompat animation = view.getProgressDotsAnimation();
         if (animation != null) {
            animation.start();
         }
      }

   }

   @Override
   public void onAnimationEnd(Drawable drawable) {
      MaterialButton button = this.trackingDeviceView.getButton4();

      button.post(() -> {
         startAnimationIfEnabled(this.trackingDeviceView);
      });
   }

   final TrackingDeviceView trackingDeviceView;
}
