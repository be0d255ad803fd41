/*
 * Shows a full-screen dialog where the user searches for a place with Google Places autocomplete.
 * Typing into the AutoCompleteTextView runs the adapter's Filter, which starts an asynchronous
 * prediction request. Each of up to five predictions then triggers a second request for its
 * coordinates, stored in placeLocations. The list is redrawn after a delay so rows can show
 * distances from the device's last known location. Choosing a row stores that place's Location in
 * the previous back stack entry's saved state under SELECTED_LOCATION_KEY and navigates up.
 * Leaving by the back button or system back plays a reverse reveal animation first.
 */
package com.mirodor.app.ui.galrivik;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.mirodor.app.R;

import app.settings.AppBuildFlags;
import app.settings.ExitCallback;
import app.settings.RevealAnimations;
import app.location2.LocationProvider;
import logging.AppLog;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import android.view.WindowManager;

public class PlacesAutocompleteFragment extends HiltBaseFragment {
    /**
     * Key under which the caller's back stack entry receives the chosen Location; the value may be
     * null if the coordinates never arrived.
     */
    public static String SELECTED_LOCATION_KEY = "selected_location_key";

    /**
     * Created in onCreateView and used by every adapter request, so no filtering may run before
     * the view is created.
     */
    PlacesClient placesClient;
    private PlacesAdapter adapter;
    private View backButton;
    private View clearButton;
    private AutoCompleteTextView addressView;

    /**
     * Circle-reveal centre and radii, read from the navigation arguments and reused unchanged by
     * the closing animation.
     */
    private int revealX = 0;
    private int revealY = 0;
    private int revealStartRadius = 0;
    private int revealEndRadius = 0;
    /**
     * Created on the thread that builds the fragment; used for the delayed keyboard and for the
     * delayed list refreshes.
     */
    private final Handler handler = new Handler();
    /**
     * Redraws the rows so distances appear once coordinates have arrived; posted and cancelled by
     * the adapter.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * Used only when fine location permission is granted.
     */
    LocationProvider locationClient;
    /**
     * Stays null when permission is missing or the last-location task fails, and then every row
     * shows no distance.
     */
    private Location currentLocation = null;

    /**
     * Maps place ID to its coordinates. A null value means the fetch is still in progress. The map
     * is created lazily by the first coordinate fetch.
     */
    private HashMap<String, Location> placeLocations;

    private void hideKeyboard() {
        AppBuildFlags.INSTANCE.hideKeyboard(requireView(), requireContext());
    }

    /**
     * Returning true marks every touch on the root view as handled, so it does not fall through to
     * whatever lies beneath.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Hides the keyboard first, then hands the result back before navigating up.
     */
    private void onSuggestionClicked(AdapterView adapterView, View view, int position, long id) {
        hideKeyboard();
        PlaceSuggestion data = adapter.getItem(position);
        // The Location can be null if this place's fetch is still pending or failed, since a
        // failed fetch removes the entry.
        NavHostFragment.findNavController(this).getPreviousBackStackEntry().getSavedStateHandle().set(SELECTED_LOCATION_KEY, placeLocations.get(data.placeId));
        NavHostFragment.findNavController(this).navigateUp();
    }

    private void navigateBack() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Navigation waits for the exit animation so the reveal can finish before the dialog goes
     * away.
     */
    private void onBackClicked(View view) {
        hideKeyboard();
        PlacesAutocompleteFragment fragment = this;
        animateOut(() -> fragment.navigateBack());
    }

    private void onClearClicked(View view) {
        addressView.setText("");
        addressView.requestFocus();
    }

    /**
     * A failed task clears any earlier value instead of keeping it.
     */
    private void onLastLocationReceived(Task<Location> locationTask) {
        currentLocation = locationTask.isSuccessful() ? locationTask.getResult() : null;
    }

    private void showKeyboard(View view) {
        AppBuildFlags.INSTANCE.showKeyboard(view, requireContext());
    }

