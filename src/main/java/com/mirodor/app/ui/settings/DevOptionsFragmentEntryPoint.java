/*
 * Interface that DevOptionsFragmentBase casts its generated component to in order to inject the
 * fragment.
 */
package com.mirodor.app.ui.settings;

public interface DevOptionsFragmentEntryPoint {
    void inject(DevOptionsFragment fragment);
}
