package com.mirodor.app.ui.galrivik;

/**
 * HiltMapFragmentBase casts its generated component to this to inject GalriVikMapFragment.
 */
public interface MapFragmentInjector {
    void injectMapFragment(GalriVikMapFragment fragment);

}
