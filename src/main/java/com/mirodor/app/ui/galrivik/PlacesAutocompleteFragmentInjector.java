/*
 * Contract for supplying dependencies to an existing PlacesAutocompleteFragment instance.
 */
package com.mirodor.app.ui.galrivik;

public interface PlacesAutocompleteFragmentInjector {
  void inject(PlacesAutocompleteFragment fragment);
}
