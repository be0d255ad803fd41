/*
 * Declares the injection method HiltApplication calls on its component.
 */
package app.nav.directions;

import com.mirodor.app.MirodorApp;

public interface ApplicationInjector {
  void injectMirodorApp(MirodorApp mirodorApp);
}
