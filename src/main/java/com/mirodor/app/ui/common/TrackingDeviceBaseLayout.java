/*
 * Base LinearLayout that connects a TrackingDeviceView to Hilt field injection. The constructor
 * calls injectOnce, which gets the generated component through a lazily created
 * ViewComponentManager and passes this view to its injectTrackingDeviceView method.
 */
package com.mirodor.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class TrackingDeviceBaseLayout extends LinearLayout implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   private ViewComponentManager componentManager;
   private boolean injected;

   TrackingDeviceBaseLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.injectOnce();
   }

   @Override
   public final ViewComponentManager componentManager() {
      // The manager is created on first use and then reused, so every generatedComponent call
      // reaches the same manager.
      if (this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   protected ViewComponentManager createComponentManager() {
      return new ViewComponentManager(this, false);
   }

   protected void injectOnce() {
      if (!this.injected) {
         // The flag is set before injecting, so any later call to injectOnce does nothing.
         this.injected = true;
         ((TrackingDeviceViewInjector) this.generatedComponent()).injectTrackingDeviceView((TrackingDeviceView) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }
}
