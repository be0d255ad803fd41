// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Google Places SDK, not
// served by the registry): the two calls the app makes. PlacesClientStandIn implements it.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
