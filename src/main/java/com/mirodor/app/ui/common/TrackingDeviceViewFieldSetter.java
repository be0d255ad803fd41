/*
 * Static helpers that write TrackingDeviceView's package-visible fields: setDelegate stores the
 * DispatcherProvider, and setController stores the TransitionSpec into jioEnviroment.
 */
package com.mirodor.app.ui.common;

import dispatchers.DispatcherProvider;

import app.settings.TransitionSpec;

public final class TrackingDeviceViewFieldSetter {
   public static void setDelegate(TrackingDeviceView view, DispatcherProvider dispatcherProvider) {
      view.dispatcherProvider = dispatcherProvider;
   }

   public static void setController(TrackingDeviceView view, TransitionSpec jioEnvironment) {
      view.jioEnviroment = jioEnvironment;
   }
}
