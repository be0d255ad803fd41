/*
 * Lists Hilt's activity-retained component interfaces, including the entry points that build
 * activity components and reach the retained lifecycle.
 */
package app.nav.directions;

public abstract class BaseFragment implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
