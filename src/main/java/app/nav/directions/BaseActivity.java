package app.nav.directions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Declares no members, so a concrete subclass must implement every listed interface.
 */
public abstract class BaseActivity implements com.mirodor.app.ui.ActivityInjector, bw.a_2, fw.a_2.a_3, fw.e_2, dagger.hilt.android.internal.managers.g_2.a_2, ViewComponentManager.a_2, iw.a_2 {
}