    /**
     * The 400 ms delay gives the dialog and its reveal time to appear before the soft keyboard is
     * requested.
     */
    private void focusAddressWithDelay(View view) {
        handler.postDelayed(() -> showKeyboard(view), 400L);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), R.style.FullScreenDialogStyle) {
            // System back plays the same exit animation as the on-screen back button before
            // navigating up, instead of closing the dialog at once.
            @Override
            public void onBackPressed() {
                hideKeyboard();
                animateOut(() -> goBack());
            }

            private void goBack() {
                NavHostFragment.findNavController(PlacesAutocompleteFragment.this).navigateUp();
            }
        };
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_places_autocomplete, container, false);

        // Leave fullscreen mode and use a white status bar.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getDialog().getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        // Consume touch events.
        view.setOnTouchListener((v, event) -> consumeTouch(v, event));
        addressView = view.findViewById(R.id.address_view);
        backButton = view.findViewById(R.id.action_back);
        clearButton = view.findViewById(R.id.action_clear);

        // cx and cy become the reveal centre; the width argument becomes the start radius and the
        // height argument the end radius.
        revealX = PlacesAutocompleteFragmentArgs.fromBundle(requireArguments()).getCx();
        revealY = PlacesAutocompleteFragmentArgs.fromBundle(requireArguments()).getCy();
        revealEndRadius = PlacesAutocompleteFragmentArgs.fromBundle(requireArguments()).getHeight();
        revealStartRadius = PlacesAutocompleteFragmentArgs.fromBundle(requireArguments()).getWidth();

        // Initialize Places.
        Places.initialize(requireContext(), getString(R.string.google_maps_api_key));

        // Create a new Places client instance.
        placesClient = Places.createClient(requireContext());

        // Must exist before the filter or setAdapter can run.
        adapter = new PlacesAdapter(getContext());

        RevealAnimations.revealOnLayout(
                getActivity(),
                view,
                revealX,
                revealY,
                revealStartRadius,
                revealEndRadius,
                MaterialColors.getColor(
                        requireContext(),
                        android.R.attr.colorPrimary,
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary)),
                ContextCompat.getColor(requireContext(), R.color.circle_reveal_background_color));

        // Posted before the adapter and listeners are attached, but it runs only after the 400 ms
        // delay.
        focusAddressWithDelay(addressView);

        addressView.setAdapter(adapter);
        addressView.setOnItemClickListener((adapterView, itemView, position, id) -> onSuggestionClicked(adapterView, itemView, position, id));
        addressView.requestFocus();

        // Only afterTextChanged does work: the clear button is shown while any text exists, for
        // example one character, and hidden when the field is empty.
        addressView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                clearButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        backButton.setOnClickListener((v2) -> onBackClicked(v2));
        clearButton.setVisibility(View.INVISIBLE);
        clearButton.setOnClickListener((v2) -> onClearClicked(v2));

        // Without fine location permission no last location is requested, and distances never
        // show.
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.requestLastLocation((task) -> onLastLocationReceived(task));
        }

        return view;
    }

    /**
     * Plays the reveal in reverse, with the two colours swapped from the opening call in
     * onCreateView; endAction is passed along so callers can navigate up afterwards.
     */
    public void animateOut(ExitCallback endAction) {
        RevealAnimations.revealThenHide(
                getActivity(),
                getView(),
                revealX,
                revealY,
                revealStartRadius,
                revealEndRadius,
                ContextCompat.getColor(requireContext(), R.color.circle_reveal_background_color),
                MaterialColors.getColor(
                        requireContext(),
                        android.R.attr.colorPrimary,
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary)),
                endAction);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            hideKeyboard();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * One autocomplete row; placeId is the key into placeLocations.
     */
    private class PlaceSuggestion {

        String placeId;
        String primaryText;
        String secondaryText;

        public PlaceSuggestion(String placeId, String placeText, String secondaryText) {
            this.placeId = placeId;
            this.primaryText = placeText;
            this.secondaryText = secondaryText;
        }

        /**
         * The default Filter turns a picked row into field text through toString, so selecting
         * "Austin" / "TX" puts "Austin, TX" in the field.
         */
        @Override
        public String toString() {
            return primaryText + ", " + secondaryText;
        }
    }

    /**
     * Backs the dropdown with at most five suggestions. Predictions and coordinates arrive
     * asynchronously, so the list is refilled when predictions arrive rather than from the
     * filter's returned results.
     */
    public class PlacesAdapter extends ArrayAdapter<PlaceSuggestion> implements Filterable {
        /**
         * Written on the filter's worker thread and read from Places callbacks and getView, hence
         * volatile. It is the latest query and is null after a short query.
         */
        private volatile String query;
        /**
         * Reused buffer that is cleared and refilled on each prediction response, then copied into
         * the adapter.
         */
        private ArrayList<PlaceSuggestion> predictions = new ArrayList(5);

        public PlacesAdapter(Context context) {
            super(context, R.layout.list_item_places, new ArrayList<>());
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                private void clearItems() {
                    PlacesAdapter.this.clear();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Queries need more than two non-blank characters after trimming. For example
                    // "ab" clears the list, while "abc" starts a fetch. The results returned are
                    // the current buffer, not the pending response.
                    if (constraint != null && constraint.toString().trim().length() > 2) {
                        FilterResults results = new FilterResults();
                        results.count = predictions.size();
                        results.values = predictions;
                        fetchPredictions(constraint.toString());

                        return results;
                    } else {
                        // performFiltering runs on a worker thread, so clearing the adapter is
                        // posted to the UI thread.
                        getActivity().runOnUiThread(() -> clearItems());
                        query = null;
                        return null;
                    }
                }

                // Cancels any pending distance refresh, since notifyDataSetChanged redraws now.
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    notifyDataSetChanged();
                    handler.removeCallbacks(refreshRunnable);
                }
            };
        }

        /**
         * Each query gets a fresh session token, and its response is only applied if no newer
         * query has replaced this.query.
         */
        private void fetchPredictions(String query) {
            this.query = query;
            // Create a new token for the autocomplete session.
            AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(token)
                    .setQuery(query)
                    .build();

            placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener((response) -> {
                        // The lambda's query is this call's argument while this.query is the
                        // field. For example, a response for "abc" arriving after "abcd" was typed
                        // is dropped.
                        if (query.equals(this.query)) {
                            onPredictionsReceived(response);
                        }
                    })
                    .addOnFailureListener(e -> logPlaceNotFound(e));
        }

        /**
         * Builds up to five suggestions and starts a coordinate fetch for each before replacing
         * the adapter contents.
         */
        private void onPredictionsReceived(FindAutocompletePredictionsResponse response) {
            predictions.clear();

            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                // A null style means the text comes back without any highlight spans.
                String secondaryText = prediction.getSecondaryText(null).toString();
                predictions.add(new PlaceSuggestion(
                        prediction.getPlaceId(),
                        prediction.getPrimaryText(null).toString(),
                        simplifyAddress(secondaryText)));
                fetchPlaceLocation(prediction.getPlaceId());
                // The fetch for the fifth prediction starts before the break, so at most five
                // coordinate requests are made per response.
                if (predictions.size() == 5) {
                    break;
                }
            }

            // clear and addAll replace the adapter's own list; predictions itself stays as the
            // buffer.
            clear();
            addAll(predictions);
        }

        /**
         * Shortens US addresses to their first two comma-separated parts. "Austin, TX, USA"
         * becomes "Austin, TX", while "Texas, USA" has only two parts and is returned unchanged.
         * Non-US addresses are returned as they are.
         */
        private String simplifyAddress(String addr) {
            if (addr == null) {
                return null;
            } else if (addr.toLowerCase().endsWith("usa") || addr.toLowerCase().endsWith("united states")) {
                String[] parts = addr.split(",");
                if (parts.length > 2) {
                    return parts[0].trim() + ", " + parts[1].trim();
                }
                return addr;
            } else {
                return addr;
            }
        }

        /**
         * Only ApiException failures are logged, using their status code; any other failure is
         * ignored.
         */
        private static void logPlaceNotFound(Exception exception) {
            if (exception instanceof ApiException) {
                AppLog.e("Place not found: %s", ((ApiException) exception).getStatusCode());
            }
        }

        /**
         * Fetches only the LAT_LNG field. Repeated IDs across queries are skipped, whether their
         * coordinates are already stored or still in flight.
         */
        private void fetchPlaceLocation(String placeId) {
            if (placeLocations == null) {
                placeLocations = new HashMap<String, Location>();
            }
            // containsKey is true for the null in-progress marker too, which prevents a duplicate
            // request while one is pending.
            if (placeLocations.containsKey(placeId)) {
                return;
            }
            // Indicate that we're working on fetching the location for this place
            placeLocations.put(placeId, null);

            // Specify the fields to return.
            List<Place.Field> placeFields = Arrays.asList(Place.Field.LAT_LNG);

            // Construct a request object, passing the place ID and fields array.
            FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields)
                    .build();

            // The listeners update placeLocations: success stores coordinates, failure drops the
            // entry.
            placesClient.fetchPlace(request)
                    .addOnSuccessListener((response) -> onPlaceFetched(placeId, response))
                    .addOnFailureListener(e -> onPlaceFetchFailed(placeId, e));
        }

        /**
         * Wraps the LatLng in a Location with an empty provider name so distanceTo can be used.
         */
        private void onPlaceFetched(String placeId, FetchPlaceResponse response) {
            Place place = response.getPlace();
            LatLng placeLatLng = place.getLatLng();
            Location location = new Location("");
            location.setLatitude(placeLatLng.latitude);
            location.setLongitude(placeLatLng.longitude);
            placeLocations.put(placeId, location);
            // Refresh list with slight delay to show current distance
            handler.removeCallbacks(refreshRunnable);
            // Each arrival resets the timer, so with five fetches the list is redrawn once, 2.5 s
            // after the last one succeeds.
            handler.postDelayed(refreshRunnable, 2500);
        }

        /**
         * Logs ApiException failures with their message and status code.
         */
        private void onPlaceFetchFailed(String placeId, Exception e) {
            if (e instanceof ApiException) {
                final ApiException apiException = (ApiException) e;

                // You can get the status code from the exception object
                int statusCode = apiException.getStatusCode();
                AppLog.e("Place not found: %s with status code %s", e.getMessage(), statusCode);
            }
            // Removing the entry, instead of leaving the null marker, lets a later query request
            // this place again.
            placeLocations.remove(placeId);
        }

        /**
         * Returns null when the map, the device location or the place location is missing;
         * setText(null) then leaves the distance empty.
         */
        private String formatDistance(String placeId) {
            if (placeLocations == null) {
                return null;
            } else {
                Location currentLocation = PlacesAutocompleteFragment.this.currentLocation;
                Location placeLocation = placeLocations.get(placeId);
                if (currentLocation != null && placeLocation != null) {
                    double meters = currentLocation.distanceTo(placeLocation);
                    // Converts metres to miles. For example, 1609 m gives 1609 × 0.621371 / 1000 ≈
                    // 0.9998, shown as "1.0 mi".
                    return String.format("%.1f mi", meters * 0.621371 / 1000);
                } else {
                    return null;
                }
            }
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Standard holder pattern: a recycled row keeps its holder in its tag, which saves the
            // findViewById lookups.
            com.mirodor.app.ui.galrivik.PlacesAutocompleteFragment.PlacesAdapter.PlaceViewHolder viewHolder = null;
            if (view == null) {
                view = LayoutInflater.from(requireContext()).inflate(R.layout.list_item_places, parent, false);
                viewHolder = new com.mirodor.app.ui.galrivik.PlacesAutocompleteFragment.PlacesAdapter.PlaceViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (com.mirodor.app.ui.galrivik.PlacesAutocompleteFragment.PlacesAdapter.PlaceViewHolder) view.getTag();
            }
            // Highlighting uses the latest query, not necessarily the one that produced this row.
            viewHolder.primaryText.setText(highlightMatch(getItem(position).primaryText, query));
            viewHolder.secondaryText.setText(getItem(position).secondaryText);
            viewHolder.distanceText.setText(formatDistance(getItem(position).placeId));

            return view;
        }

        /**
         * Bolds everything outside the first case-sensitive match of query and leaves the match
         * plain. For "Main Street" and "Main", start is 0, so only " Street" (4 to 11) is bold.
         */
        private SpannableString highlightMatch(String string, String query) {
            int start = TextUtils.isEmpty(query) ? -1 : string.indexOf(query);
            final SpannableString spannable = new SpannableString(string);
            // No query, or no match, bolds the whole string.
            if (start < 0) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                if (start != 0) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, start,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // When the match ends the string, this span is empty, so nothing after the match
                // is bold.
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start + query.length(),
                        string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        }

        /**
         * Caches the three text views of one list_item_places row.
         */
        public class PlaceViewHolder {

            TextView primaryText;
            TextView secondaryText;
            TextView distanceText;

            public PlaceViewHolder(View view) {
                primaryText = view.findViewById(R.id.primary);
                secondaryText = view.findViewById(R.id.secondary);
                distanceText = view.findViewById(R.id.distance);
            }
        }


    }
}
