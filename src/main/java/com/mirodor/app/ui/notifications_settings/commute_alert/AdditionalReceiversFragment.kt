/*
 * Lets the user pick which care team members also receive a commute alert. When the view is
 * created, it subscribes to the shared view model's care team events and device-label text, then
 * asks for the list. Loaded fills the RecyclerView, and each switch writes straight into its own
 * item. Both the on-screen back button and system back send that same list through
 * selectCareTeamMembers, and only the view model's Saved reply navigates up, so leaving waits on
 * that reply.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mirodor.app.R
import com.mirodor.app.databinding.FragmentAdditionalReceiversBinding
import com.mirodor.app.utils.viewBinding
import com.mirodor.util.ImageLoader
import com.mirodor.util.SnackbarUtils
import events.EventObserver

/**
 * The care team members who also get a commute alert's notifications. The list is the one of the
 * add-commute screen's view model; leaving the screen hands the switched-on members back to it.
 */
class AdditionalReceiversFragment : AdditionalReceiversFragmentBase(R.layout.fragment_additional_receivers) {

    private val binding by viewBinding(FragmentAdditionalReceiversBinding::bind)

    // Shared with the other screens of the commuteAlerts navigation graph
    private val viewModel: AddCommuteAlertViewModel by hiltNavGraphViewModels(R.id.commuteAlerts)

    /**
     * This stays null until Loaded arrives, so leaving before then passes null to
     * selectCareTeamMembers.
     */
    private var receivers: List<AddCommuteAlertViewModel.AdditionalReceiverModel>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.careTeamEvents.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is AddCommuteAlertViewModel.CareTeamEvent.Loaded -> showReceivers(event.list)
                // Navigation happens only here, on the view model's answer, and not when back is
                // pressed.
                AddCommuteAlertViewModel.CareTeamEvent.Saved -> findNavController().navigateUp()
            }
        })
        // Set when no care team member follows the device: the text replaces the list.
        viewModel.deviceLabel.observe(viewLifecycleOwner) { message ->
            if (message.isNullOrEmpty()) {
                SnackbarUtils.show(binding.recyclerView)
                SnackbarUtils.hide(binding.emptyMessage)
            } else {
                SnackbarUtils.hide(binding.recyclerView)
                SnackbarUtils.show(binding.emptyMessage)
                binding.emptyMessage.text = message
            }
        }
        // Both observers are registered first; the answer to this load arrives through
        // careTeamEvents.
        viewModel.loadReceivers()

        binding.backButton.setOnClickListener { saveReceivers() }
        // The callback is bound to the view lifecycle, so it goes away with the view. It is
        // enabled from the start and takes over system back entirely, so leaving the screen
        // depends on the Saved event.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    saveReceivers()
                }
            }
        )
    }

    private fun showReceivers(list: List<AddCommuteAlertViewModel.AdditionalReceiverModel>) {
        receivers = list
        // Each Loaded builds a new adapter over the new list, and receivers then points to that
        // list, which is the one back hands over.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ReceiversAdapter(list)
    }

    /** The view model answers with Saved, which closes the screen. */
    fun saveReceivers() {
        viewModel.selectCareTeamMembers(receivers)
    }

    private inner class ReceiversAdapter(
        private val items: List<AddCommuteAlertViewModel.AdditionalReceiverModel>
    ) : RecyclerView.Adapter<ReceiversAdapter.ReceiverViewHolder>() {

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiverViewHolder =
            ReceiverViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_additional_receiver, parent, false)
            )

        override fun onBindViewHolder(holder: ReceiverViewHolder, position: Int) {
            val item = items[position]
            ImageLoader.loadAvatar(requireContext(), item.avatarUrl, holder.avatarImage, item.careTeamName)
            holder.enableSwitch.text = item.careTeamName
            holder.enableSwitch.isChecked = item.isEnabled
        }

        inner class ReceiverViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val avatarImage: ImageView = v.findViewById(R.id.avatar_image_view)
            val enableSwitch: SwitchMaterial = v.findViewById(R.id.enableSwitch)

            init {
                // The item itself is changed, so the list handed back on leaving holds the switches.
                enableSwitch.setOnCheckedChangeListener { _, isChecked ->
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // This changes the model object itself. items and receivers are the same
                        // list, so the list handed back on leaving carries the new state.
                        items[adapterPosition].isEnabled = isChecked
                    }
                }
            }
        }
    }
}
