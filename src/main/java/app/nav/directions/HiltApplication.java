package app.nav.directions;

import android.app.Application;

import com.mirodor.app.MirodorApp;

public abstract class HiltApplication extends Application implements iw.c_2 {
  private boolean injectedFlag = false;
  private final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.f_2() {
    @Override
    public Object get() {
      return AboutFragmentEntryPoint.a()
          .a(new gw.a_2( HiltApplication.this))
          .b();
    }
  });

  @Override
  public final Object s0() {
    return W0().s0();
  }

  @Override
  public final dagger.hilt.android.internal.managers.d_2 W0() {
    return componentManager;
  }

  // Injects the application only once, before the framework's onCreate runs.
  protected void injectOnce() {
    if (!injectedFlag) {
      // Set before injecting, so a later call never injects again, even if the first attempt
      // threw.
      injectedFlag = true;
      ((ApplicationInjector) s0()).injectMirodorApp(
          (MirodorApp) iw.f_2.a(this));
    }
  }

  @Override
  public void onCreate() {
    injectOnce();
    // Injection runs first, so a subclass's onCreate sees its fields set once its super call
    // returns.
    super.onCreate();

  }
}
