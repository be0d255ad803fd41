/*
 * Shows one care team member and lets the user turn that member's link to each of the user's
 * devices on or off, or remove the member entirely. The member is found by the navigation argument
 * id in two ways: a direct load that repeats while the view is started, and a collected repository
 * flow. Either one writes selectedMember and rebuilds the device list. The list adapter reads
 * selectedMember when a row is tapped, and sends an associate or disassociate request on the io
 * dispatcher before updating the row's switch on the main dispatcher. The remove button asks for
 * confirmation, deletes the member and then leaves the screen.
 */
package com.mirodor.app.ui.careteam

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsHandler
import network.ApiResult
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.AssociateCareTeamMemberRequest
import com.mirodor.app.backend.servermodels.CareTeamDeviceStatus
import com.mirodor.app.backend.servermodels.DeleteCareTeamMemberRequest
import com.mirodor.app.backend.servermodels.DisassociateCareTeamMemberRequest
import com.mirodor.app.databinding.FragmentCareTeamEditBinding
import com.mirodor.app.utils.viewBinding
import com.squareup.moshi.JsonClass
import model.AccountRole
import devices.DeviceType
import dialog.DialogBuilder
import dispatchers.DispatcherProvider
import app.config.model.CareTeamDeviceEntity
import com.mirodor.util.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import galrivik.model.PlaceDeviceState
import app.repository.CareTeamRepository
import app.repository.TrackingDeviceRepository
import app.settings.AppPreferences
import app.analytics2.AnalyticsTracker

class CareTeamEditFragment : BaseCareTeamEditFragment(R.layout.fragment_care_team_edit) {

    @Inject
    lateinit var trackingDeviceRepository: TrackingDeviceRepository

    @Inject
    lateinit var mCareTeamRepository: CareTeamRepository

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Replaced with a new instance on every populateDeviceList call and never updated in place.
     */
    private var adapter: CareTeamDeviceListAdapter? = null
    private val binding: FragmentCareTeamEditBinding by viewBinding( FragmentCareTeamEditBinding::bind )

    private val args: CareTeamEditFragmentArgs by navArgs()
    /**
     * Written by both the direct load and the flow collector, so it holds whichever arrived last.
     * Row clicks, findStatus and the remove dialog read it at the moment they run.
     */
    private var selectedMember: PlaceDeviceState? = null
    private var careTeamMemberId: Long? = null

    @Keep
    @JsonClass(generateAdapter = true)
    data class CareTeamDeviceList(
        val deviceId: String,
        val name: String?,
        val status: CareTeamDeviceStatus?,
        val avatarUrl: String?
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        careTeamMemberId = args.careTeamMemberId

        careTeamMemberId?.let { rowId ->
            viewLifecycleOwner.lifecycleScope.launch {
                // The block runs again each time the view returns to STARTED, so the member is
                // fetched anew and the list rebuilt after returning to the screen. It is cancelled
                // when the view is destroyed.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    selectedMember = mCareTeamRepository.getMemberById(rowId)
                    // The title and the remove button use the user name and fall back to the user
                    // id when the name is null.
                    selectedMember?.primary?.careTeamUserName?.let {
                        binding.titleText.text = it
                        binding.removeButton.text = getString(R.string.care_team_edit_remove_from_care_team, it)
                    } ?: run {
                        binding.titleText.text = selectedMember?.primary?.careTeamUserId
                        binding.removeButton.text = getString(
                            R.string.care_team_edit_remove_from_care_team,
                            selectedMember?.primary?.careTeamUserId
                        )
                    }
                    populateDeviceList()
                }
            }
        }

