/*
 * Lists the two service injectors with Hilt's service-component interfaces.
 */
package app.nav.directions;

public abstract class BaseService implements com.mirodor.app.backservices.JioServiceInjector, com.mirodor.app.backservices.JobServiceInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
