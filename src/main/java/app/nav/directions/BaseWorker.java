/*
 * Lists only Hilt's view-with-fragment component interfaces, with no injectors.
 */
package app.nav.directions;

public abstract class BaseWorker implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
}