        /**
         * This collector is not limited to STARTED and runs until the view is destroyed. An
         * emission without a matching member is ignored and leaves the previous selectedMember in
         * place.
         */
        mCareTeamRepository.getCareTeamMembers()
                .onEach { members ->
                    members.find { it.primary?.careTeamMemberId == careTeamMemberId }?.let {
                        selectedMember = it
                        populateDeviceList()
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.backButton.setOnClickListener { onBackClick() }
        binding.removeButton.setOnClickListener { onRemoveClick() }
    }

    // Status of the first entry for the device, if it is accepted or pending.
    private fun findStatus(
        entries: List<CareTeamDeviceEntity>?,
        deviceId: String?
    ): CareTeamDeviceStatus? {
        // A null or empty device id, or a null entry list, gives null straight away.
        if (!TextUtils.isEmpty(deviceId) && entries != null) {
            for (entry in entries) {
                // Device ids are compared ignoring case. Matching entries whose status equals
                // neither enum's toString text are skipped, and the loop moves on to later
                // entries.
                if (deviceId.equals(entry.deviceId, ignoreCase = true)) {
                    if (CareTeamDeviceStatus.ACCEPTED.toString() == entry.status) {
                        return CareTeamDeviceStatus.ACCEPTED
                    }
                    if (CareTeamDeviceStatus.PENDING.toString() == entry.status) {
                        return CareTeamDeviceStatus.PENDING
                    }
                }
            }
        }
        return null
    }

    private fun onBackClick() {
        findNavController().navigateUp()
    }

    private fun onRemoveClick() {
        // Does nothing until a member has been loaded.
        selectedMember?.let {
            showRemoveDialog(it)
        }
    }

    private fun populateDeviceList() {
        // Only registered devices on which the account role is ADMIN are listed.
        val devices = trackingDeviceRepository.getDevices()
                .filter { it.registered && it.accountRole == AccountRole.ADMIN }

        val items = arrayListOf<CareTeamDeviceList>()
        devices.forEach {
            val deviceName = if (it.deviceType == DeviceType.PHONE &&
                it.accountRole == AccountRole.SELF
            ) {
                "Yourself"
            } else {
                it.deviceName
            }
            // The status comes from the current selectedMember, so rebuilding the list picks up
            // any new entries.
            items.add(
                CareTeamDeviceList(
                    it.deviceId, deviceName,
                    findStatus(selectedMember?.entries, it.deviceId), it.avatarUrl
                )
            )
        }

        // Setting a new adapter and layout manager makes the RecyclerView bind every row from
        // scratch.
        adapter = CareTeamDeviceListAdapter(items)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context)

        binding.recyclerView.adapter = adapter
    }

