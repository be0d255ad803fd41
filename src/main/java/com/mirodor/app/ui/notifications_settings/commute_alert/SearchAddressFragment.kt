/*
 * Lets the user type an address, shows up to five Places autocomplete suggestions, and passes the
 * chosen suggestion's coordinates to the shared commute-alert view model. Each text edit runs the
 * adapter's Filter, which sends a prediction request; its response replaces the adapter rows and
 * starts one coordinate lookup per row. The lookups fill locationCache, and a delayed refresh then
 * redraws the rows with distances. A tap only has an effect once that row's coordinates are in the
 * cache. View-model events close the screen or reset the field.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert

import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController

import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

import com.mirodor.app.R
import com.mirodor.app.databinding.FragmentSearchAddressBinding
import com.mirodor.app.utils.viewBinding

import app.settings.AppBuildFlags

import dagger.hilt.android.AndroidEntryPoint

import events.EventObserver

import java.util.Arrays
import java.util.Locale

/**
 * placesClient and the adapter are created in onViewCreated, so the adapter's network calls and
 * row binding need that method to have run first.
 */
@AndroidEntryPoint
class SearchAddressFragment : SearchAddressFragmentBase(R.layout.fragment_search_address) {

    companion object {
        private val sharedInstance = SearchAddressFragment()
        /**
         * Cap on the number of suggestion rows; fetchPredictions stops reading a response once
         * this many are collected.
         */
        private val maxPredictions = 5
    }

    private val binding by viewBinding(FragmentSearchAddressBinding::bind)
    /**
     * Scoped to the commuteAlerts navigation graph, so every destination in that graph shares this
     * instance.
     */
    private val viewModel: AddCommuteAlertViewModel by hiltNavGraphViewModels(R.id.commuteAlerts)
    /**
     * formatDistance returns null while this is null, so rows show no distance.
     */
    private var currentLocation: Location? = null
    private lateinit var mAddress: AutoCompleteTextView
    lateinit var placesClient: PlacesClient
    /**
     * Runs on the main looper and is used to delay and merge adapter refreshes.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var addressAdapter: AddressAutoCompleteAdapter? = null
    /**
     * Keyed by place id. A null value means a lookup is in flight, a missing key means none was
     * started or it failed, and a non-null value holds the resolved coordinates.
     */
    private var locationCache = hashMapOf<String, Location?>()

    /**
     * Redraws the rows so that newly resolved coordinates show up as distances.
     */
    private val refreshAdapterRunnable = Runnable {
        addressAdapter?.notifyDataSetChanged()
    }

    /**
     * One suggestion row; id is the Places place id and also the key into locationCache.
     */
    data class AddressInfo(val id: String, val primary: String, val secondary: String?)

    private fun hideKeyboard() {
        AppBuildFlags.keyboards.hide(requireView(), requireContext())
    }

