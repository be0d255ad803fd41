/*
 * Declares no members. It lists the activity injector together with Hilt's activity-component and
 * entry-point interfaces, so an activity component of this type can be cast to any of them.
 */
package app.nav.directions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseActivity implements com.mirodor.app.ui.ActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
