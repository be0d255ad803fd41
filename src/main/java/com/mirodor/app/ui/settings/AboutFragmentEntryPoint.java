/*
 * Injection target that AboutFragmentBase casts its generated component to before injecting.
 */
package com.mirodor.app.ui.settings;

public interface AboutFragmentEntryPoint {
    void inject(AboutFragment fragment);
}
