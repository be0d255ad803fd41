/*
 * Collects a child's first name and a gender choice on one screen and passes them to the view
 * model shared across the kid profile navigation graph. After the layout is inflated,
 * onViewCreated wires the listeners. Touching the gender field opens a single-choice dialog. The
 * Next key hides the keyboard and may open that dialog. Typing a name updates the submit button's
 * selected state. That state is also recomputed in onResume and after a dialog pick, and
 * submitting runs validation that either shows field errors or forwards both texts.
 */
package com.mirodor.app.ui.mirodor_profile_setup.kid_profile

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mirodor.app.R
import dagger.hilt.android.AndroidEntryPoint
import cl.ViewIds
import utils.KeyboardUtils

@AndroidEntryPoint
class KidProfileCreateChildProfile : Fragment() {

    // Shared with the other screens of the kid profile navigation graph
    private val viewModel: KidProfileViewModel by hiltNavGraphViewModels(R.id.kid_profile_navigation_graph)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_kid_profile_create_child_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the user clicks on the Gender field, display the Gender options in a popup
        requireView().findViewById<TextInputEditText>(ViewIds.genderEditText).setOnTouchListener { view1, ev ->
            if (ev.action == MotionEvent.ACTION_DOWN) {
                // Acting on ACTION_DOWN opens the dialog as soon as the finger lands.
                showGenderDialog()
                view1.performClick()
                // Returning true consumes the touch, so the field's own touch handling, such as
                // taking focus, does not run.
                return@setOnTouchListener true
            }
            false
        }

        // After providing the First Name, user can tap the Next key on the keyboard and it should hide the keyboard. If they haven't made a Gender selection, show the Gender popup
        requireView().findViewById<TextInputEditText>(ViewIds.nameEditText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                KeyboardUtils.hideKeyboard(view, requireContext())
                // The dialog opens only while no gender is chosen, so pressing Next after a pick
                // does not ask again.
                if (TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(ViewIds.genderEditText).text)) {
                    showGenderDialog()
                }
                // Dropping focus leaves the name field without a cursor once the keyboard is
                // hidden.
                requireView().findViewById<TextInputEditText>(ViewIds.nameEditText).clearFocus()
                return@setOnEditorActionListener true
            }
            false
        }

        // As the user is typing in their First Name, select/deselect the submit button accordingly
        requireView().findViewById<TextInputEditText>(ViewIds.nameEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The button counts as selected only when both fields hold non-whitespace text. For
            // example, a name of "  " keeps it deselected. This watcher only sees name edits, so
            // gender picks update the button separately.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<MaterialButton>(ViewIds.submitButton).isSelected =
                    !requireView().findViewById<TextInputEditText>(ViewIds.genderEditText).text.isNullOrBlank() && !requireView().findViewById<TextInputEditText>(ViewIds.nameEditText).text.isNullOrBlank()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // When the screen loads, give focus to the First Name input box and open the keyboard
        if (requireView().findViewById<TextInputEditText>(ViewIds.nameEditText).requestFocus()) {
            KeyboardUtils.showKeyboard(requireView().findViewById(ViewIds.nameEditText), requireContext())
        }

        // The click runs validation whatever the selected state is, so a deselected button still
        // reports the missing fields.
        requireView().findViewById<MaterialButton>(ViewIds.submitButton).setOnClickListener {
            validateAndSubmit()
        }
    }

    override fun onResume() {
        super.onResume()
        // This is recomputed on every resume, so the button matches whatever the two fields hold
        // at that point.
        requireView().findViewById<MaterialButton>(ViewIds.submitButton).isSelected =
            !requireView().findViewById<TextInputEditText>(ViewIds.nameEditText).text.toString().isBlank() && !requireView().findViewById<TextInputEditText>(ViewIds.genderEditText).text.toString().isBlank()
    }

    private fun showGenderDialog() {
        val genders = resources.getStringArray(R.array.genders)
        val genderAdapter = ArrayAdapter<String>(requireContext(), R.layout.item_dialog_radio_line, genders)
        activity?.let {
            // The checked index of -1 means no gender is preselected, even when the field already
            // holds one.
            MaterialAlertDialogBuilder(it)
                .setPositiveButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setSingleChoiceItems(genderAdapter, -1) { d, i ->
                    requireView().findViewById<TextInputEditText>(ViewIds.genderEditText).setText(genderAdapter.getItem(i).toString())
                    // The dialog closes right after a pick, so one tap both chooses and confirms.
                    d?.dismiss()

                    // This can only turn the button on. When the name is blank, the state is left
                    // unchanged.
                    if (requireView().findViewById<TextInputEditText>(ViewIds.nameEditText).text.toString().isNotBlank()) {
                        requireView().findViewById<MaterialButton>(ViewIds.submitButton).isSelected = true
                    }
                }
                .setTitle(getString(R.string.title_select_gender))
                .show()
        }
    }

    private fun validateAndSubmit() {
        // Both checks run before the flag is read, so a missing name and a missing gender can be
        // flagged together.
        var isValidationFailure = false

        if (requireView().findViewById<TextInputEditText>(ViewIds.nameEditText).text.isNullOrBlank()) {
            requireView().findViewById<TextInputLayout>(ViewIds.nameInputLayout).error = "Please enter a first name"
            isValidationFailure = true
        }
        if (requireView().findViewById<TextInputEditText>(ViewIds.genderEditText).text.isNullOrBlank()) {
            requireView().findViewById<TextInputLayout>(ViewIds.genderInputLayout).error = "Please select a gender"
            isValidationFailure = true
        }

        if (!isValidationFailure) {
            // This is reached only when both fields are non-blank. The texts are passed untrimmed,
            // so " Ann " keeps its spaces.
            viewModel.setNameAndGender(
                requireView().findViewById<TextInputEditText>(ViewIds.nameEditText).text.toString(),
                requireView().findViewById<TextInputEditText>(ViewIds.genderEditText).text.toString()
            )
        }
    }
}
