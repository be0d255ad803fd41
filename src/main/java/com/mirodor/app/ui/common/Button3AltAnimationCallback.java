/*
 * Starts a TrackingDeviceView's light animation each time the animation this callback is attached
 * to ends. It does so only while the view's getJioEnviroment() flag is off, and skips a null light
 * animation.
 */
package com.mirodor.app.ui.common;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class Button3AltAnimationCallback extends Animatable2Compat.AnimationCallback {
   Button3AltAnimationCallback(TrackingDeviceView view) {
      this.trackingDeviceView = view;
   }

   private static final void startLightAnimation(TrackingDeviceView view) {
      if (!view.getJioEnviroment().isEnabled()) {
         AnimatedVectorDrawableCompat animation = view.getLightAnimation();
         if (animation != null) {
            animation.start();
         }
      }

   }

   @Override
   public void onAnimationEnd(Drawable drawable) {
      View button = this.trackingDeviceView.getButton3();

      // Posting runs the start on button 3's queue after onAnimationEnd has returned, not inside
      // the end callback itself.
      button.post(() -> {
         startLightAnimation(this.trackingDeviceView);
      });
   }

   final TrackingDeviceView trackingDeviceView;
}
