/*
 * Shows each trusted place as a list row with a non-interactive map preview, a Wi-Fi status line
 * and an overflow menu, and passes user actions on to a PlaceActionListener. Data comes in through
 * the constructor or updateData as a PlaceAdapterModel, whose placesList, isWifiAvailable and
 * isWifiConnectedMap drive binding. bind stores the row's model in the MapView tag and then calls
 * updateMap, which reads that tag. Because the GoogleMap arrives asynchronously, onMapReady calls
 * updateMap again once the map exists. A recycled row has its map cleared and set to
 * MAP_TYPE_NONE, and releaseMaps destroys the MapView of every holder ever created.
 */
package com.mirodor.app.ui.galrivik

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.chip.Chip
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.util.TextUtils2
import util.hide
import util.setOptimised
import util.show
import app.config.model.AssociatedDeviceEntity
import app.settings.AppBuildFlags
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.google.maps.android.SphericalUtil
import clicks.ClickDebouncer
import galrivik.model.TrustedPlaceWithDevicesModel

class GalriVikAdapter(
    private val context: Context,
    placeAdapterModel: PlacesViewModel.PlaceAdapterModel,
    private val listener: PlaceActionListener?,
    recyclerView: RecyclerView,
    private val mapType: Int,
    private val adminMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by updateData, and read at click time by position, so clicks always
     * resolve against the latest list.
     */
    private var placeAdapterModel: PlacesViewModel.PlaceAdapterModel = placeAdapterModel

    /**
     * notifyDataSetChanged rebinds every visible row, so each one re-runs updateMap and
     * repositions its camera and circle.
     */
    fun updateData(placeAdapterModel: PlacesViewModel.PlaceAdapterModel) {
        this.placeAdapterModel = placeAdapterModel
        notifyDataSetChanged()
    }

    /**
     * Actions raised from a row. Each one receives the row's model, looked up from placesList by
     * the holder's current adapter position when the click happens.
     */
    interface PlaceActionListener {
        fun onEditDevices(trustedPlace: TrustedPlaceWithDevicesModel)
        fun onWifiFenceClicked(trustedPlace: TrustedPlaceWithDevicesModel)
        fun onRenamePlace(trustedPlace: TrustedPlaceWithDevicesModel)
        fun onSetupWifiFence(trustedPlace: TrustedPlaceWithDevicesModel)
        fun onEditPlace(trustedPlace: TrustedPlaceWithDevicesModel)
        fun onDeletePlace(trustedPlace: TrustedPlaceWithDevicesModel)
        fun onRemoveWifiFence(trustedPlace: TrustedPlaceWithDevicesModel)
    }

    /**
     * This holds the rows that are currently bound.
     * Rows are removed when recycled.
     */
    private val boundHolders = HashSet<RecyclerView.ViewHolder>()

    /**
     * This holds every created row, so releaseMaps can destroy their MapViews, pooled ones included.
     */
    private val createdHolders = HashSet<RecyclerView.ViewHolder>()

    /**
     * setHasStableIds runs in the constructor, before the adapter can be attached. The recycler
     * listener runs each time RecyclerView recycles a holder, which lets the adapter blank that
     * holder's map.
     */
    init {
        setHasStableIds(true)
        recyclerView.setHasFixedSize(true)
        recyclerView.setRecyclerListener { holder ->
            clearMapOnRecycle(holder)
        }
    }

    override fun getItemCount() = placeAdapterModel.placesList.size

    /**
     * Stable id comes from the trusted place id. A null list entry or a null trustedPlace maps to
     * -1.
     */
    override fun getItemId(position: Int) =
        placeAdapterModel.placesList[position]?.trustedPlace?.trustedPlaceId ?: -1L

    /**
     * Every row uses the same layout, so there is a single view type.
     */
    override fun getItemViewType(position: Int) = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PlaceViewHolder).bind(position)
        boundHolders.add(holder)
    }

    /**
     * The admin row layout is inflated whatever adminMode is. adminMode only changes which menu
     * items are offered.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_trusted_place_admin, parent, false
        )
        return PlaceViewHolder(view).also { createdHolders.add(it) }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        boundHolders.remove(holder)
    }

    /**
     * Every created holder is destroyed here, whether still bound or recycled into the pool.
     */
    fun releaseMaps() {
        for (holder in createdHolders) {
            (holder as PlaceViewHolder).mapView?.onDestroy()
        }
    }

    /**
     * Returns an empty string for a null or empty list. For device names A, B and C the builder
     * holds "A, B, C, ", the last two characters are dropped to give "A, B, C", and that text is
     * then passed to TextUtils2.joinWithAnd.
     */
    private fun joinNames(list: List<AssociatedDeviceEntity>?): String {
        if (list == null || list.isEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        for (d in list) {
            sb.append(d.deviceName).append(", ")
        }
        sb.delete(sb.length - 2, sb.length)
        return TextUtils2.joinWithAnd(sb)
    }

    /**
     * Acts only once the map has been delivered. clear removes overlays, and MAP_TYPE_NONE stops
     * tiles from drawing while the holder waits in the pool. updateMap sets the adapter's mapType
     * again on the next bind.
     */
    private fun clearMapOnRecycle(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as PlaceViewHolder
        val googleMap = viewHolder.googleMap
        if (viewHolder.mapView != null && googleMap != null) {
            googleMap.clear()
            googleMap.mapType = GoogleMap.MAP_TYPE_NONE
        }
    }

    /**
     * Converts a distance in meters into a horizontal pixel radius at the map's current
     * projection. The caller doubles the result to get the circle's diameter.
     */
    private fun computeAccuracyRadiusPx(
        googleMap: GoogleMap,
        centreCoor: LatLng,
        meters: Double
    ): Int {
        val location1 = Location("").apply {
            latitude = centreCoor.latitude
            longitude = centreCoor.longitude
        }
        // Pick a real point just to reference the local meters-per-degree ratio.
        val location2 = Location("").apply {
            latitude = centreCoor.latitude
            longitude = centreCoor.longitude + 0.5
        }
        // Meters-per-degree of longitude is measured locally, because it shrinks with latitude. At
        // the equator 0.5° is about 55,660 m, so 100 m gives dx ≈ 100 × 0.5 / 55,660 ≈ 0.0009°.
        val dx = (meters * (0.5 / location1.distanceTo(location2))) // in degrees
        val projection = googleMap.projection
        val centreXY = projection.toScreenLocation(centreCoor)
        val diameterXY =
            projection.toScreenLocation(LatLng(centreCoor.latitude, centreCoor.longitude + dx))
        // The screen x distance between the centre and the point dx degrees east is the radius in
        // pixels.
        return Math.abs(diameterXY.x - centreXY.x)
    }


    /* ----------------------------------------------------------------------------------------------------------------*/
    /* ---------------------------------------  Place ViewHolder  ---------------------------------------------- */
    /* ----------------------------------------------------------------------------------------------------------------*/

    inner class PlaceViewHolder(mRootView: View) : RecyclerView.ViewHolder(mRootView),
        OnMapReadyCallback {
        private val rootView = mRootView
        private val nameView: TextView = mRootView.findViewById(R.id.trusted_place_name)
        private val detailView: TextView = mRootView.findViewById(R.id.associated_bits_textview)
        private val wifiTextView: TextView = mRootView.findViewById(R.id.wifi_text_view)
        private val wifiBadge: Chip = mRootView.findViewById(R.id.wifi_fence_badge)
        private val wifiCircle: ImageView = mRootView.findViewById(R.id.wifi_fence_circle)
        private val overflowButton: ImageView = mRootView.findViewById(R.id.overflow_button)
        private val tagView: View = rootView
        /**
         * Nullable because the layout might not contain the map view. Later code uses !!, so
         * binding needs it to be present.
         */
        val mapView: MapView? = mRootView.findViewById(R.id.map)
        private val fakeCircle: View = mRootView.findViewById(R.id.fake_circle)
        /**
         * Stays null until onMapReady. updateMap uses null here to tell that the map has not
         * arrived yet.
         */
        var googleMap: GoogleMap? = null
            private set

        init {
            // MapView must receive onCreate before getMapAsync. Passing null means no saved state
            // is restored.
            mapView?.onCreate(null)
            mapView?.getMapAsync(this)
            wifiTextView.setOnClickListener(object : ClickDebouncer(1000) {
                override fun onDebouncedClick(v: View) {
                    // NO_POSITION occurs when the row is being removed or the adapter data is
                    // pending layout. Such clicks are ignored.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val model = placeAdapterModel.placesList[position]
                        listener?.onWifiFenceClicked(model)
                    }
                }
            })
            wifiBadge.setOnClickListener { onBadgeClick(it) }
            overflowButton.setOnClickListener { onOverflowClick(it) }
        }

        /*---------------------- Admin functions  -----------------------------*/

        private fun onBadgeClick(view: View) {
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val model = placeAdapterModel.placesList[position]
                listener?.onEditPlace(model)
            }
        }

        /**
         * With no listener no menu is shown. Because listener is a private val, the null check
         * smart-casts it inside the callback lambdas.
         */
        private fun onOverflowClick(view: View) {
            if (listener == null) {
                return
            }
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val model = placeAdapterModel.placesList[position]

                // The menu always offers rename, device editing and notification setup. The Wi-Fi
                // items depend on the place's access-point state, and delete is added last when
                // allowed.
                popupMenu {
                    section {
                        item {
                            labelRes = R.string.places_rename_title
                            callback = { listener.onRenamePlace(model) }
                        }
                        item {
                            labelRes = R.string.places_associate_edit_title
                            callback = { listener.onEditDevices(model) }
                        }
                        item {
                            labelRes = R.string.configure_notifications
                            callback = { listener.onWifiFenceClicked(model) }
                        }

                        // An invalid access point with Wi-Fi available offers a fresh Wi-Fi setup.
                        // If Wi-Fi is unavailable, an invalid but named access point falls through
                        // to the final else branch.
                        if (model.trustedPlace.associatedApInvalid &&
                            placeAdapterModel.isWifiAvailable
                        ) {
                            item {
                                labelRes = R.string.enable_wifi_location
                                callback = { listener.onSetupWifiFence(model) }
                            }
                        } else if (model.trustedPlace.associatedApSSID.isNullOrBlank()) {
                            if (placeAdapterModel.isWifiAvailable) {
                                item {
                                    labelRes = R.string.add_wifi_network
                                    callback = { listener.onSetupWifiFence(model) }
                                }
                            }
                            // Shown in grey with no callback set in this code, whenever the place
                            // has no SSID.
                            item {
                                label = context.getString(R.string.change_location)
                                labelColor = (
                                    ContextCompat.getColor(context, R.color.light_grey)
                                )
                            }
                        } else {
                            // In CONNECTION mode the edit item is labelled as a Wi-Fi edit;
                            // otherwise it is labelled as a location change. Both call
                            // onEditPlace.
                            if (model.trustedPlace.associatedApStrictMode ==
                                TrustedPlaceEntity.AssociatedApMode.CONNECTION
                            ) {
                                item {
                                    label = context.getString(R.string.edit_wifi_location)
                                    callback = { listener.onEditPlace(model) }
                                }
                            } else {
                                item {
                                    label = context.getString(R.string.change_location)
                                    callback = { listener.onEditPlace(model) }
                                }
                            }
                            item {
                                labelRes = R.string.setup_remove_wifi
                                callback = { listener.onRemoveWifiFence(model) }
                            }
                        }

                        // A HOME place can be deleted only in adminMode. Any other place type can
                        // always be deleted.
                        if (adminMode || model.trustedPlace.type != TrustedPlaceEntity.PlaceType.HOME) {
                            item {
                                labelRes = R.string.delete
                                callback = { listener.onDeletePlace(model) }
                            }
                        }
                    }
                }.also {
                    it.show(context, overflowButton)
                }
            }
        }

        /*----------------------  Place functions  -----------------------------*/
        private fun updateMap() {
            // Before the map exists this just requests it again and returns. onMapReady then calls
            // updateMap, so the camera is set once the map arrives.
            if (googleMap == null) {
                mapView?.onCreate(null)
                mapView?.getMapAsync(this)
                return
            }

            // The model comes from the tag set by bind, so bind must set the tag before any call
            // that reaches this point.
            val model = mapView!!.tag as TrustedPlaceWithDevicesModel
            val centreLng = LatLng(model.trustedPlace.latitude, model.trustedPlace.longitude)
            val accuracy = model.trustedPlace.radius
            val builder = LatLngBounds.Builder()
            val pad = 30.0
            // Four points at the place radius plus 30 m, at headings 0, 90, 180 and 270 degrees,
            // span the box the camera must show. For a 100 m radius, each point lies 130 m from
            // the centre.
            val southernmost: LatLng = SphericalUtil.computeOffset(centreLng, accuracy + pad, 0.0)
            val easternmost: LatLng = SphericalUtil.computeOffset(centreLng, accuracy + pad, 90.0)
            val northernmost: LatLng = SphericalUtil.computeOffset(centreLng, accuracy + pad, 180.0)
            val westernmost: LatLng = SphericalUtil.computeOffset(centreLng, accuracy + pad, 270.0)

            val bounds = builder.include(southernmost)
                .include(easternmost)
                .include(northernmost)
                .include(westernmost).build()

            if (AppBuildFlags.isNightMode(context)) {
                googleMap?.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        context,
                        R.raw.map_style_night
                    )
                )
            }

            val viewWidth = mapView!!.width
            val viewHeight = mapView!!.height
            // The padding is 20% of the map width, for example 200 px on a 1000 px wide view.
            val viewPaddingPixels = (viewWidth * 0.20).toInt()

            // newLatLngBounds with padding needs a laid-out map, so a view with zero size falls
            // back to a fixed zoom of 14 on the centre.
            if (viewWidth == 0 || viewHeight == 0) {
                googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(centreLng, 14f))
            } else {
                googleMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, viewPaddingPixels))
            }
            // This restores the mapType that clearMapOnRecycle set to MAP_TYPE_NONE.
            googleMap!!.mapType = mapType

            if (!model.trustedPlace.associatedApSSID.isNullOrBlank() &&
                model.trustedPlace.associatedApStrictMode ==
                TrustedPlaceEntity.AssociatedApMode.CONNECTION
            ) {
                // Wi-Fi connection mode: show the Wi-Fi circle instead of the accuracy circle
                wifiCircle.show()
                fakeCircle.hide()
                return
            }
            wifiCircle.hide()

            // After moveCamera the camera target is the view centre, which is where fakeCircle is
            // drawn. Its size is recomputed on every bind, because zoom depends on the radius and
            // the view size.
            val centreCoor = googleMap!!.cameraPosition.target
            val diameter = 2 * computeAccuracyRadiusPx(googleMap!!, centreCoor, accuracy.toDouble())
            val params = fakeCircle.layoutParams
            params.height = diameter
            params.width = diameter
            fakeCircle.layoutParams = params
            fakeCircle.show()
            val accuracyCircle = context.resources.let {
                // The normal map gets its own circle drawable. Satellite and every other map type
                // share the satellite variant.
                if (googleMap!!.mapType == GoogleMap.MAP_TYPE_NORMAL) {
                    it.getDrawable(R.drawable.accuracy_circle_tp_map)
                } else {
                    it.getDrawable(R.drawable.accuracy_circle_tp_satellite)
                }
            }
            fakeCircle.background = accuracyCircle
        }


        fun bind(position: Int) {

            val model = placeAdapterModel.placesList[position]
            // The root view's tag holds the holder itself, and the MapView tag carries the model
            // that updateMap reads.
            tagView.tag = this
            mapView!!.tag = model

            val name = model.trustedPlace.name
            val associatedDevices = joinNames(model.associatedDevices)

            // The Wi-Fi line has three cases: hidden for places the user doesn't own, the SSID
            // with a status colour when one is set, or a setup prompt when none is set. INVISIBLE
            // keeps the row's layout space.
            if (!model.trustedPlace.isOwner) {
                // Hide wifi view if the trusted place is not ours
                wifiTextView.visibility = View.INVISIBLE
            } else if (!model.trustedPlace.associatedApSSID.isNullOrBlank()) {
                // Show wifi name as normal
                wifiBadge.setOptimised(
                    model.trustedPlace.associatedApStrictMode ==
                            TrustedPlaceEntity.AssociatedApMode.CONNECTION
                )
                wifiTextView.visibility = View.VISIBLE
                wifiTextView.text = model.trustedPlace.associatedApSSID

                if (model.trustedPlace.associatedApInvalid) {
                    wifiTextView.setTextColor(
                        context.resources
                            .getColor(R.color.wifi_badge_color_invalid_wifi)
                    )
                    wifiTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_menu_wifi_connected, 0, 0, 0
                    )
                    // mutate stops the colour filter from changing other users of the same
                    // drawable resource.
                    val wrappedDrawableStart =
                        wifiTextView.compoundDrawables[0].mutate()
                    wrappedDrawableStart.colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(context, R.color.wifi_badge_color_invalid_wifi),
                        PorterDuff.Mode.SRC_IN
                    )
                    // Enabled so a tap reaches the debounced listener and onWifiFenceClicked.
                    wifiTextView.isEnabled = true

                } else {
                    val isConnected =
                        model.trustedPlace.associatedApSSID?.let {
                            // The map is keyed by SSID. A missing entry counts as not connected.
                            placeAdapterModel.isWifiConnectedMap[it] == true
                        } ?: false
                    val color = ContextCompat.getColor(
                        context,
                        if (isConnected) R.color.trusted_place_color else R.color.wifi_badge_color
                    )
                    wifiTextView.setTextColor(color)
                    wifiTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_menu_wifi, 0, 0, 0
                    )
                    val wrappedDrawableStart =
                        wifiTextView.compoundDrawables[0].mutate()
                    wrappedDrawableStart.colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(
                            context,
                            if (!isConnected) R.color.wifi_badge_color else R.color.trusted_place_color
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                    // A disabled view does not fire its click listener, so a valid, configured
                    // network's text is not tappable.
                    wifiTextView.isEnabled = false
                }
                wifiTextView.setElevation(4f)
            } else {
                wifiBadge.setOptimised(false)
                if (placeAdapterModel.isWifiAvailable) {
                    wifiTextView.visibility = View.VISIBLE
                    // HOME places get a different setup prompt from other places. Both prompts are
                    // enabled and tapping them goes to onWifiFenceClicked.
                    wifiTextView.text = context.
                    getString(
                        if (model.trustedPlace.type == TrustedPlaceEntity.PlaceType.HOME)
                            R.string.automate_wifi_secure else R.string.add_wifi_network
                    )
                    wifiTextView.setTextColor(context.resources.getColor(R.color.wifi_badge_enable_wifi))
                    wifiTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_menu_wifi_connected, 0, 0, 0
                    )
                    wifiTextView.setElevation(5f)
                    wifiTextView.isEnabled = true
                } else {
                    wifiTextView.visibility = View.INVISIBLE
                }
            }

            nameView.text = name
            detailView.text = associatedDevices

            updateMap()
        }

        override fun onMapReady(map: GoogleMap) {
            // Gestures, the map toolbar and clicks are turned off, so the preview is static and
            // taps fall through to the row. updateMap then places the camera for whatever model
            // was last bound.
            MapsInitializer.initialize(context)
            googleMap = map
            googleMap!!.uiSettings.isMapToolbarEnabled = false
            googleMap!!.uiSettings.setAllGesturesEnabled(false)
            mapView!!.isClickable = false
            googleMap!!.mapType = mapType

            updateMap()
        }
    }// end of PlaceViewHolder
}// end of Adapter
