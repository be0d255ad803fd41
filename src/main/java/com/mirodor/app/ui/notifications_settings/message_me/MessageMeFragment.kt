/*
 * Shows and edits one device's message settings, with the device id taken from the navigation
 * arguments and reloaded into the view model on every resume. The fragment reads two streams from
 * the view model: events fill in the visible values (message text, switches, receiver summary,
 * trigger label), and uiState drives dialogs, navigation, the progress bar and which rows accept
 * clicks. Most row clicks only report to the view model, and the matching reaction comes back as a
 * uiState. For example, tapping the trigger row calls onDismiss, and the trigger dialog opens only
 * when Hide arrives. Toolbar navigation and the system back button both call onSaveClicked, and
 * the screen closes only when Idle arrives or the PendingMode dialog is confirmed.
 */
package com.mirodor.app.ui.notifications_settings.message_me

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.app.R
import app.binding.NotificationSettingsBinding as MessageMeFragmentBinding
import com.mirodor.app.utils.viewBinding
import utils.KeyboardUtils
import dagger.hilt.android.AndroidEntryPoint
import views.conceal
import util.hide
import views.reveal
import util.show
import utils.showSnackbar

@AndroidEntryPoint
class MessageMeFragment : MessageMeFragmentBase(R.layout.message_me_fragment) {

    private val argsLazy by navArgs<MessageMeFragmentArgs>()
    private val binding by viewBinding(MessageMeFragmentBinding::bind)
    /**
     * Scoped to the navigation graph with id message_me, so the instance lives as long as that
     * graph's back stack entry rather than only as long as this fragment.
     */
    private val viewModel: MessageMeViewModel by hiltNavGraphViewModels(R.id.message_me)

    /**
     * One flag is shared by both switches, so a touch on either switch sets it, and the isPressed
     * check in each change listener decides which switch forwards.
     */
    private var userTouched: Boolean = false

    /**
     * Recurses into nested groups so that every descendant view follows the switch, as well as the
     * group itself.
     */
    private fun setGroupEnabledRecursive(group: ViewGroup, enabled: Boolean) {
        group.isEnabled = enabled
        for (i in 0 until group.childCount) {
            if (group.getChildAt(i) is ViewGroup)
                setGroupEnabledRecursive(group.getChildAt(i) as ViewGroup, enabled)
            else
                group.getChildAt(i).isEnabled = enabled
        }
    }

    private fun navigateToAdditionalReceivers() {
        findNavController().navigate(R.id.action_messageMeFragment_to_additionalReceiversFragment)
    }

