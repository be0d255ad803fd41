// Stand-in for the Google Places service behind PlacesClient (Google Places SDK, not served by
// the registry). It holds places in memory (addPlace, from a test or the start): an autocomplete
// query returns, in the order added, at most five places whose name or address contains every
// word typed (case-insensitive); fetchPlace returns the place with that id or fails with
// NOT_FOUND as the service does.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PlacesClientStandIn implements PlacesClient {
    /** The Places status code for an unknown place id. */
    public static final int NOT_FOUND = 9012;
    private static final int MAX_PREDICTIONS = 5;
    private static PlacesClientStandIn instance;

    private final Map<String, Place> places = new LinkedHashMap<>();

    public static synchronized PlacesClientStandIn getInstance() {
        if (instance == null) {
            instance = new PlacesClientStandIn();
        }
        return instance;
    }

    /** Adds or replaces a place the service knows. */
    public synchronized void addPlace(String id, String name, String address, double latitude, double longitude) {
        places.put(id, new Place(id, name, address, new LatLng(latitude, longitude)));
    }

    public synchronized void clear() {
        places.clear();
    }

    @Override
    public synchronized Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> found = new ArrayList<>();
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        if (!query.isEmpty()) {
            for (Place place : places.values()) {
                String text = (place.getName() + " " + place.getAddress()).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String word : query.split("\\s+")) {
                    if (!text.contains(word)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    found.add(new AutocompletePrediction(place.getId(), place.getName(), place.getAddress()));
                    if (found.size() == MAX_PREDICTIONS) {
                        break;
                    }
                }
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }

    @Override
    public synchronized Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Place place = places.get(request.getPlaceId());
        if (place == null) {
            return Tasks.forException(new ApiException(new Status(NOT_FOUND, "NOT_FOUND")));
        }
        return Tasks.forResult(new FetchPlaceResponse(place));
    }
}
