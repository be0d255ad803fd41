/*
 * Derives the PlacesViewModel key by passing that class name string through
 * ViewModelKeyResolver.resolve.
 */
package com.mirodor.app.ui.galrivik;


import resolvers.ViewModelKeyResolver;

public final class PlacesViewModelKeyProvider {

    public PlacesViewModelKeyProvider() {
    }

    public static String getKey() {
        return ViewModelKeyResolver.resolve(PlacesViewModelClassName.getClassName());
    }
}
