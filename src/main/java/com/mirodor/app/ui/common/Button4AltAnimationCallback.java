/*
 * Starts a TrackingDeviceView's ring animation each time the animation this callback is attached
 * to ends. It does so only while the view's getJioEnviroment() flag is off, and skips a null ring
 * animation.
 */
package com.mirodor.app.ui.common;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.button.MaterialButton;

public final class Button4AltAnimationCallback extends Animatable2Compat.AnimationCallback {
   Button4AltAnimationCallback(TrackingDeviceView view) {
      this.trackingDeviceView = view;
   }

   private static final void startRingAnimation(TrackingDeviceView view) {
      if (!view.getJioEnviroment().isEnabled()) {
         AnimatedVectorDrawableCompat animation = view.getRingAnimation();
         if (animation != null) {
            animation.start();
         }
      }

   }

   @Override
   public void onAnimationEnd(Drawable drawable) {
      MaterialButton button = this.trackingDeviceView.getButton4();

      // Posting runs the start on button 4's queue after onAnimationEnd has returned, not inside
      // the end callback itself.
      button.post(() -> {
         startRingAnimation(this.trackingDeviceView);
      });
   }

   final TrackingDeviceView trackingDeviceView;
}
