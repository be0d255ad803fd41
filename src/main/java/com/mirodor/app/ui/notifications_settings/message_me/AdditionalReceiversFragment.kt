/*
 * Shows a list of additional receivers, each with an avatar and an on/off switch, and saves the
 * choices through a view model shared across the message_me graph. Observers on the view model's
 * receivers, status message and UI state drive the list, the empty-message view and the progress
 * bar. Switch taps change the models in the adapter's list directly, and saving sends that same
 * list back. Both the back button and system back start the save, and the screen closes only when
 * the view model reports Idle.
 */
package com.mirodor.app.ui.notifications_settings.message_me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mirodor.app.R
import com.mirodor.app.databinding.FragmentAdditionalReceiversBinding
import com.mirodor.app.utils.viewBinding
import com.mirodor.util.ImageLoader
import com.mirodor.util.SnackbarUtils

internal class AdditionalReceiversFragment : AdditionalReceiversFragmentBase(R.layout.fragment_additional_receivers) {

    companion object

    private val binding by viewBinding(FragmentAdditionalReceiversBinding::bind)
    /**
     * Held by the fragment rather than the view, so it outlives a destroyed view and keeps the
     * user's unsaved switch changes.
     */
    private var adapter: ReceiversAdapter? = null

    // Shared with the other screens of the message_me navigation graph
    private val viewModel: MessageMeViewModel by hiltNavGraphViewModels(R.id.message_me)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener(::navigateUp)
        // Runs on every view creation. The observers below are attached afterwards, and LiveData
        // still delivers the latest value to them.
        viewModel.loadReceivers()

        viewModel.receivers.observe(
            viewLifecycleOwner,
            object : Observer<List<MessageMeViewModel.AdditionalReceiverModel>> {

                override fun onChanged(list: List<MessageMeViewModel.AdditionalReceiverModel>) {
                    // The first emission creates the adapter and layout manager. Later emissions
                    // swap the list and attach the adapter to a recreated view.
                    adapter?.let {
                        it.updateItems(list)
                        // A recreated view's RecyclerView has no adapter, so the identity check
                        // fails and the kept adapter is attached again with a fresh layout
                        // manager.
                        if (binding.recyclerView.adapter !== it) {
                            binding.recyclerView.layoutManager = LinearLayoutManager(context)
                            binding.recyclerView.adapter = it
                        }
                    } ?: kotlin.run {
                        adapter = ReceiversAdapter(list)
                        val manager = LinearLayoutManager(context)
                        binding.recyclerView.layoutManager = manager
                        binding.recyclerView.adapter = adapter
                    }
                }
            }
        )

        viewModel.statusMessage.observe(
            viewLifecycleOwner,
            object : Observer<String?> {

                override fun onChanged(message: String?) {
                    // A non-null message stands in for the list, and a null message restores the
                    // list and hides the text.
                    message?.let {
                        SnackbarUtils.hide(binding.recyclerView)
                        SnackbarUtils.show(binding.emptyMessage)
                        binding.emptyMessage.text = it
                    } ?: kotlin.run {
                        SnackbarUtils.show(binding.recyclerView)
                        SnackbarUtils.hide(binding.emptyMessage)
                    }
                }
            }
        )

        viewModel.uiState.observe(
            viewLifecycleOwner,
            object : Observer<MessageMeViewModel.UiState> {
                override fun onChanged(uiState: MessageMeViewModel.UiState) {
                    when (uiState) {
                        MessageMeViewModel.UiState.Idle -> {
                            // Idle is the save's finish signal. Back and save never pop directly,
                            // so this is the only path that leaves the screen after a save.
                            findNavController().popBackStack()
                        }

                        is MessageMeViewModel.UiState.Saving -> {
                            // Saving only toggles the progress bar, and every other state is
                            // ignored.
                            if (uiState.visible) {
                                SnackbarUtils.show(binding.progressBar)
                            } else {
                                SnackbarUtils.hide(binding.progressBar)
                            }
                        }

                        else -> { }
                    }
                }
            }
        )


        // Replaces the navigateUp listener set earlier, so the back button saves instead.
        binding.backButton.setOnClickListener(::saveClicked)

        // Back is always intercepted while this view exists and triggers a save. The screen closes
        // only when the view model emits Idle, handled above.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    saveReceivers()
                }
            }
        )
    }

    private fun navigateUp(view: View) {
        findNavController().navigateUp()
    }

    private fun saveClicked(view: View) {
        saveReceivers()
    }

    fun saveReceivers() {
        // Passes null when no receivers list has been emitted yet, because the adapter is created
        // only on the first emission.
        viewModel.onReceiversSaved(adapter?.items)
    }

    internal inner class ReceiversAdapter (private var mDataset: List<MessageMeViewModel.AdditionalReceiverModel>) : RecyclerView.Adapter<ReceiversAdapter.ReceiverViewHolder>() {

        /**
         * Exposes the same list whose models the switches mutate, so the saved data includes the
         * toggles.
         */
        val items: List<MessageMeViewModel.AdditionalReceiverModel> get() = mDataset

        override fun getItemCount() = mDataset.size

        override fun onBindViewHolder(holder: ReceiverViewHolder, position: Int) {
            val item = mDataset[position]
            ImageLoader.loadAvatar(context, item.avatarUrl, holder.avatarImage, item.careTeamName)
            holder.enableSwitch.text = item.careTeamName
            // Setting isChecked also fires the listener added in the holder's init, which writes
            // the value back to the model at adapterPosition.
            holder.enableSwitch.isChecked = item.isEnabled
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ReceiverViewHolder {
            // create a new view
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_additional_receiver, parent, false)
            return ReceiverViewHolder(v)
        }

        fun updateItems(list: List<MessageMeViewModel.AdditionalReceiverModel>) {
            this.mDataset = list
            // Rebinds every row, since no diffing is done between the old and new lists.
            notifyDataSetChanged()
        }

        internal inner class ReceiverViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val avatarImage: ImageView = v.findViewById(R.id.avatar_image_view)
            val enableSwitch: SwitchMaterial = v.findViewById(R.id.enableSwitch)

            init {
                enableSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
                    onEnabledChanged(compoundButton, isChecked)
                }
            }

            private fun onEnabledChanged(
                compoundButton: CompoundButton,
                isChecked: Boolean
            ) {
                val position = adapterPosition
                // NO_POSITION means the holder is not tied to a current item, for example while an
                // update is pending, so the change is not recorded.
                if (position == RecyclerView.NO_POSITION) {
                    return
                }

                // Mutates the shared model in place. No notify is needed because the switch
                // already shows the new state, and the view model sees the change only through
                // saveReceivers.
                mDataset[position].isEnabled = enableSwitch.isChecked
            }
        }
    }
}