    /**
     * The hint is the existing message, so the field starts empty. Pressing OK with nothing typed
     * stores the view model's default message, not the text shown as the hint.
     */
    private fun showMessageEditor(hint: String) {
        val view = View.inflate(context, R.layout.view_edit_custom_message, null)
        val editText = view.findViewById<EditText>(R.id.edit_text)
        editText.hint = hint
        val dlg = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.set_custom_message)
            .setView(view)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                KeyboardUtils.hideKeyboard(view, requireContext())
                // An empty entry falls back to the default message
                val message =
                    if (editText.text.toString().isEmpty()) viewModel.getDefaultMessage() else editText.text.toString()
                // The row is updated here directly, so it shows the new text without waiting for a
                // CustomMessageText event.
                binding.customMessageTextView.text = message
                viewModel.onMessageChanged(message)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                KeyboardUtils.hideKeyboard(view, requireContext())
            }
            .setCancelable(true)
            .create()
        // The dialog is shown before focus and keyboard are requested, so that the edit text is
        // attached to a window when it takes focus.
        dlg.show()
        editText.requestFocus()
        KeyboardUtils.showKeyboard(editText, requireContext())
    }

    private fun showInfoDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(R.string.close) { dialog, _ ->
                dialog.dismiss()
            }
            .setMessage(getString(R.string.message_me_limitation_description))
            .setTitle(R.string.message_me_enable_limitation)
            .create().show()
    }

    /**
     * Pressing the button also leaves the screen, so this dialog takes the place of the Idle path
     * after a toggle.
     */
    private fun showToggleConfirm(enabled: Boolean) {
        MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(R.string.got_it) { _, _ ->
                findNavController().navigateUp()
            }
            .setMessage(getString(if (enabled) R.string.message_me_linked_it_book_ring_on_description else R.string.message_me_linked_it_book_ring_off_description))
            .setTitle(R.string.message_me_linked_it_book_ring)
            .create().show()
    }

    private fun showTriggerDialog() {
        val triggerItems = resources.getStringArray(R.array.trigger_gestures)
        val triggerAdapter = ArrayAdapter(requireActivity(), R.layout.item_dialog_radio_line, triggerItems)
        // The current label picks the preselected row. If the label is not in the array, indexOf
        // gives -1 and no row starts checked.
        val triggerChecked = triggerItems.indexOf(binding.triggerGestureTextView.text.toString())
        activity?.let {
            MaterialAlertDialogBuilder(it)
                .setNegativeButton(getString(com.mirodor.app.R.string.unit_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setTitle("Choose Trigger")
                .setSingleChoiceItems(triggerAdapter, triggerChecked) { dlg, pos ->
                    binding.triggerGestureTextView.text = triggerAdapter.getItem(pos).toString()
                    // Only positions 0 and 1 reach the view model, each sent with the current
                    // sound switch state. Any other array entry changes only the label.
                    when (pos) {
                        0 -> viewModel.onModeSelected(MessageMeViewModel.ClickMode.Double_Click, binding.soundFeedbackSwitch.isChecked)
                        1 -> viewModel.onModeSelected(MessageMeViewModel.ClickMode.Triple_Click, binding.soundFeedbackSwitch.isChecked)
                    }
                    dlg?.dismiss()
                }
                .create()
                .show()
        }
    }

    /**
     * Runs on every resume, so returning from another destination reloads the values for the same
     * device.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadForDevice(argsLazy.deviceId)
    }

    @Suppress("EXHAUSTIVE_WHEN_MISSING_ELSE_BRANCH")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(R.string.message_me)
        binding.toolbar.setNavigationOnClickListener {
            viewModel.onSaveClicked()
        }

        viewModel.events.observe(viewLifecycleOwner, {
            when (it) {
                is MessageMeViewModel.ViewEvent.CustomMessageText -> binding.customMessageTextView.text = it.customMessage
                is MessageMeViewModel.ViewEvent.EnabledChanged -> {
                    binding.enableMessageMeSwitch.isChecked = it.enabled
                    setGroupEnabledRecursive(binding.optionsContainer, it.enabled)
                }
                is MessageMeViewModel.ViewEvent.ShowEnabled -> binding.soundFeedbackSwitch.isChecked = it.enabled
                is MessageMeViewModel.ViewEvent.SummaryText -> {
                    // A null summary replaces the text but leaves the view's visibility unchanged.
                    if (it.summary != null) {
                        binding.additionalReceiversTextView.show()
                        binding.additionalReceiversTextView.text = it.summary
                    } else {
                        binding.additionalReceiversTextView.text = getString(R.string.message_me_not_enabled)
                    }
                }
                is MessageMeViewModel.ViewEvent.ShowMessageRes -> {
                    binding.triggerGestureTextView.text = getString(it.messageRes)
                }
            }
        })

        viewModel.uiState.observe(viewLifecycleOwner, {
            when (it) {
                is MessageMeViewModel.UiState.DeviceStatus -> {
                    // The text depends on enabledChanged and the visibility depends on connected.
                    // For example, connected=true with enabledChanged=false reveals the
                    // not-connected text.
                    binding.notConnectedTextView.text = getString(if (it.enabledChanged) R.string.charging_device else R.string.not_connected_device)
                    if (it.connected) binding.notConnectedTextView.reveal() else binding.notConnectedTextView.conceal()
                }
                // The flip happens while the switch is not pressed, so the change listener below
                // does not send it back.
                MessageMeViewModel.UiState.Loading -> binding.soundFeedbackSwitch.isChecked = !binding.soundFeedbackSwitch.isChecked
                MessageMeViewModel.UiState.Hide -> showTriggerDialog()
                MessageMeViewModel.UiState.Reset -> navigateToAdditionalReceivers()
                is MessageMeViewModel.UiState.PendingMode -> showToggleConfirm(it.enabledChanged)
                is MessageMeViewModel.UiState.EditMessage -> showMessageEditor(it.existingMsg)
                MessageMeViewModel.UiState.Idle -> findNavController().navigateUp()
                is MessageMeViewModel.UiState.Saving -> {
                    // With visible=true every row and the toolbar stop taking input and the
                    // progress bar shows. With visible=false all of them are restored.
                    binding.enableMessageMeSwitch.isClickable = !it.visible
                    binding.triggerGestureFrameLayout.isClickable = !it.visible
                    binding.soundFeedbackSwitch.isClickable = !it.visible
                    binding.customMessageFrameLayout.isClickable = !it.visible
                    binding.additionalReceiverFrameLayout.isClickable = !it.visible
                    binding.toolbar.isEnabled = !it.visible
                    if (it.visible) binding.progressBar.show() else binding.progressBar.hide()
                }
                is MessageMeViewModel.UiState.ErrorMessage -> view.showSnackbar(getString(it.messageRes))
                MessageMeViewModel.UiState.Warning -> showInfoDialog()
            }
        })

        binding.triggerGestureFrameLayout.setOnClickListener {
            // This does not open the trigger dialog itself; it opens in the Hide branch above.
            viewModel.onDismiss()
        }
        binding.customMessageFrameLayout.setOnClickListener {
            viewModel.onEditMessage(binding.customMessageTextView.text.toString())
        }
        binding.additionalReceiverFrameLayout.setOnClickListener {
            // Navigation to the additional receivers screen happens only in the Reset branch
            // above.
            viewModel.dismissWarning()
        }
        // Only switch changes started by a touch are forwarded to the view model
        binding.soundFeedbackSwitch.setOnTouchListener { _, _ ->
            userTouched = true
            // Returning false leaves the touch unconsumed, so the switch still handles it and
            // toggles.
            false
        }
        // Changes made from code (ShowEnabled, Loading) happen while the switch is not pressed and
        // are not sent back to the view model, which avoids a feedback loop.
        binding.soundFeedbackSwitch.setOnCheckedChangeListener { _, _ ->
            if (userTouched && binding.soundFeedbackSwitch.isPressed) {
                // The flag is cleared once the change is forwarded, so a later change made from
                // code is not mistaken for a touch.
                userTouched = false
                viewModel.onClickModeChanged(binding.soundFeedbackSwitch.isChecked)
            }
        }
        binding.enableMessageMeSwitch.setOnTouchListener { _, _ ->
            userTouched = true
            false
        }
        binding.enableMessageMeSwitch.setOnCheckedChangeListener { _, _ ->
            if (userTouched && binding.enableMessageMeSwitch.isPressed) {
                userTouched = false
                // The new checked state goes to the view model. The options container is enabled
                // or disabled only when an EnabledChanged event comes back.
                viewModel.toggleAlert(binding.enableMessageMeSwitch.isChecked)
            }
        }
        // The callback is tied to the view lifecycle and created enabled, so every back press
        // while the view exists becomes a save request instead of closing the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onSaveClicked()
            }
        })
    }
}
