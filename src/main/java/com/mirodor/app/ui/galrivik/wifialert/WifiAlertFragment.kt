/*
 * Lets the user switch a place's connection mode and choose its sensitivity, for the place passed
 * in the navigation arguments. The fragment keeps no settings of its own: clicks go to
 * WifiAlertViewModel, and the screen is redrawn from whichever UiState the view model emits.
 * onCreateView inflates the binding, registers the state observer and all listeners, and only then
 * hands the place to the view model. The back arrow and system back only ask the view model to
 * publish settings status; the screen is left only from the ErrorState and IdleState branches.
 * userToggling is shared between the switch's touch and checked-change listeners.
 */
package com.mirodor.app.ui.galrivik.wifialert

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mirodor.app.R
import databinding.WifiAlertBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.util.SnackbarUtils

class WifiAlertFragment : BaseWifiAlertFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below depends on
     * running inside that window.
     */
    private var binding: WifiAlertBinding? = null
    private val viewModel: WifiAlertViewModel by viewModels()
    private val args: WifiAlertArgs by navArgs()

    // Necessary hack to prevent Switch OnCheckedChanged event from triggering
    // when toggling the Switch programatically. We also need OnCheckedChange to respond
    // to user clicks.
    private var userToggling: Boolean = false

    /**
     * Shown when the view model reports SensitivityChangedState; the only button closes the dialog
     * without calling back.
     */
    private fun showHelpDialog() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setPositiveButton(2131956247) { _, _ ->
                // no-op
            }
            setMessage(2131956615)
            setTitle(2131956616)
        }.create().show()
    }

    /**
     * Lists viewModel.sensitivityOptions as radio rows and preselects the current value by its
     * index; if that value is not in the list, indexOf gives -1 and no row starts checked.
     */
    private fun showSensitivityPicker(currentSensitivity: String) {
        val sensitivityOptionsAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.item_dialog_radio_line,
                viewModel.sensitivityOptions)
        val selectedSensitivity = viewModel.sensitivityOptions.indexOf(currentSensitivity)

        // If the fragment has no activity, no dialog is built and show is skipped.
        activity?.let {
            MaterialAlertDialogBuilder(it).apply {
                setTitle("Select Sensitivity")
                setPositiveButton(getString(2131951752)) { dialogInterface, _ -> dialogInterface.dismiss() }
                // Tapping a row sends that option's text to the view model and closes the dialog
                // at once; the positive button closes it with no update.
                setSingleChoiceItems(sensitivityOptionsAdapter, selectedSensitivity, DialogInterface.OnClickListener { dialog, which ->
                    viewModel.updateSensitivity(sensitivityOptionsAdapter.getItem(which).toString())
                    dialog?.dismiss()
                })
            }
        }?.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            WifiAlertBinding.inflate(inflater, container, false)
        val view = binding!!.root

        binding!!.descriptionText.text = Html.fromHtml(getString(2131956618))

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and binding is
        // null.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                is WifiAlertViewModel.UiState.SensitivityState -> {
                    // Cleared before isChecked is set, so the checked-change listener ignores this
                    // change made by code and does not send it back to the view model.
                    userToggling = false
                    binding!!.connectionModeSwitch.isChecked = it.isConnectionMode()
                    SnackbarUtils.showOverlay(binding!!.sensitivityGroup, it.isConnectionMode())
                    binding!!.sensitivityText.text = it.getSensitivitySetting()
                }
                is WifiAlertViewModel.UiState.CurrentSensitivityState -> {
                    showSensitivityPicker(it.getCurrentSensitivity())
                }
                WifiAlertViewModel.UiState.SensitivityChangedState -> {
                    showHelpDialog()
                }
                is WifiAlertViewModel.UiState.LoadingState -> {
                    // While loading, neither the switch nor the sensitivity row accepts clicks.
                    binding!!.connectionModeSwitch.isClickable = !it.isLoading()
                    binding!!.sensitivityLayout.isClickable = !it.isLoading()
                    SnackbarUtils.showOverlay(binding!!.progressBar, it.isLoading())
                }
                is WifiAlertViewModel.UiState.ErrorState -> {
                    // The error message is shown as a toast and the screen is then closed.
                    Toast.makeText(requireContext(), it.getMessage(), Toast.LENGTH_LONG)
                        .show()
                    findNavController().navigateUp()
                }
                is WifiAlertViewModel.UiState.MessageState -> {
                    SnackbarUtils.showSnackbar(binding!!.root, it.getMessage())
                }
                WifiAlertViewModel.UiState.IdleState -> {
                    findNavController().navigateUp()
                }
            }
        })

        // Does not navigate itself; the screen closes only when a later state reaches one of the
        // navigating branches.
        binding!!.backButton.setOnClickListener {
            viewModel.publishSettingsStatus()
        }

        binding!!.sensitivityLayout.setOnClickListener {
            viewModel.publishSensitivity()
        }

        // Returning false leaves the touch unconsumed, so the switch still handles it and flips;
        // the flag only marks the next check change as coming from the user.
        binding!!.connectionModeSwitch.setOnTouchListener { v, event ->
            userToggling = true
            false
        }
        // Only a change that follows a touch reaches the view model, and the flag is cleared so
        // the next change made by code is ignored.
        binding!!.connectionModeSwitch.setOnCheckedChangeListener { _, _ ->
            if (userToggling) {
                userToggling = false
                viewModel.toggleConnectionMode(binding!!.connectionModeSwitch.isChecked)
            }
        }

        // Tied to viewLifecycleOwner, so it is removed along with the view; system back does the
        // same thing as the back arrow.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.publishSettingsStatus()
            }
        })

        // Called last, after the observer and listeners are in place.
        viewModel.setPlaceId(args.getPlaceData())

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