    private fun showKeyboard(view: View) {
        AppBuildFlags.keyboards.show(view, requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Places is initialized before a client is created from it, using the API key string
        // resource.
        Places.initialize(
            requireActivity().applicationContext,
            getString(R.string.google_maps_api_key)
        )
        placesClient = Places.createClient(requireContext())
        mAddress = binding.addressView
        addressAdapter = AddressAutoCompleteAdapter()
        mAddress.setAdapter(addressAdapter)

        mAddress.requestFocus()
        showKeyboard(mAddress)

        // The listener returns without doing anything while the tapped row's location is null or
        // missing, so the user must wait for fetchPlace to succeed.
        mAddress.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val item = addressAdapter?.getItem(position) ?: return@OnItemClickListener
                val location = locationCache[item.id]
                if (location == null) return@OnItemClickListener

                hideKeyboard()
                viewModel.onLocationSelected(location)
                // Clearing the text reruns the filter with empty input, which clears the
                // suggestions and lastQuery.
                mAddress.setText("")
            }
        mAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Every edit is forwarded, including the programmatic setText("") calls in this
                // class.
                viewModel.onAddressTextChanged(editable)
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // CenterOnLocation leaves the screen and ShowMapState resets the field. Any other event is
        // ignored here.
        viewModel.locationUiEvents().observe(viewLifecycleOwner, EventObserver<AddCommuteAlertViewModel.LocationUiEvent> {
            when (it) {
                AddCommuteAlertViewModel.LocationUiEvent.CenterOnLocation -> {
                    hideKeyboard()
                    findNavController().navigateUp()
                }
                AddCommuteAlertViewModel.LocationUiEvent.ShowMapState -> {
                    mAddress.setText("")
                    mAddress.requestFocus()
                }
                else -> { }
            }
        })

        binding.backButton.setOnClickListener { viewModel.onSearchBackClicked() }
        viewModel.isClearVisible().observe(viewLifecycleOwner) {
            binding.actionClear.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.actionClear.setOnClickListener { viewModel.onClearClicked() }
    }

    /**
     * Hides the keyboard when the fragment stops being visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (!isVisibleToUser) {
            hideKeyboard()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * The rows shown are ArrayAdapter's own list. predictions is a staging list that is filled
     * from each response and then copied in. context!! requires the fragment to be attached when
     * the adapter is built.
     */
    inner class AddressAutoCompleteAdapter : ArrayAdapter<AddressInfo>(
        this@SearchAddressFragment.context!!,
        R.layout.list_item_places,
        arrayListOf()
    ), Filterable {
        /**
         * The most recent query sent. It is used to drop stale responses and to highlight rows,
         * and it is null after input that is too short.
         */
        private var lastQuery: String? = null
        private val predictions = ArrayList<AddressInfo>(maxPredictions)

        private fun fetchPredictions(query: String) {
            lastQuery = query
            // Each prediction request gets a new session token.
            val token = AutocompleteSessionToken.newInstance()
            val request =
                FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(token)
                    .setQuery(query)
                    .build()

            placesClient
                .findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    if (query != lastQuery) return@addOnSuccessListener
                    predictions.clear()
                    for (prediction in response.autocompletePredictions) {
                        val secondary = prediction.getSecondaryText(null).toString()
                        predictions.add(
                            AddressInfo(
                                prediction.placeId,
                                prediction.getPrimaryText(null).toString(),
                                shortenAddress(secondary)
                            )
                        )
                        // Starts a coordinate lookup for each kept prediction; locationCache
                        // prevents repeated lookups for the same place.
                        fetchPlaceLocation(prediction.placeId)
                        if (predictions.size == maxPredictions) break
                    }
                    // Replaces the displayed rows with the new predictions.
                    clear()
                    addAll(predictions)
                }
                .addOnFailureListener { e ->
                    if (e is ApiException) {
                        timber.log.Timber.e("Place not found: %s", e.statusCode)
                    }
                }
        }

        /**
         * Shortens an address only if it mentions the USA. For example, "Springfield, IL, USA"
         * splits into three parts and becomes "Springfield, IL". Other addresses, and US ones with
         * two parts or fewer, come back unchanged.
         */
        private fun shortenAddress(address: String?): String? {
            if (address == null) return null
            val lower = address.lowercase(Locale.getDefault());
            if (!Regex("\\b(usa|united states)\\b").containsMatchIn(lower)) return address
            // dropLastWhile removes the empty pieces left by trailing commas.
            val parts = address.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size > 2) {
                return "${parts[0].trim { it <= ' ' }}, ${parts[1].trim { it <= ' ' }}"
            }
            return address
        }

        private fun formatDistance(address: String): String? {
            val distanceToLocation = currentLocation
            val destinationLocation = locationCache[address];
            if (distanceToLocation == null || destinationLocation == null) return null
            // distanceTo gives meters; dividing by 1000 gives kilometers, and 0.621371 converts to
            // miles. For example, 5000 m gives "3.1 mi".
            val distanceInMiles = distanceToLocation.distanceTo(destinationLocation) * 0.621371 / 1000
            return "%.1f mi".format(distanceInMiles)
        }

