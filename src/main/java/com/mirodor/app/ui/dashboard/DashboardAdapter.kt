/*
 * Shows a list of tracked-device view models as swipeable dashboard cards in a RecyclerView and
 * sends every user action on a card to one DashboardAdapterListener. Click and swipe handlers read
 * the current item by the holder's bindingAdapterPosition at the moment of the event, so they
 * always act on the row now shown and never on the row bound when the handler was set up. Bound
 * device holders are kept in a set, so the host's start, pause, save-state and destroy calls reach
 * each live TrackingDeviceView. A location StateFlow fills a cached position and triggers partial
 * rebinds through a private payload token. Swipe selections pass through a debounced shared flow,
 * and scrolling decides which device counts as selected. Call release (or destroy) at the end to
 * unregister the Bluetooth receiver and cancel the location collection.
 */
package com.mirodor.app.ui.dashboard

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.StateFlow

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirodor.app.R
import com.mirodor.app.handlers.location.MyLocationHandler
import com.mirodor.app.ui.common.TrackingDeviceView
import com.mirodor.app.ui.common.TrackingDeviceViewModel
import com.mirodor.app.ui.common.isRefreshing
import com.mirodor.app.ui.common.isRegistered
import com.mirodor.app.ui.common.isOnline
import com.mirodor.app.ui.common.isUpdating
import com.mirodor.app.ui.common.DeviceModel
import com.mirodor.customviews.DashboardSwipeView
import com.mirodor.util.BluetoothPermissions
import devices.DeviceType
import app.analytics2.AnalyticsTracker as AnalyticsEvents
import analytics.AnalyticsHandler
import app.auth.NotificationHelper
import app.repository.CareTeamRepository
import dispatchers.DispatcherProvider
import clicks.ClickDebouncer
import com.mirodor.app.ui.dashboard.DashboardAdapter.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiResult
import logging.Logger

/**
 * The adapter registers a broadcast receiver in init and launches collectors in adapterScope, so
 * each instance needs a matching release or destroy call. The caller owns the scope.
 */
