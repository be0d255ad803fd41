/*
 * Injection entry point that the generated component must implement for HiltInjectableFragment.
 */
package com.mirodor.app.ui.permissions;

public interface LocationPermissionFragmentInjector {
    void injectFragment(LocationPermissionFragment locationPermissionFragment);
}
