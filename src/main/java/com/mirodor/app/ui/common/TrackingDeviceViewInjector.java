/*
 * TrackingDeviceBaseLayout.injectOnce casts the object returned by generatedComponent() to this
 * type.
 */
package com.mirodor.app.ui.common;

public interface TrackingDeviceViewInjector {
   void injectTrackingDeviceView(TrackingDeviceView view);
}
