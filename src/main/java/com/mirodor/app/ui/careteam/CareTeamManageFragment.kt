/*
 * Shows a care team list and lets the user pick tracking devices before opening the invite flow.
 * The fragment observes the view model's LiveData streams: member lists go to an adapter created
 * on first use, loading and empty flags toggle views, errors become snackbars, and each action
 * event opens a device-selection dialog. Picked devices collect in one set shared by the dialog's
 * listeners, which is passed as an array to the invite destination. Tapping a member opens the
 * edit destination for that member's id.
 */
package com.mirodor.app.ui.careteam

import model.AccountRole
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.databinding.FragmentCareteamManageBinding
import com.mirodor.app.utils.viewBinding
import galrivik.model.PlaceDeviceState
import app.settings.NavExtensionsKt
import com.mirodor.util.SnackbarUtils
import views.DeviceSelectView

class CareTeamManageFragment : CareTeamBaseFragment(R.layout.fragment_careteam_manage),
    CareTeamAdapter.MemberActionListener {

    private val viewModel: CareTeamManageViewModel by viewModels()

    /**
     * Null until the first member list arrives, then kept so later lists go through updateMembers
     * instead of a new adapter.
     */
    private var adapter: CareTeamAdapter? = null

    private val binding: FragmentCareteamManageBinding by viewBinding(FragmentCareteamManageBinding::bind)

    /**
     * The navigation action takes an array, so the set is converted; as a set it holds each device
     * once.
     */
    private fun navigateToAssociate(associateList: HashSet<TrackingDeviceEntity>) {
        NavExtensionsKt.navigateIfDestinationExists(findNavController(),
            CareTeamManageFragmentDirections.careTeamInviteAction(associateList.toTypedArray())
        , null)
    }

    private fun navigateUp(view: View) {
        findNavController().navigateUp()
    }

    private fun onAddClick(view: View) {
        viewModel.onAddClick(view)
    }

    /**
     * The add button and the empty-state card both call viewModel.onAddClick, whose action event
     * reaches showAssociateDialog through the observer in onViewCreated.
     */
    private fun onInviteClick(view: View) {
        viewModel.onAddClick(view)
    }

    private fun showCareTeam(list: List<PlaceDeviceState>) {
        if (adapter == null) {
            adapter = CareTeamAdapter(context, list, this)
        } else {
            adapter?.updateMembers(list)
        }
        // The adapter field outlives a recreated view, so a fresh recycler view must be given it
        // again; the identity check avoids resetting an adapter already attached.
        if (binding.recyclerView.adapter !== adapter) {
            binding.recyclerView.adapter = adapter
        }
        if (binding.recyclerView.layoutManager == null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        }
    }

    private fun showAssociateDialog() {
        val dialogView = View.inflate(context, R.layout.view_edit_associate_device_dialog, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.associate_message)
        tvTitle.text = getString(R.string.care_team_select_devices_message)
        val expandArea = dialogView.findViewById<LinearLayout>(R.id.expand_area)
        // Captured by every row's click and checkbox listeners and by the positive button, so all
        // of them read and change the same selection.
        val associates = HashSet<TrackingDeviceEntity>()

        val list: List<TrackingDeviceEntity> = viewModel.deviceList
        // With a single device there is nothing to choose, so go on with it directly
        if (list.size == 1) {
            associates.add(list[0])
            navigateToAssociate(associates)
            return
        }
        for (device in list) {
            // A device with AccountRole.SELF gets a fixed label instead of its own name.
            val deviceName = if (device.accountRole == AccountRole.SELF) {
                "My phone"
            } else {
                device.deviceName
            }
            val selectView = DeviceSelectView(context).apply {
                // Each row starts unchecked, matching the empty set.
                bind(deviceName, device.avatarUrl, false)
            }
            // Both the row click and the checkbox listener add or remove the device; since the set
            // ignores repeats, both firing for one change leaves it correct.
            selectView.setOnClickListener {
                toggleDeviceChecked(selectView, associates, device, it)
            }
            selectView.checkBox.setOnCheckedChangeListener { button, isChecked ->
                onDeviceCheckChanged(associates, device, button, isChecked)
            }
            expandArea.addView(selectView)
        }
        // Not cancelable, so only the two buttons close the dialog; an empty selection still
        // closes it, showing a snackbar instead of navigating.
        com.google.android.material.dialog.MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.care_team_select_devices_title)
            .setView(dialogView)
            .setPositiveButton(R.string.care_team_select_devices_next) { dialog: DialogInterface, which: Int ->
                onAssociateConfirmed(associates, dialog, which)
            }
            .setNegativeButton(R.string.care_team_select_devices_cancel) { dialog: DialogInterface, which: Int ->
                onAssociateCancelled(dialog, which)
            }
            .setCancelable(false)
            .show()
    }

    private fun toggleDeviceChecked(
        selectView: DeviceSelectView,
        associates: HashSet<TrackingDeviceEntity>,
        device: TrackingDeviceEntity,
        view: View
    ) {
        // Flips from the view's current state, e.g. an unchecked row becomes checked and its
        // device is added.
        val checked = !selectView.checked
        selectView.checked = checked
        if (checked) {
            associates.add(device)
        } else {
            associates.remove(device)
        }
    }

    private fun onDeviceCheckChanged(
        associates: HashSet<TrackingDeviceEntity>,
        device: TrackingDeviceEntity,
        view: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            associates.add(device)
        } else {
            associates.remove(device)
        }
    }

    private fun onAssociateConfirmed(
        associates: HashSet<TrackingDeviceEntity>,
        dialog: DialogInterface,
        i: Int
    ) {
        // With nothing selected, no navigation happens and a snackbar asks for at least one
        // choice.
        if (associates.isNotEmpty()) {
            navigateToAssociate(associates)
        } else {
            SnackbarUtils.showSnackbar(view, "Please select at least one child")
        }
    }

    private fun onAssociateCancelled(dialog: DialogInterface, i: Int) {
    }

    override fun onMemberAction(item: PlaceDeviceState) {
        NavExtensionsKt.navigateIfDestinationExists(findNavController(),
            CareTeamManageFragmentDirections.careTeamEditAction(item.primary!!.careTeamMemberId), null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { navigateUp(it) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is true once the list is off its top, so the button
                // shrinks while scrolled down and extends again at the top.
                if (recyclerView.canScrollVertically(-1)) {
                    binding.addButton.shrink()
                } else {
                    binding.addButton.extend()
                }
            }
        })

        binding.toolbar.title = getString(R.string.care_team_title)

        // Bound to viewLifecycleOwner so the observers stop when the view is destroyed and the
        // binding is no longer valid.
        viewModel.careTeamMembers.observe(viewLifecycleOwner) { showCareTeam(it) }
        viewModel.actionEvent.observe(viewLifecycleOwner) { showAssociateDialog() }
        viewModel.errorMessage.observe(viewLifecycleOwner) { SnackbarUtils.showSnackbar(view, it) }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.empty.observe(viewLifecycleOwner) {
            binding.emptyMessageMaterialCardView.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.emptyMessageMaterialCardView.setOnClickListener { onAddClick(it) }
        binding.addButton.setOnClickListener { onInviteClick(it) }
    }

}
