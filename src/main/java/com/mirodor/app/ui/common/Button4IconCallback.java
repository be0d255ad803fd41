/*
 * When the animation this callback is attached to ends, posts a task to button 4. That task sets
 * the button's icon to the view's progress-dots animation and then starts that animation, unless
 * the view's getJioEnviroment() flag is enabled.
 */
package com.mirodor.app.ui.common;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.button.MaterialButton;

public final class Button4IconCallback extends Animatable2Compat.AnimationCallback {
   Button4IconCallback(TrackingDeviceView view) {
      this.trackingDeviceView = view;
   }

   private static final void startIconAnimation(TrackingDeviceView view) {
      MaterialButton button = view.getButton4();

      // Swap the button icon to the animation before starting it
      button.setIcon(view.getProgressDotsAnimation());
      // The icon swap above runs even when the flag is enabled; only the start is skipped, so the
      // button still shows the progress-dots drawable.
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
         startIconAnimation(this.trackingDeviceView);
      });
   }

   final TrackingDeviceView trackingDeviceView;
}
