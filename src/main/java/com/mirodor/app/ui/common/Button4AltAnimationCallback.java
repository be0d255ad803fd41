package com.mirodor.app.ui.common;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.button.MaterialButton;

/**
 * Restarts button 4's alternate animation, posting on button 4, but leaves the icon unchanged,
 * unlike Button4IconCallback.
 */
public final class Button4AltAnimationCallback extends Animatable2Compat.AnimationCallback {
   Button4AltAnimationCallback(TrackingDeviceView view) {
      this.trackingDeviceView = view;
   }

   /**
    * No start when animations are disabled or the alternate animation is null.
    */
   private static final void startRingAnimation(TrackingDeviceView view) {
      if (!view.getJioEnviroment().isAnimationDisabled()) {
         AnimatedVectorDrawableCompat animation = TrackingDeviceView.access$getButton4AltAnimation$p(view);
         if (animation != null) {
            animation.start();
         }
      }

   }

   @Override
   public void b(Drawable drawable) {
      MaterialButton button = TrackingDeviceView.access$getButton4$p(this.trackingDeviceView);

      button.post(() -> {
         startRingAnimation(this.trackingDeviceView);
      });
   }

   final TrackingDeviceView trackingDeviceView;
}
