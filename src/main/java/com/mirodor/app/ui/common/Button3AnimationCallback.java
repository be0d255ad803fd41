/*
 * Starts a TrackingDeviceView's loading animation each time the animation this callback is
 * attached to ends. It does so only while the view's getJioEnviroment() flag is off, and skips a
 * null loading animation.
 */
package com.mirodor.app.ui.common;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class Button3AnimationCallback extends Animatable2Compat.AnimationCallback {
   Button3AnimationCallback(TrackingDeviceView view) {
      this.trackingDeviceView = view;
   }

   private static final void startAnimationIfEnabled(TrackingDeviceView view) {
      // The flag is read when the posted task runs, so it reflects the value at that moment rather
      // than when the end event fired.
      if (!view.getJioEnviroment().isEnabled()) {
         AnimatedVectorDrawableCompat animation = view.getLoadingAnimation();
         if (animation != null) {
            animation.start();
         }
      }

   }

   @Override
   public void onAnimationEnd(Drawable drawable) {
      View button = this.trackingDeviceView.getButton3();

      // Restart the animation once the current run has been handled
      button.post(() -> {
         startAnimationIfEnabled(this.trackingDeviceView);
      });
   }

   final TrackingDeviceView trackingDeviceView;
}
