/*
 * Lists the tracking-device view injector with Hilt's view-component interfaces.
 */
package app.nav.directions;

import com.mirodor.app.ui.common.TrackingDeviceViewInjector;

public abstract class BaseCommonScreen implements TrackingDeviceViewInjector, dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
}
