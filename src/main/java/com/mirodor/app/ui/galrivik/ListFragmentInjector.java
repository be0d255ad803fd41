/*
 * HiltListFragmentBase casts its component to this type to inject a PlacesFragment.
 */
package com.mirodor.app.ui.galrivik;

public interface ListFragmentInjector {
    void injectListFragment(PlacesFragment fragment);

}