    /**
     * An inner class, so rows can reach the fragment's binding, repositories and selectedMember.
     */
    inner class CareTeamDeviceListAdapter(
        private val items: List<CareTeamDeviceList>?
    ) : RecyclerView.Adapter<CareTeamDeviceListAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_care_team_edit, parent, false)
            )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val listItem = items?.get(position)
            listItem?.let { item ->
                if (item.status == CareTeamDeviceStatus.PENDING) {
                    holder.nameView.text =
                        String.format("%s%s", item.name, " (pending)")
                } else {
                    holder.nameView.text = item.name
                }

                // findStatus returns only ACCEPTED, PENDING or null, so the switch is on exactly
                // when the status is non-null. It is set to false explicitly because a recycled
                // holder would otherwise keep the previous row's state.
                item.status?.let { status ->
                    holder.switchView.isChecked = status == CareTeamDeviceStatus.ACCEPTED ||
                        status == CareTeamDeviceStatus.PENDING
                } ?: run {
                    holder.switchView.isChecked = false
                }

                ImageLoader.loadAvatar(
                    context,
                    item.avatarUrl,
                    holder.avatarView,
                    item.name
                )
            }
        }

        /**
         * A null list shows no rows.
         */
        override fun getItemCount(): Int = items?.size ?: 0

        inner class ViewHolder(
            v: View
        ) : RecyclerView.ViewHolder(v) {
            val avatarView: ImageView =
                itemView.findViewById(R.id.device_avatar_image_view)
            val nameView: TextView = itemView.findViewById(R.id.rowTextView)
            val switchView: SwitchCompat = itemView.findViewById(R.id.care_team_switch)
            private val container: RelativeLayout = itemView.findViewById(R.id.container)

            /**
             * The switch ignores touches and only shows state. Taps on the whole container decide
             * the action.
             */
            init {
                container.setOnClickListener { onContainerClick() }
                switchView.isClickable = false
            }

            private fun onContainerClick() {
                // NO_POSITION is returned while the row is being laid out or removed, and a click
                // at that moment is dropped.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    items?.get(pos)?.let {
                        val ids = arrayListOf(it.deviceId)
                        val carerId =
                            selectedMember?.primary?.careTeamMemberId
                        // The switch's current state picks the direction: checked means
                        // disassociate, unchecked means associate.
                        setMemberAssociation(carerId, ids, switchView.isChecked)
                    }
                }
            }

            // A checked switch means the device is associated, so the click removes the association.
            private fun setMemberAssociation(
                carerId: Long?,
                deviceIds: List<String>,
                removeAssociation: Boolean
            ) {
                // Every branch that finishes hides the bar again: on success, on failure, or at
                // once when there are no entries.
                binding.progressBar.visibility = View.VISIBLE
                if (!removeAssociation) {
                    // The network call runs on the io dispatcher. View changes happen only inside
                    // withContext on the main dispatcher.
                    viewLifecycleOwner.lifecycleScope.launch(dispatcherProvider.io()) {
                        val response =
                            mCareTeamRepository.associateMember(
                                AssociateCareTeamMemberRequest(carerId.toString(), deviceIds)
                            )
                        withContext(dispatcherProvider.main()) {
                            if (response is ApiResult.Success) {
                                analyticsHandler.logEvent(AnalyticsTracker.AnalyticsEvent.app_menu_care_team_change_kid)
                                binding.progressBar.visibility = View.GONE
                                // The holder may have been rebound to another device while the
                                // request ran, so the switch changes only if it still shows the
                                // same device. selectedMember is not changed here.
                                if (items?.getOrNull(adapterPosition)?.deviceId == deviceIds[0]) {
                                    switchView.isChecked = true
                                }
                            } else {
                                Logger.error("Error")
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // Gathers the association id of every entry of this member for the device,
                    // ignoring case. All of them go in one request, and the list may be empty if
                    // no entry matches.
                    val associationIds = arrayListOf<Long>()
                    // Without entries no request is made, so the bar is hidden here.
                    if (selectedMember?.entries == null) binding.progressBar.visibility = View.GONE
                    selectedMember?.entries?.let { entries ->
                        entries.forEach { care ->
                            if (deviceIds[0].equals(care.deviceId, ignoreCase = true)) {
                                associationIds.add(care.careTeamMemberAssociationId)
                            }
                        }
                        viewLifecycleOwner.lifecycleScope.launch(dispatcherProvider.io()) {
                            val response =
                                mCareTeamRepository.disassociateMember(DisassociateCareTeamMemberRequest(associationIds))
                            // Mirrors the associate branch: on success the switch is turned off
                            // only if the holder still shows this device.
                            withContext(dispatcherProvider.main())
                            {
                                if (response is ApiResult.Success) {
                                    analyticsHandler.logEvent(AnalyticsTracker.AnalyticsEvent.app_menu_care_team_change_kid)
                                    binding.progressBar.visibility = View.GONE
                                    if (items?.getOrNull(adapterPosition)?.deviceId == deviceIds[0]) {
                                        switchView.isChecked = false
                                    }
                                } else {
                                    Logger.error("Error")
                                    binding.progressBar.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showRemoveDialog(member: PlaceDeviceState) {
        // Falls back from the user name to the user id, and then to a fixed label.
        val name = member.primary?.careTeamUserName ?: member.primary?.careTeamUserId ?: "This User"
        DialogBuilder(requireActivity())
                .setTitle(getString(R.string.care_team_are_you_sure_title, name))
                .setMessage(getString(R.string.care_team_are_you_sure_message, name))
                .setPositiveButton(
                    R.string.care_team_remove
                ) { _, _ -> deleteCareTeamMember(member) }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
    }

    private fun deleteCareTeamMember(member: PlaceDeviceState) {
        // Without primary data nothing happens, and the progress bar is never shown.
        member.primary?.let {
            binding.progressBar.visibility = View.VISIBLE
            viewLifecycleOwner.lifecycleScope.launch(dispatcherProvider.io()) {
                val response =
                    mCareTeamRepository.deleteMember(DeleteCareTeamMemberRequest(it.careTeamMemberId))
                withContext(dispatcherProvider.main())
                {
                    if (response is ApiResult.Success) {
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(context, "Care Team Member removed", Toast.LENGTH_SHORT).show()
                        analyticsHandler.logEvent(AnalyticsTracker.AnalyticsEvent.app_menu_care_team_delete)
                        // On success the screen is left. On failure the user stays on it, and only
                        // a toast reports the error.
                        findNavController().navigateUp()
                    } else {
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(context, "Error. Could not remove care team member.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