class DashboardAdapter(
    mList: List<TrackingDeviceViewModel?>,
    private val mListener: DashboardAdapterListener,
    private val mContext: Context,
    private val mRecyclerView: RecyclerView,
    private val mDashboardView: View,
    private val userNotifHandler: NotificationHelper,
    private val careTeamRepository: CareTeamRepository,
    private val analyticsHandler: AnalyticsHandler,
    private val dispatcherProvider: DispatcherProvider,
    private val adapterScope: CoroutineScope
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * This list is replaced as a whole by updateLists and is never changed in place here. All
     * position lookups read whichever list is current.
     */
    private var items = mList
    /**
     * Holds the latest location from setLocationListener. updateItem reads it to place the user's
     * marker on cards that are refreshing or updating.
     */
    private var setDeviceCache: MyLocationHandler.MyLocation? = null
    /**
     * Only one location collection runs at a time. setLocationListener cancels this job before it
     * starts a new one.
     */
    private var locationJob: Job? = null

    /**
     * extraBufferCapacity 1 lets tryEmit from the swipe callback succeed without suspending. An
     * emission that finds the buffer full is dropped, because tryEmit does not wait.
     */
    private val setDeviceProvider =
        MutableSharedFlow<Pair<DashboardSwipeView.PullMenuItem, String?>>(extraBufferCapacity = 1)

    /**
     * Shared by all holders: only the very first bind across the whole adapter calls onButtonBind.
     */
    private var firstLoad = true

    /**
     * Set from the first item in init, from the scroll listener and after updateLists.
     * Unregistered rows set it to the literal "Unregistered".
     */
    private var selectedDeviceId: String? = null

    /**
     * Device holders are added on bind and removed on recycle, so lifecycle calls reach only the
     * tracking views that are currently bound.
     */
    private val holders = HashSet<DeviceViewHolder>()

    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // Only the final ON and OFF states rebind all rows. Intermediate turning-on or
                // turning-off states are ignored, and so is a missing extra, which falls back to
                // ERROR.
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    when (intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR
                    )) {
                        BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_ON -> {
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    init {
        // A matching unregister happens in destroy or reset. Both catch the
        // IllegalArgumentException thrown when the receiver is already unregistered.
        mContext.registerReceiver(bluetoothReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        if (items.isNotEmpty()) {
            // When the list is not empty, the first item starts as selected. It must be non-null
            // and have a displayName, or the !! throws during construction.
            selectedDeviceId = items[0]!!.displayName
            mListener.onDeviceSelected(selectedDeviceId!!, items[0]!!.isRefreshing)
        }
        // Debouncing means only the last swipe selection within 500 ms reaches the listener. For
        // example, selections at 0 ms and 300 ms deliver only the second one, at about 800 ms.
        setDeviceProvider
            .debounce(500)
            .onEach { pair ->
                withContext(dispatcherProvider.main()) {
                    // Both halves of the pair must be non-null. The swipe listener emits only when
                    // the item had a position, but the displayName itself can still be null.
                    mListener.onSwipeItemSelected(pair.first!!, pair.second!!)
                }
            }?.launchIn(adapterScope)

        // Stable ids come from getItemId, which hashes displayName. Two items with the same
        // displayName therefore get the same id.
        setHasStableIds(true)
    }

    fun indexOfDevice(deviceId: String): Int {
        val list = items
        // Null items never match, because item?.displayName is then null and deviceId is not. The
        // first matching item wins.
        val match = list.firstOrNull { item -> deviceId == item?.displayName }
        // Returns -1 when nothing matches, provided the list has no null entries.
        return list.indexOf(match)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Reads bindingAdapterPosition rather than the position argument, so the item comes from
        // the holder's current adapter position.
        val pos = holder.bindingAdapterPosition
        holder.bind(items[pos])

        if (holder is DeviceViewHolder) {
            holders.add(holder)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // A partial bind happens only when the first payload is this adapter's own token, compared
        // by identity. It updates just the location marker. Any other payload falls back to a full
        // bind.
        if (payloads.isNotEmpty() && payloads[0] === PAYLOAD_TOKEN) {
            holder.updateItem(items[position])
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The view type is itself a layout resource id from getItemViewType, so it can be inflated
        // directly.
        val v = LayoutInflater.from(parent.context).inflate(
            viewType, parent, false
        )

        return when (viewType) {
            R.layout.list_item_dashboard -> {
                DeviceViewHolder(v)
            }

            R.layout.list_item_dashboard_unregistered -> {
                AddViewHolder(v)
            }

            else -> {
                null
            }
        }!!
    }

    /**
     * Final teardown: unregisters the receiver, stops location updates and destroys every tracked
     * card view. Compare reset, which keeps the location job running.
     */
    fun destroy() {
        try {
            mContext.unregisterReceiver(bluetoothReceiver)
        } catch (e: IllegalArgumentException) { }

        locationJob?.cancel()

        // Covers only holders that are bound at this moment. Recycled holders were already reset
        // and dropped from the set.
        holders.forEach {
            it.trackingView.onDestroy()
        }
    }

    fun lowMemory() {
        holders.forEach {
            it.trackingView.onLowMemory()
        }
    }

    fun pause() {
        holders.forEach {
            it.trackingView.onPause()
        }
    }

    fun resume() {
        holders.forEach {
            it.trackingView.onResume()
        }
    }

    fun start() {
        holders.forEach {
            it.trackingView.onStart()
        }
    }

    fun stop() {
        holders.forEach {
            it.trackingView.onStop()
        }
    }

    /**
     * Unregisters the receiver and resets the tracked views, but leaves the location job and the
     * holder set in place.
     */
    fun reset() {
        try {
            mContext.unregisterReceiver(bluetoothReceiver)
        } catch (e: IllegalArgumentException) { }

        holders.forEach {
            it.trackingView.reset()
        }
    }

    /**
     * The bundle is dereferenced once per tracked holder. A null bundle throws only when at least
     * one holder is tracked.
     */
    fun saveState(outState: Bundle?) {
        Logger.log("On saved instance called")
        holders.forEach {
            val trackingView = it.trackingView
            trackingView.onSaveInstanceState(outState!!)
        }
    }

    override fun onViewRecycled(vh: BaseViewHolder) {
        super.onViewRecycled(vh)

        if (vh is DeviceViewHolder) {
            // The card view is reset before the holder leaves the set, so a recycled holder does
            // not receive later lifecycle calls.
            vh.trackingView.reset()
            holders.remove(vh)
        }
    }

    private fun sendCareTeamInvitationRequest(
        deviceId: String,
        isAccepted: Boolean,
        deviceMake: String?,
        userName: String?,
        trackingView: TrackingDeviceView,
        progressBar: ProgressBar
    ) {
        // The network call runs in adapterScope. Both outcomes switch to the main dispatcher
        // before touching views.
        adapterScope.launch {
            val result = careTeamRepository.updateMemberRole(deviceId, isAccepted)
            if (result is ApiResult.Success) {
                withContext(dispatcherProvider.main()) {
                    // The progress bar is hidden on success and on failure alike. Only an accepted
                    // invitation hides the invitation panel before the listener is told.
                    progressBar.visibility = View.GONE
                    if (isAccepted) {
                        trackingView.hideInvitation()
                    }
                    mListener.onCareTeamResponse(isAccepted, deviceId, deviceMake, userName)
                }
            } else {
                // Every result other than ApiResult.Success, whatever its kind, ends in the same
                // toast.
                withContext(dispatcherProvider.main()) {
                    progressBar.visibility = View.GONE
                    Toast.makeText(mContext, "Error sending care team response.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Full card holder for registered devices and invitations. It wires every button once, in
     * init, and looks up the current item each time an event arrives.
     */
    inner class DeviceViewHolder(rootView: View) : BaseViewHolder(rootView) {
        val trackingView = itemView.findViewById<TrackingDeviceView>(R.id.device_view)!!
        private val bitStateView = trackingView.bitStateView
        private val invitationView = trackingView.careTeamInvitationView
        /**
         * The row's root view must be a DashboardSwipeView, because the list_item_dashboard layout
         * is cast to it.
         */
        private val swipeView = rootView as DashboardSwipeView

        /**
         * Receives features from the tracking view's LiveData. A null feature, or a holder with no
         * adapter position, is ignored.
         */
        private fun onFeatureSelected(enabled: DashboardFeature?) {
            val pos = this@DeviceViewHolder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION || enabled == null) {
                return
            }

            val item = items[pos]
            when (enabled) {
                DashboardFeature.RING_ME -> mListener.onRingClick(item!!.displayName!!)
                DashboardFeature.LIGHT -> mListener.onLightClick(item!!.displayName!!)
                DashboardFeature.VIRTUAL_LEASH -> {
                    // With Bluetooth connect permission, follow-me is toggled with fromLeash true.
                    // Without it, the unregister dialog is shown and the listener is not called.
                    if (BluetoothPermissions.INSTANCE.hasBluetoothConnectPermissions(mContext)) {
                        mListener.toggleFollowMe(item!!.displayName!!, true)
                        return
                    } else {
                        showUnregisterDialog(item!!.deviceType.name)
                        return
                    }
                }
                DashboardFeature.FOLLOW_ME -> {
                    // The dialog appears only when the item has a trusted place and Bluetooth
                    // connect permission is missing. Every other case toggles follow-me with
                    // fromLeash false.
                    val displayState = item?.buildDisplayState()
                    val hasDefaultLocations = displayState?.hasTrustedPlace ?: false
                    if (hasDefaultLocations && !BluetoothPermissions.INSTANCE.hasBluetoothConnectPermissions(mContext)) {
                        showUnregisterDialog(item!!.deviceType.name)
                        return
                    }
                    mListener.toggleFollowMe(item!!.displayName!!)
                }
                DashboardFeature.TIMELINE -> {
                    val up = Rect()
                    trackingView.button1.getGlobalVisibleRect(up)
                    var x = up.left + trackingView.button3.width / 2
                    var y = up.top
                    mListener.onTimelineClick(
                        item!!.displayName!!, x, y, mDashboardView.width,
                        mDashboardView.height
                    )
                }
                DashboardFeature.SET_RANGE -> {
                    val up = Rect()
                    trackingView.button3.getGlobalVisibleRect(up)
                    // The anchor is the horizontal centre of button3 and half its height above its
                    // top edge. For example, left 100, width 80, top 900 and height 60 give x 140
                    // and y 870.
                    var x: Int = up.left + trackingView.button3.width / 2
                    var y: Int = up.top - trackingView.button3.height / 2
                    // The dashboard view's size is passed along with the anchor point, so the
                    // listener can place its UI relative to the whole screen.
                    mListener.onSetRangeClick(
                        item!!.displayName!!, x, y,
                        mDashboardView.width, mDashboardView.height
                    )
                }
                else -> {}
            }
        }

        private fun onPopupMenuClick(View: View) {
            val position = this@DeviceViewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            val deviceData = items[position]!!
            // Longitude comes before latitude to match the listener's parameter order. The label
            // is always "car".
            mListener.onNavigateTo(deviceData.longitude, deviceData.latitude, "car", deviceData.model)
            // The analytics event records that navigation started from the card, not from the map,
            // by setting card_on_map to false.
            analyticsHandler.logEventWithParams(
                AnalyticsEvents.AnalyticsEvent.app_navigate_to,
                object : java.util.HashMap<String, Any>() {
                    init {
                        put("card_on_map", false)
                    }
                })
        }

        private fun onInfoChipClick(view: View) {
            val position = this@DeviceViewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            val item = items[position]
            // Nothing happens when the item has no deviceInfo. Otherwise the item's displayName
            // must be non-null.
            if (item?.deviceInfo != null) {
                val infoLabel = item.deviceInfo!!
                mListener.onInfoChipClick(infoLabel, item.displayName!!)
            }
        }

        private fun onDebugLongClick(view: View): Boolean {
            val position = this@DeviceViewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item = items[position]
                // Only a DARWIN-type item named exactly "mock_darwin" reaches the debug listener.
                if (item != null && item.deviceType === DeviceModel.DARWIN && item.displayName.equals(
                        "mock_darwin"
                    )
                ) {
                    mListener.onDebugLongPress(item.displayName!!)
                }
            }
            // Always returns true, so the long press is consumed even when no debug action runs.
            return true
        }

        private fun configureSwipe() {
            // Each swipe step triggers a short vibration through the notification helper.
            swipeView.vibrator = DashboardSwipeView.Vibrator2 {
                userNotifHandler.vibrateShort()
            }

            swipeView.listener =
                object : DashboardSwipeView.SwipeListener {
                    override fun onItemSelected(pullMenuItem: DashboardSwipeView.PullMenuItem?, value: Boolean) {
                        if (pullMenuItem == null) {
                            return
                        }
                        val pos = this@DeviceViewHolder.bindingAdapterPosition
                        if (pos != RecyclerView.NO_POSITION) {
                            // This does not call the listener directly. It goes through the
                            // debounced flow, so rapid swipes collapse into one callback.
                            this@DashboardAdapter.setDeviceProvider.tryEmit(
                                Pair(pullMenuItem, this@DashboardAdapter.items[pos]!!.displayName)
                            )
                        }
                    }

                    // Progress updates during a swipe are deliberately not acted on.
                    override fun onProgressChanged(f1: Float) {
                    }
                }
        }

        override fun bind(deviceViewModel: TrackingDeviceViewModel?) {
            val trackingView = trackingView
            if (firstLoad) {
                // Runs once for the whole adapter, not once per holder, because firstLoad is an
                // adapter field.
                trackingView.onButtonBind()
                firstLoad = false
            }

            // Invitation rows show the invitation panel. All other rows get the accuracy circle,
            // and any leftover invitation panel from a recycled row is hidden.
            if (deviceViewModel!!.deviceSource != null && deviceViewModel.deviceSource === DeviceType.INVITATION) {
                trackingView.bindInvitation(deviceViewModel)
            } else {
                trackingView.updateAccuracyCircle(deviceViewModel)
                trackingView.hideInvitation()
            }

            bindItem(deviceViewModel)
        }

        override fun updateItem(deviceViewModel: TrackingDeviceViewModel?) {
            val dt = trackingView
            // The marker is placed only while the item is updating or refreshing and a location
            // has been cached. A null view model throws.
            if ((deviceViewModel!!.isUpdating || deviceViewModel.isRefreshing) && setDeviceCache !== null) {
                dt.setMyLocationMarker(setDeviceCache!!)
            }
        }

        fun bindItem(deviceViewModel: TrackingDeviceViewModel?) {
            // A new presenter is made on every call. The scroll listener calls this too, so the
            // visible card's swipe menu follows the latest item data.
            swipeView.switchAdapter = DashboardSwipePresenter(deviceViewModel!!)
        }

        init {
            configureSwipe()

            // Accept sends the model and userName with the request, while reject sends nulls for
            // both. The listener receives these as deviceMake and userName.
            val acceptClickObserver: ClickDebouncer = object : ClickDebouncer() {
                override fun onDebouncedClick(v: View) {
                    val pos = bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        val data = items[pos]
                        // Show the progress bar to indicate loading
                        invitationView.careTeamInvitationProgressBar.visibility = View.VISIBLE
                        sendCareTeamInvitationRequest(
                            data?.displayName!!,
                            true,
                            data.model,
                            data.userName,
                            trackingView,
                            invitationView.careTeamInvitationProgressBar
                        )
                    }
                }
            }
            invitationView.getAcceptButton().setOnClickListener(acceptClickObserver)
            invitationView.getRejectButton().setOnClickListener(
                object : ClickDebouncer(2000) {
                    public override fun onDebouncedClick(v: View) {
                        val pos = bindingAdapterPosition
                        if (pos != RecyclerView.NO_POSITION) {
                            invitationView.careTeamInvitationProgressBar.visibility = View.VISIBLE
                            val deviceViewModel = items[pos]
                            sendCareTeamInvitationRequest(
                                deviceViewModel?.displayName!!,
                                false,
                                null,
                                null,
                                trackingView,
                                invitationView.careTeamInvitationProgressBar
                            )
                        }
                    }
                }
            )
            trackingView.sosButton.setOnClickListener(object : ClickDebouncer(300) {
                override fun onDebouncedClick(v: View) {
                    val pos = bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        val item = items[pos]!!
                        // The online flag is sent together with the id, so the listener can handle
                        // SOS on an offline device differently.
                        mListener.onSosClick(item.isOnline, item.displayName!!)
                    }
                }
            })
            // This handler is a plain click listener with no debouncer, unlike the other card
            // buttons.
            trackingView.continueSetupButton.setOnClickListener { v: View ->
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    val item = items[pos]!!
                    mListener.onContinueSetup(item.displayName!!)
                }
            }
            bitStateView.button1.setOnClickListener(object : ClickDebouncer() {
                public override fun onDebouncedClick(v: View) {
                    val pos = bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        val item = items[pos]!!
                        mListener.onButton1Click(item.displayName!!)
                    }
                }
            })
            trackingView.liveButton.setOnClickListener(
                object : ClickDebouncer() {
                    public override fun onDebouncedClick(v: View) {
                        val pos = bindingAdapterPosition
                        if (pos != RecyclerView.NO_POSITION) {
                            val item = items[pos]!!
                            mListener.showLiveMode(item.displayName!!)
                        }
                    }
                }
            )
            trackingView.cardPopupMenuButton.setOnClickListener { this@DeviceViewHolder.onPopupMenuClick(it) }
            trackingView.infoChip.setOnClickListener { this@DeviceViewHolder.onInfoChipClick(it) }
            bitStateView.setOnLongClickListener { this@DeviceViewHolder.onDebugLongClick(it) }
            val buttonLiveData: LiveData<DashboardFeature?> = trackingView.buttonLiveData
            // observeForever has no lifecycle owner, so every feature emission reaches
            // onFeatureSelected for as long as the LiveData holds the observer.
            buttonLiveData.observeForever(
                Observer { value ->
                    onFeatureSelected(value)
                }
            )
        }
    }

    /**
     * Holder for unregistered devices. Its button starts setup with no device id, and bind and
     * updateItem do nothing.
     */
    inner class AddViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val addButton: Button = itemView.findViewById(R.id.add_button)

        init {
            addButton.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    // The position is checked only to ignore taps on a holder that is being
                    // removed. The id passed is always null.
                    mListener.onContinueSetup(null)
                }
            }
        }

        override fun bind(deviceViewModel: TrackingDeviceViewModel?) {
        }

        override fun updateItem(deviceViewModel: TrackingDeviceViewModel?) {
        }
    }

    private fun showUnregisterDialog(deviceName: String) {
        MaterialAlertDialogBuilder(mContext).apply {
            // The index argument is ignored by both handlers. Confirming calls onConfirmRemove and
            // then dismisses the dialog, while cancelling only dismisses it.
            setPositiveButton(R.string.unregister_device_confirm, DialogInterface.OnClickListener { dialogInterface, _ ->
                onRemoveConfirmed(dialogInterface, 1)
            })
            setNegativeButton(R.string.dialog_no, DialogInterface.OnClickListener { dialogInterface, _ ->
                onRemoveCancelled(dialogInterface, 1)
            })
            // The device type name is formatted into the message string.
            setMessage(mContext.getString(R.string.unregister_device_message, deviceName))
            setTitle(mContext.getString(R.string.unregister_device_title))
        }.create().show()
    }

    private fun onRemoveConfirmed(dialogInterface: DialogInterface, i: Int) {
        mListener.onConfirmRemove()
        dialogInterface.dismiss()
    }

    private fun onRemoveCancelled(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    /**
     * The contract is that bind does a full redraw and updateItem does the partial, payload-driven
     * refresh.
     */
    abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(deviceViewModel: TrackingDeviceViewModel?)
        abstract fun updateItem(deviceViewModel: TrackingDeviceViewModel?)
    }

    fun setLocationListener(locationListener: StateFlow<MyLocationHandler.MyLocation?>) {
        // Cancelling first means a second call replaces the first collection and never runs
        // alongside it.
        locationJob?.cancel()
        locationJob = locationListener
            .onEach { myLocation: MyLocationHandler.MyLocation? ->
                setDeviceCache = myLocation
                items.forEach { item ->
                    if (item!!.isRefreshing || item.isUpdating) {
                        val position =
                            (mRecyclerView.layoutManager as LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition()
                        if (position != null) {
                            // Collection runs on adapterScope, and the switch to main keeps the
                            // notify call on the UI thread.
                            withContext(dispatcherProvider.main()) {
                                this@DashboardAdapter.notifyItemChanged(position, PAYLOAD_TOKEN)
                            }
                        }
                    }
                }
            }?.launchIn(adapterScope)
    }

    fun updateLists(list: MutableList<TrackingDeviceViewModel?>) {
        // The given list is kept by reference. updateList's toMutableList gives the adapter its
        // own copy.
        items = list
        notifyDataSetChanged()
        if (items.isEmpty()) {
            // An empty list clears the selection right away. A non-empty one picks the selection
            // after a delay.
            selectedDeviceId = null
        } else {
            adapterScope.launch {
                // The 600 ms wait gives the new rows time to lay out, so the first fully visible
                // position refers to the new list. A result of -1 leaves the selection unchanged.
                delay(600)
                val layoutManager: LinearLayoutManager? = mRecyclerView.layoutManager as LinearLayoutManager?
                val position: Int? = layoutManager?.findFirstCompletelyVisibleItemPosition()
                if (position != null) {
                    if (position >= 0 && items.size > 0) {
                        selectedDeviceId = items.get(position)!!.displayName
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // A null item has no id. An item with a null displayName gets 0.
        val item = items[position] ?: return RecyclerView.NO_ID
        return item.displayName?.hashCode()?.toLong() ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]!!
        // Registered devices and invitations use the full card layout. Everything else gets the
        // unregistered layout. A null item throws.
        return if (item.isRegistered || (item.deviceSource != null && item.deviceSource === DeviceType.INVITATION)) {
            R.layout.list_item_dashboard
        } else {
            R.layout.list_item_dashboard_unregistered
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Every attach adds another scroll listener. Selection follows the first fully visible row
        // after each scroll step.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val position = layoutManager!!.findFirstCompletelyVisibleItemPosition()
                // No row is fully visible when the position is -1, and nothing changes in that
                // case.
                if (position >= 0 && items.size != 0) {
                    val holder = recyclerView.findViewHolderForAdapterPosition(position) as BaseViewHolder?
                    val item = items[position]
                    if (holder is DeviceViewHolder) {
                        selectedDeviceId = item!!.displayName
                        // The listener hears every scroll step that lands on a device card, not
                        // just the steps where the selection changes.
                        mListener.onDeviceSelected(selectedDeviceId!!, item.isRefreshing)
                        holder.bindItem(item)
                        holder.trackingView.setButtons(item)
                    } else {
                        // Unregistered rows change the selection but do not notify the listener.
                        selectedDeviceId = "Unregistered"
                    }
                }
            }
        })
    }

    interface DashboardAdapterListener {
        /**
         * Called only after a successful update. deviceMake and userName are null when the
         * invitation was rejected.
         */
        fun onCareTeamResponse(accepted: Boolean, deviceId: String, deviceMake: String?, userName: String?)

        fun onDeviceSelected(newDevice: String, isRefreshing: Boolean)

        fun onConfirmRemove()

        fun onLightClick(deviceId: String)
        fun onRingClick(deviceId: String)

        /**
         * Defaults to not recording. This adapter never passes the flag.
         */
        fun showLiveMode(deviceId: String, startRecording: Boolean = false)

        /**
         * fromLeash is true only for the virtual-leash feature with Bluetooth permission.
         */
        fun toggleFollowMe(deviceId: String, fromLeash: Boolean = false)

        fun onSosClick(online: Boolean, deviceId: String)

        /**
         * x and y are global screen coordinates of the tapped button, and width and height are the
         * dashboard view's size.
         */
        fun onSetRangeClick(deviceId: String, x: Int, y: Int, width: Int, height: Int)

        fun onTimelineClick(deviceId: String, x: Int, y: Int, width: Int, height: Int)

        fun onButton1Click(deviceId: String)

        /**
         * Receives only the last swipe selection of each 500 ms burst.
         */
        fun onSwipeItemSelected(pullMenuItem: DashboardSwipeView.PullMenuItem, deviceId: String)

        fun onNavigateTo(longitude: Double, latitude: Double, label: String, model: String?)

        fun onDebugLongPress(deviceId: String)

        fun onInfoChipClick(deviceInfoLabel: DashboardInfoLabel, deviceId: String)

        /**
         * A null id means setup starts from the add-device row, not from an existing device.
         */
        fun onContinueSetup(deviceId: String?)

        // The handlers a dashboard offers for what its cards ask (JioDashboardFragment implements them)
        fun onLaunchLocationPermissionScreen()
        fun onDeviceLocated(deviceID: String, forceLocate: Boolean)
        fun onDeviceEnabledChanged(deviceId: String, enabled: Boolean)
        fun onDeviceUnlinked(deviceId: String)
        fun onDeviceRemoved(deviceId: String)
        fun onEmergencyToggle(enabled: Boolean, deviceId: String)
        fun onOpenMaps(latitude: Double, longitude: Double, name: String?, address: String?)
        fun onOpenAppSettings()
        fun onSetupDevice(deviceId: String?)
        fun onShowTimeline(deviceId: String, hour: Int, minute: Int, day: Int, month: Int)
        fun onDeviceHistory(deviceId: String, x: Int, y: Int, width: Int, height: Int)
        fun onTwinDeviceDialog(deviceId: String)
        fun onInfoLabelClick(infoLabel: DashboardInfoLabel, deviceId: String)
        fun onDeviceStatusChanged(deviceId: String, enabled: Boolean)
        /**
         * This one-argument overload is separate from the two-argument onDeviceSelected, which is
         * the only one this adapter calls.
         */
        fun onDeviceSelected(deviceId: String)
        fun onCareTeamResponseSent(hasAcceptedInvite: Boolean, deviceId: String?, deviceName: String?, imei: String?)
    }

    // ---- the names the dashboard fragment calls this adapter by; each is the member of that meaning

    fun submitSelection(locationListener: StateFlow<MyLocationHandler.MyLocation?>) = setLocationListener(locationListener)
    /**
     * Forwards to indexOfDevice, with the same -1 result when no device matches.
     */
    fun indexOf(deviceId: String): Int = indexOfDevice(deviceId)
    /**
     * Copies the list, so later changes to the caller's list do not reach the adapter without
     * another call.
     */
    fun updateList(list: List<TrackingDeviceViewModel?>) = updateLists(list.toMutableList())
    fun onStart() = start()
    fun onStop() = stop()
    fun onPause() = pause()
    fun onResume() = resume()
    fun onLowMemory() = lowMemory()
    fun onSaveInstanceState(outState: Bundle) = saveState(outState)
    /** The view goes: the cards are reset and the Bluetooth receiver let go. */
    fun onDestroyView() = reset()
    /**
     * Full teardown: receiver, location job and each tracked card view's onDestroy.
     */
    fun release() = destroy()

    companion object {
        // A fresh object, compared only by identity, so no payload from elsewhere can trigger the
        // partial bind by accident.
        private val PAYLOAD_TOKEN = Any()
    }
}
