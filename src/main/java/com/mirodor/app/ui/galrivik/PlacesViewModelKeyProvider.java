package com.mirodor.app.ui.galrivik;

import keyprovider.ViewModelKeyProvider;

import keyresolver.ViewModelKeyResolver;

public final class PlacesViewModelKeyProvider implements ViewModelKeyProvider {

    public PlacesViewModelKeyProvider() {
    }

    /**
     * Derived from the class name string, so the key follows PlacesViewModelClassName.
     */
    public static String getKey() {
        return ViewModelKeyResolver.resolve(PlacesViewModelClassName.getClassName());
    }
}
