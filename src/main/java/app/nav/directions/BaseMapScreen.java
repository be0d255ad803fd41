/*
 * Lists Hilt's view-model component interfaces and its view-model factories entry point.
 */
package app.nav.directions;

public abstract class BaseMapScreen implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
