/*
 * Base application that owns the Hilt application component and injects the app through it.
 * componentManager builds the component from ur.AppComponents when asked, and onCreate injects the
 * MirodorApp fields before the platform's own onCreate runs.
 */
package app.nav.directions;

import android.app.Application;

import com.mirodor.app.MirodorApp;

public abstract class HiltApplication extends Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Guards injectOnce. It is set before the injection call, so if the injection throws, a later
   * call does not retry it.
   */
  private boolean injectedFlag = false;
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
    @Override
    public Object get() {
      // Wraps this application in an ApplicationContextModule so the component can supply the
      // application context.
      return ur.AppComponents.builder()
          .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule( HiltApplication.this))
          .build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
    return componentManager;
  }

  // Injects the application only once, before the framework's onCreate runs.
  protected void injectOnce() {
    // The cast to ApplicationInjector succeeds only when the built component implements it, and
    // unsafeCast assumes this object is a MirodorApp.
    if (!injectedFlag) {
      injectedFlag = true;
      ((ApplicationInjector) generatedComponent()).injectMirodorApp(
          (MirodorApp) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    injectOnce();
    super.onCreate();

  }
}
