/*
 * Lists the trusted places of one place type, taken from the fragment argument, and drives the
 * dialogs that add, rename, re-associate, move, delete and set up Wi-Fi fences for them. The
 * fragment and its sibling tabs share one activity-scoped PlacesViewModel: its places data
 * refreshes the adapter, and a placeTypeData event opens the name dialog only in the tab whose
 * type matches. Adding a place runs name dialog, then device dialog (skipped for a single device
 * on OTHER), then map. Each step stores a CurrentlyEditingPlace in the view model before
 * navigating to the map. GalriVikAdapter calls back through the PlaceActionListener methods, which
 * check device presence or Wi-Fi limits before acting.
 */
package com.mirodor.app.ui.galrivik

import model.AccountRole
import analytics.AnalyticsHandler
import app.analytics2.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.AssociateDisassociateTrustedPlaceRequest
import com.mirodor.app.backend.servermodels.EditTrustedPlaceRequest
import app.datasource.TrackingDevicesDataSource
import views.DeviceSelectView
import featureflags.FeatureFlagHandler
import galrivik.model.TrustedPlaceWithDevicesModel
import remoteconfig.RemoteConfigKey
import app.settings.AppBuildFlags
import app.settings.NavExtensionsKt
import com.mirodor.util.SnackbarUtils
import java.util.ArrayList
import java.util.HashSet

class PlacesFragment : HiltListFragmentBase(), GalriVikAdapter.PlaceActionListener {

    private lateinit var viewModel: PlacesViewModel