        private fun fetchPlaceLocation(placeId: String) {
            if (locationCache.contains(placeId)) return
            // The null placeholder marks the lookup as in flight, so the same place is not fetched
            // again.
            locationCache[placeId] = null

            val placeFields = Arrays.asList(Place.Field.LAT_LNG)
            val request = FetchPlaceRequest.builder(placeId, placeFields).build()

            placesClient.fetchPlace(request)
                .addOnSuccessListener { response ->
                    val place = response.place
                    val latLng = place.latLng
                    val location = Location("")
                    location.latitude = latLng!!.latitude
                    location.longitude = latLng.longitude
                    locationCache[placeId] = location
                    // Each success cancels the pending refresh and schedules a new one 2500 ms
                    // later, so a burst of five results leads to a single redraw.
                    handler.removeCallbacks(refreshAdapterRunnable)
                    handler.postDelayed(refreshAdapterRunnable, 2500)
                }
                .addOnFailureListener { e ->
                    if (e is ApiException) {
                        // Handle error with given status code.
                        val statusCode = e.statusCode
                        timber.log.Timber.e("Place not found: %s with status code %s", e.message, statusCode)
                    }
                    // Removing the entry allows a later prediction for the same place to retry.
                    locationCache.remove(placeId)
                }
        }

        override fun getFilter(): Filter? {
            val adapter = this // capture outer scope
            return object : Filter() {
                override fun performFiltering(constraint: CharSequence?): FilterResults? {
                    // Input of three or more non-blank characters starts a fetch and returns the
                    // current staging list right away; new results arrive later through the
                    // success listener. Shorter input clears the rows on the UI thread, because
                    // performFiltering runs on a worker thread.
                    if ((constraint?.toString()?.trim { it <= ' ' }?.length ?: 0) > 2) {
                        val results = FilterResults()
                        results.count = predictions.size
                        results.values = predictions
                        adapter.fetchPredictions(constraint.toString())
                        return results
                    } else {
                        activity!!.runOnUiThread { adapter.clear() }
                        // With lastQuery set to null, any response still in flight fails the query
                        // check and is dropped.
                        lastQuery = null;
                    }
                    return null
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    adapter.notifyDataSetChanged()
                    // The rows have just been redrawn, so any pending delayed refresh is
                    // cancelled.
                    handler.removeCallbacks(refreshAdapterRunnable)
                }

                /**
                 * Choosing a row puts only its primary text into the field.
                 */
                override fun convertResultToString(resultValue: Any?): CharSequence =
                    (resultValue as? AddressInfo)?.primary ?: super.convertResultToString(resultValue)
            }
        }

        /**
         * Stored in the row's tag, so recycled rows skip the findViewById lookups.
         */
        inner class ViewHolder(v: View) {
            val primaryText: TextView = v.findViewById(R.id.primary)
            val secondaryText: TextView = v.findViewById(R.id.secondary)
            val distanceText: TextView = v.findViewById(R.id.distance)
        }

        /**
         * Bolds the parts of the text outside the first case-sensitive match of the query. For
         * "Main St" with query "ai", "M" and " St" are bold. If there is no match or the query is
         * empty, the whole text is bold.
         */
        private fun highlightMatch(text: String, query: String?): SpannableString {
            val index = if (TextUtils.isEmpty(query)) -1 else text.indexOf(query!!)
            val spanned = SpannableString(text)
            if (index < 0) {
                spanned.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                if (index != 0) {
                    spanned.setSpan(StyleSpan(Typeface.BOLD), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                spanned.setSpan(StyleSpan(Typeface.BOLD), index + query!!.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spanned
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: LayoutInflater.from(requireContext())
                .inflate(R.layout.list_item_places, parent, false)!!.apply {
                    tag = ViewHolder(this)
                }
            with(view.tag as ViewHolder) {
                primaryText.text = highlightMatch(getItem(position)!!.primary, lastQuery)
                secondaryText.text = getItem(position)!!.secondary
                // The distance stays blank until both the current location and this row's
                // coordinates are known.
                distanceText.text = formatDistance(getItem(position)!!.id)
            }
            return view
        }
    }
}