    /**
     * Public lateinit fields; they must be assigned before onViewCreated and the dialogs use them,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var trackingDevicesDataSource: TrackingDevicesDataSource
    lateinit var featureFlagHandler: FeatureFlagHandler
    lateinit var analyticsHandler: AnalyticsHandler
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mMessage: TextView
    /**
     * Stays null until the first places emission creates it, and is cleared in onDestroyView so a
     * recreated view builds a fresh adapter bound to the new RecyclerView.
     */
    private var adapter: GalriVikAdapter? = null
    /**
     * Decides which places this tab lists, which devices the device dialog offers and which
     * placeTypeData events this tab reacts to.
     */
    private lateinit var placeType: TrustedPlaceEntity.PlaceType

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_places, container, false)

        // Scoped to the activity under a fixed key, so every PlacesFragment tab and the map screen
        // get the same instance and see the same editingPlace.
        viewModel =
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(
                "PlacesViewModel",
                PlacesViewModel::class.java
            )

        // valueOf needs an enum constant name, so the argument must hold one; with no argument the
        // OTHER constant's text is passed instead.
        placeType =
            TrustedPlaceEntity.PlaceType.valueOf(
                arguments?.getString(
                    ARGUMENT_PLACE_TYPE,
                    null
                ) ?: TrustedPlaceEntity.PlaceType.OTHER.text
            )

        mRecyclerView = root.findViewById(R.id.recycler_view)
        mMessage = root.findViewById(R.id.empty_message)
        // The extended FAB lives in the parent fragment's layout; if there is no parent view or
        // button, fab is null and the scroll listener does nothing.
        val fab = parentFragment?.view?.findViewById<ExtendedFloatingActionButton>(R.id.add_button)
        mRecyclerView.addOnScrollListener(FabScrollListener(fab))
        SnackbarUtils.applyInsets(mRecyclerView, bottom = true)
        return root
    }

    /**
     * Releases map resources held by the adapter and detaches it from the RecyclerView when the
     * fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter?.releaseMaps()
        mRecyclerView.adapter = null
    }

    /**
     * Runs before onDestroy; after it the adapter field is null, so the next view creation goes
     * through the create branch of updatePlacesList.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.releaseMaps()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any change to the place list rebuilds this tab's model through getPlaceAdapterModel
        // rather than using the emitted list directly.
        viewModel.places.observe(viewLifecycleOwner, object : Observer<List<TrustedPlaceWithDevicesModel?>?> {
            override fun onChanged(trustedPlaceEntities: List<TrustedPlaceWithDevicesModel?>?) {
                updatePlacesList()
            }
        })

        viewModel.placeTypeData.observe(
            viewLifecycleOwner,
            object : Observer<TrustedPlaceEntity.PlaceType?> {
                // The shared view model emits the place type the user asked to add; only the tab
                // showing that type opens an empty name dialog for a new place.
                override fun onChanged(placeType: TrustedPlaceEntity.PlaceType?) {
                    if (this@PlacesFragment.placeType == placeType) {
                        showNameDialog(null)
                    }
                }
            })
    }


    /**
     * Shrinks the FAB while the list scrolls down (dy > 0) and extends it when it scrolls up (dy <
     * 0); a dy of 0 leaves it unchanged.
     */
    private class FabScrollListener(private val fab: ExtendedFloatingActionButton?) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (dy > 0) {
                fab?.shrink()
            } else if (dy < 0) {
                fab?.extend()
            }
        }
    }

    /**
     * Keeps the positive button enabled only while the name field has text, so an empty name can't
     * be confirmed by tapping.
     */
    private class ButtonEnablingWatcher(private val dialog: AlertDialog) :
        TextWatcher {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // getButton returns the button only after the dialog has been shown; the watcher fires
            // on typing, which happens after show.
            val yesButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            yesButton.isEnabled = !TextUtils.isEmpty(s)
        }
    }

    /**
     * With a null model it names a new place and continues to the device dialog; with a model it
     * renames that place and saves directly.
     */
    private fun showNameDialog(model: TrustedPlaceWithDevicesModel?) {
        val view = View.inflate(context, R.layout.view_edit_trusted_place_name_dialog, null)
        val editText = view.findViewById<EditText>(R.id.edit_text)
        // For a rename the current name is only a hint, so the field starts empty and the user
        // must type a new name.
        model?.let { editText.hint = it.trustedPlace.name }
        val titleId = when (placeType) {
            TrustedPlaceEntity.PlaceType.ALERT_ZONE ->
                if (model == null) R.string.places_alert_zone_add_title
                else R.string.places_alert_zone_rename_title
            TrustedPlaceEntity.PlaceType.HOME, TrustedPlaceEntity.PlaceType.OTHER ->
                if (model == null) R.string.places_add_title
                else R.string.places_rename_title
        }
        // setPositiveButton gets a null listener here; the real click handler is attached in the
        // show listener below, once the button exists.
        val dialog = MaterialAlertDialogBuilder(requireActivity())
            .setTitle(titleId)
            .setView(view)
            .setPositiveButton(if (model == null) R.string.care_team_select_devices_next else R.string.places_save, null)
            .setNegativeButton(R.string.care_team_select_devices_cancel) { _: DialogInterface, _: Int ->
                AppBuildFlags.hideKeyboard(
                    view,
                    requireContext()
                )
            }
            .setCancelable(false)
            .create()
        // The keyboard's Next action acts like the positive button, but only for a non-empty name;
        // it returns true even when empty, so the action is consumed and nothing happens.
        editText.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val name = editText.text.toString()
                if (name.isNotEmpty()) {
                    AppBuildFlags.hideKeyboard(view, requireContext())
                    dialog.dismiss()
                    if (model == null) {
                        showAssociateDialog(name, null)
                    } else {
                        updateTrustedPlace(name, model)
                    }
                }
                return@setOnEditorActionListener true
            }
            false
        }
        editText.addTextChangedListener(ButtonEnablingWatcher(dialog))
        dialog.setOnShowListener {
            val yesButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            // Disabled on show because the field starts empty; ButtonEnablingWatcher enables it
            // after the first character.
            yesButton.isEnabled = false
            yesButton.setOnClickListener {
                AppBuildFlags.hideKeyboard(view, requireContext())
                dialog.dismiss()
                val name = editText.text.toString()
                if (model == null) {
                    showAssociateDialog(name, null)
                } else {
                    updateTrustedPlace(name, model)
                }
            }
        }
        dialog.show()
        // Focus and the soft keyboard are requested after show so the dialog's field is on screen
        // when they are applied.
        editText.requestFocus()
        AppBuildFlags.showKeyboard(editText, requireContext())
    }

    /**
     * Keeps every field of the existing place except the name, so a rename leaves position,
     * radius, address and type unchanged; radius goes through toInt() for the request.
     */
    private fun updateTrustedPlace(name: String, model: TrustedPlaceWithDevicesModel) {
        viewModel.editPlace(
            EditTrustedPlaceRequest(
                model.trustedPlace.trustedPlaceId,
                name,
                model.trustedPlace.longitude, model.trustedPlace.latitude,
                model.trustedPlace.radius.toInt(),
                model.trustedPlace.address, model.trustedPlace.type
            )
        )
    }

    /**
     * With a null model it picks devices for a new place named name and goes to the map; with a
     * model it edits that place's associations and sends the differences.
     */
    private fun showAssociateDialog(name: String?, model: TrustedPlaceWithDevicesModel?) {
        val context = context
        @SuppressLint("InflateParams") val view =
            View.inflate(context, R.layout.view_edit_associate_device_dialog, null)
        val message: TextView = view.findViewById(R.id.associate_message)
        // The HOME message depends on the model's type, so a new place (model null) always gets
        // the generic message.
        message.setText(
            if (model?.trustedPlace?.type == TrustedPlaceEntity.PlaceType.HOME)
                R.string.places_associate_home_message
            else R.string.places_associate_message
        )
        val container: LinearLayout = view.findViewById(R.id.expand_area)
        // Holds the ids that are selected now; row clicks, checkbox changes and the at-place
        // confirmation all add to or remove from it.
        val associatedDevices = HashSet<String>()
        // Alert zones offer phone devices; HOME and OTHER places offer admin Mirodor devices.
        val validDevices =
            if (placeType == TrustedPlaceEntity.PlaceType.ALERT_ZONE) {
                viewModel.getPhoneTrackerDevices()
            } else {
                viewModel.getMiroDorDevices()
            }
        // Shortcut for a new OTHER place with exactly one offered device: that device is
        // associated without showing the dialog and the flow goes straight to the map.
        if (placeType == TrustedPlaceEntity.PlaceType.OTHER && validDevices.size == 1 && model == null) {
            associatedDevices.add(validDevices[0].deviceId)
            viewModel.editingPlace =
                PlacesViewModel.CurrentlyEditingPlace(model, associatedDevices, name, placeType)
            goToMap()
        } else {
            // Destructuring follows the component order of the device type: id, name, image URL,
            // then role.
            for ((deviceId, deviceName, imageUrl, role) in validDevices) {
                var deviceName = deviceName
                val deviceView = DeviceSelectView(context)
                // Existing places start with their current devices checked; every device starts
                // checked for a new place.
                val checked = if (model != null) {
                    viewModel.containsDevice(model.associatedDevices, deviceId)
                } else {
                    true // associate on creation
                }
                if (role == AccountRole.SELF) {
                    deviceName = "My phone"
                }
                deviceView.bind(deviceName, imageUrl, checked)
                if (checked) {
                    associatedDevices.add(deviceId)
                }
                // Row clicks are ignored when the checkbox is disabled, which keeps locked HOME
                // devices selected.
                deviceView.setOnClickListener {
                    if (deviceView.checkBox.isEnabled) {
                        val nowChecked = !deviceView.checked
                        deviceView.checked = nowChecked
                        if (nowChecked) {
                            associatedDevices.add(deviceId)
                        } else {
                            associatedDevices.remove(deviceId)
                        }
                    }
                }
                // For an existing HOME place, devices already associated are locked unless the
                // DeveloperOptions flag is on, so this dialog can't remove them.
                if (model?.trustedPlace?.type == TrustedPlaceEntity.PlaceType.HOME && !featureFlagHandler.isFeatureEnabled(
                        RemoteConfigKey.DeveloperOptions
                    ) && checked
                ) {
                    deviceView.checkBox.isEnabled = false
                }
                // Unchecking a device that is now located at this place asks for confirmation
                // first; removal from the set waits for Yes, and Cancel or dismissal re-checks the
                // box.
                deviceView.checkBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                    if (isChecked) {
                        associatedDevices.add(deviceId)
                    } else {
                        val deviceLoc = trackingDevicesDataSource.getDeviceLocation(deviceId)
                        if (deviceLoc != null && model != null) {
                            if (viewModel.isLocationAtPlace(deviceLoc, model)) {
                                MaterialAlertDialogBuilder(requireActivity())
                                    .setTitle(getString(R.string.places_device_at_place_title))
                                    .setMessage(getString(R.string.places_device_at_place_message))
                                    .setPositiveButton(R.string.wifi_confirm_yes) { dialog: DialogInterface?, which: Int ->
                                        associatedDevices.remove(
                                            deviceId
                                        )
                                    }
                                    .setNegativeButton(R.string.care_team_select_devices_cancel) { dialog: DialogInterface?, which: Int ->
                                        deviceView.checked = true
                                    }
                                    .setOnCancelListener {
                                        deviceView.checked = true
                                    }
                                    .show()
                                // Returns early so the removal below is skipped; the confirmation
                                // dialog's Yes handler does it instead.
                                return@setOnCheckedChangeListener
                            }
                        }
                        associatedDevices.remove(deviceId)
                    }
                }
                container.addView(deviceView)
            }
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(
                    if (model == null) R.string.places_associate_title
                    else R.string.places_associate_edit_title
                )
                .setView(view)
                .setPositiveButton(if (model == null) R.string.care_team_select_devices_next else R.string.places_save) { dialog: DialogInterface?, which: Int ->
                    if (model == null) {
                        // For a new place, model is null here; the selected set and name travel to
                        // the map through the shared view model.
                        viewModel.editingPlace =
                            PlacesViewModel.CurrentlyEditingPlace(
                                model,
                                associatedDevices,
                                name,
                                placeType
                            )
                        goToMap()
                    } else {
                        // Builds the association changes by comparing the place's current devices
                        // with the selected set, which this loop consumes. Example: current {A,
                        // B}, selected {B, C}: A is absent, so a disassociate (false) is added; B
                        // is removed from the set; the remaining {C} yields one associate (true).
                        val edits = ArrayList<PlacesViewModel.EditPlaceAssociation>()
                        for (association in model.associatedDevices) {
                            val deviceId1 = association.deviceId
                            // remove returns false when the device was deselected, and strips
                            // still-selected devices so the next loop sees only new ones.
                            if (!associatedDevices.remove(deviceId1)) {
                                edits.add(
                                    PlacesViewModel.EditPlaceAssociation(
                                        false,
                                        AssociateDisassociateTrustedPlaceRequest(
                                            model.trustedPlace.trustedPlaceId,
                                            deviceId1
                                        )
                                    )
                                )
                            }
                        }
                        for (deviceId1 in associatedDevices) {
                            edits.add(
                                PlacesViewModel.EditPlaceAssociation(
                                    true,
                                    AssociateDisassociateTrustedPlaceRequest(
                                        model.trustedPlace.trustedPlaceId,
                                        deviceId1
                                    )
                                )
                            )
                        }
                        viewModel.editPlaceAssociation(edits, model)
                    }
                }
                .setNegativeButton(R.string.care_team_select_devices_cancel) { dialog: DialogInterface?, which: Int -> }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Navigates from the manage screen to the map, which is expected to read
     * viewModel.editingPlace set just before.
     */
    private fun goToMap() {
        findNavController()
            .navigate(R.id.action_galriVikManageFragment_to_galriVikMapFragment)
    }

    override fun onEditDevices(model: TrustedPlaceWithDevicesModel) {
        showAssociateDialog(null, model)
    }

    override fun onEditPlace(item: TrustedPlaceWithDevicesModel) {
        // When a device is located at the place, the user must confirm before moving it; otherwise
        // the place goes to the map with no device or name changes.
        if (viewModel.isDeviceAtPlace(item)) {
            // show alert
            showAssociationWarning(true, item)
        } else {
            viewModel.editingPlace =
                PlacesViewModel.CurrentlyEditingPlace(item, null, null, item.trustedPlace.type)
            goToMap()
        }
    }

    /**
     * Deleting a place with a device at it takes two confirmations: the at-place warning, then the
     * delete confirmation.
     */
    override fun onDeletePlace(item: TrustedPlaceWithDevicesModel) {
        if (viewModel.isDeviceAtPlace(item)) {
            showAssociationWarning(false, item)
        } else {
            showRemoveConfirmation(item)
        }
    }

    override fun onRenamePlace(model: TrustedPlaceWithDevicesModel) {
        showNameDialog(model)
    }

    override fun onWifiFenceClicked(model: TrustedPlaceWithDevicesModel) {
        // In CONNECTION mode a valid access point opens the Wi-Fi fence screen outside the setup
        // flow, and an invalid one does nothing; any other mode opens the intro screen.
        val action = if (model.trustedPlace.associatedApStrictMode == TrustedPlaceEntity.AssociatedApMode.CONNECTION) {
            if (model.trustedPlace.associatedApInvalid) return
            GalriVikManageFragmentDirections.actionToWifiFenceFragment(
                model.trustedPlace.trustedPlaceId
            ).apply { setFromFlow(false) }
        } else {
            GalriVikManageFragmentDirections.actionToWifiFenceIntroFragment(
                model.trustedPlace.trustedPlaceId
            )
        }
        // Navigation goes through navigateIfDestinationExists instead of navigate directly.
        NavExtensionsKt.navigateIfDestinationExists(findNavController(), action, null)
    }

    override fun onSetupWifiFence(model: TrustedPlaceWithDevicesModel) {
        // When the Wi-Fi limit is reached only the limit dialog appears; otherwise it navigates to
        // setup and logs the Wi-Fi intro event with the menu arguments.
        if (viewModel.isWifiLimitReached(model)) {
            showErrorDialog()
        } else {
            findNavController().navigate(
                GalriVikManageFragmentDirections.actionToWifiFence(
                    model.trustedPlace.trustedPlaceId,
                    false
                )
            )

            analyticsHandler.logEventWithParams(
                AnalyticsTracker.AnalyticsEvent.app_wifi_intro,
                PlaceMenuArgs(model)
            )
        }
    }

    /**
     * Not cancelable; its single button only dismisses, with no other action.
     */
    private fun showErrorDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(getString(R.string.places_wifi_limit_title))
            .setMessage(getString(R.string.places_wifi_limit_message))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.upgrade_plan_error_back)) { dialog: DialogInterface?, which: Int -> dialog?.dismiss() }
            .show()
    }

    /**
     * Removes only the place's Wi-Fi association after confirmation; the place itself is kept.
     */
    override fun onRemoveWifiFence(item: TrustedPlaceWithDevicesModel) {
        showDeleteConfirmation(item)
    }

    private fun updatePlacesList() {
        // The model is filtered for this tab's placeType; the first call builds the adapter and
        // later calls only pass new data to it.
        val model = viewModel.getPlaceAdapterModel(placeType)
        adapter?.updateData(model)
            ?: let {
                this.adapter =
                    GalriVikAdapter(
                        requireContext(), model,
                        this, mRecyclerView, viewModel.getMaxLocations(),
                        featureFlagHandler.isFeatureEnabled(RemoteConfigKey.DeveloperOptions)
                    ).apply {
                        // PREVENT_WHEN_EMPTY delays restoring the saved scroll state until the
                        // adapter has items.
                        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                    }
                mRecyclerView.adapter = adapter
                mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            }
        // The empty message shows when this tab has no places of its type and hides otherwise.
        if (model.placesList.isEmpty()) {
            mMessage.text = getString(R.string.places_empty_message)
            SnackbarUtils.showView(mMessage)
        } else {
            SnackbarUtils.hideView(mMessage)
        }
    }

    private fun showDeleteConfirmation(item: TrustedPlaceWithDevicesModel) {
        MaterialAlertDialogBuilder(
            requireActivity()
        ).setTitle(
            getString(
                R.string.places_remove_wifi_title,
                item.trustedPlace.name
            )
        ).setMessage(
            getString(
                R.string.places_remove_wifi_message
            )
        ).setCancelable(false)
            .setPositiveButton(getString(R.string.places_remove_wifi_confirm)) { dialog: DialogInterface?, which: Int ->
                viewModel.removeWifiAssociationFromPlace(
                    item.trustedPlace.trustedPlaceId
                )
            }
            .setNegativeButton(getString(R.string.dialog_no), null).show()
    }

    /**
     * The place is deleted only through the positive button; the negative button does nothing
     * beyond closing.
     */
    private fun showRemoveConfirmation(item: TrustedPlaceWithDevicesModel) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.places_delete_title, item.trustedPlace.name))
            .setMessage(getString(R.string.places_delete_message, item.trustedPlace.name))
            .setPositiveButton(R.string.places_delete_confirm) { dialog: DialogInterface?, which: Int -> viewModel.deletePlace(item) }
            .setNegativeButton(R.string.care_team_select_devices_cancel) { dialog: DialogInterface?, which: Int -> }
            .show()
    }

    /**
     * toEdit picks the follow-up after Yes: true continues to the map to move the place, false
     * opens the delete confirmation.
     */
    private fun showAssociationWarning(toEdit: Boolean, item: TrustedPlaceWithDevicesModel) {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(getString(R.string.places_device_at_place_title))
            .setMessage(getString(R.string.places_device_at_place_message))
            .setPositiveButton(R.string.wifi_confirm_yes) { dialog: DialogInterface?, which: Int ->
                if (toEdit) {
                    viewModel.editingPlace =
                        PlacesViewModel.CurrentlyEditingPlace(
                            item,
                            null,
                            null,
                            item.trustedPlace.type
                        )
                    goToMap()
                } else {
                    showRemoveConfirmation(item)
                }
            }
            .setNegativeButton(R.string.care_team_select_devices_cancel) { dialog: DialogInterface?, which: Int -> }
            .show()
    }

    // Analytics arguments: where the menu was opened from and whether a Wi-Fi password hash is set
    class PlaceMenuArgs(model: TrustedPlaceWithDevicesModel) : HashMap<String, Any?>() {
        init {
            put("where_from", "tp_menu")
            // reset is true only when the place's stored access-point password hash is non-blank.
            put("reset", !model.trustedPlace?.associatedAPPassHash.isNullOrBlank())
        }
    }

    companion object {
        private const val ARGUMENT_PLACE_TYPE = "place_type"

        /**
         * Stores the place type under ARGUMENT_PLACE_TYPE; it must be an enum constant name
         * because onCreateView parses it with valueOf.
         */
        @Suppress("unused")
        fun newInstance(placeType: String): Fragment {
            val instance = PlacesFragment()
            val args = Bundle()
            args.putString(ARGUMENT_PLACE_TYPE, placeType)
            instance.arguments = args
            return instance
        }
    }
}
