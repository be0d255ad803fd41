/*
 * Collects a pet's name, sex and type on one screen and passes them to a view model shared across
 * the pet profile navigation graph. The name is typed in, while touching the sex or type field
 * opens a single-choice dialog; picking a type also opens the sex dialog if sex is still blank.
 * The Continue button's selected state is true only when all three fields are non-blank, and it is
 * recomputed on name edits and after dialog choices. On Continue, submitProfile checks the fields,
 * shows errors, and calls setProfileDetails only if all three are filled.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_profile

import android.os.Bundle
import android.text.TextUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mirodor.app.R
import cl.ViewIds
import utils.KeyboardUtils
import androidx.hilt.navigation.HiltViewModelFactory
import com.mirodor.app.ui.settings.BaseFragment

class PetProfileCreatePetProfileFragment : BaseFragment() {
    /**
     * Lazy so the lookup waits until first use, after the fragment has a NavController.
     * getBackStackEntry throws if the graph is not on the back stack, so this screen must run
     * inside that graph.
     */
    private val backStackEntry = lazy {
        findNavController().getBackStackEntry(R.id.pet_profile_navigation_graph)
    }

    // Shared with the other pet profile screens through the navigation graph's back stack entry
    private val viewModel: PetProfileViewModel by
    createViewModelLazy(
        PetProfileViewModel::class,
        { backStackEntry.value.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry.value) }
    )

    /**
     * Passing false means the container only supplies layout params and the fragment manager
     * attaches the view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_pet_profile_create_pet_profile,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val submitButton = requireView().findViewById<MaterialButton>(ViewIds.btn_continue)
        // Sets the starting state for text that is already present, such as restored field
        // contents. The selected flag is only visual, because the click listener below runs
        // regardless.
        submitButton.isSelected =
            !requireView().findViewById<TextInputEditText>(ViewIds.txt_gender).text.isNullOrBlank() &&
                    !requireView().findViewById<TextInputEditText>(ViewIds.name_edit_text).text.isNullOrBlank() &&
                    !requireView().findViewById<TextInputEditText>(ViewIds.txt_pet_type).text.isNullOrBlank()

        // Handles the keyboard's Next action on the name field by hiding the keyboard and moving
        // on to the choice dialogs instead of another text field.
        requireView().findViewById<TextInputEditText>(ViewIds.name_edit_text).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                KeyboardUtils.hideKeyboard(view, requireContext())
                // Checks the sex field but opens the type dialog. If sex is still blank after a
                // type is picked, that dialog then opens the sex dialog, so both are asked in
                // turn.
                if (TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(ViewIds.txt_gender).text)) {
                    showPetTypeDialog()
                }
                requireView().findViewById<TextInputEditText>(ViewIds.name_edit_text)
                    .clearFocus()
                KeyboardUtils.hideKeyboard(view, requireContext())
                // Returning true consumes the action so the default Next focus move does not run.
                // Any other action returns false and keeps its default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        requireView().findViewById<TextInputEditText>(ViewIds.name_edit_text).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Only the name field is watched, because sex and type change only through the
                // dialogs, which update the button themselves.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    requireView().findViewById<MaterialButton>(ViewIds.btn_continue).isSelected =
                        !requireView().findViewById<TextInputEditText>(ViewIds.txt_gender).text.isNullOrBlank() &&
                                !requireView().findViewById<TextInputEditText>(ViewIds.name_edit_text).text.isNullOrBlank() &&
                                !requireView().findViewById<TextInputEditText>(ViewIds.txt_pet_type).text.isNullOrBlank()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

        //set-up on touch listener for sex text field
        requireView().findViewById<TextInputEditText>(ViewIds.txt_gender).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Opening the dialog on ACTION_DOWN and returning true consumes the touch, so the
                // field does not take focus or open the keyboard. performClick keeps the click
                // reported for accessibility.
                showGenderDialog()
                v.performClick()
                return@setOnTouchListener true
            } else
                return@setOnTouchListener false

        }

        // Pet type field works like the sex field: a touch opens its dialog instead of the
        // keyboard.
        requireView().findViewById<TextInputEditText>(ViewIds.txt_pet_type).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                showPetTypeDialog()
                v.performClick()
                return@setOnTouchListener true
            } else
                return@setOnTouchListener false

        }

        //set-up on click listener for 'Continue' button
        requireView().findViewById<MaterialButton>(ViewIds.btn_continue).setOnClickListener {
            // Runs whether or not the button looks selected, so submitProfile does all the
            // blocking.
            submitProfile()
        }

        // The keyboard is shown only when the name field actually gains focus.
        if (requireView().findViewById<TextInputEditText>(ViewIds.name_edit_text).requestFocus()) {
            KeyboardUtils.showKeyboard(
                requireView().findViewById<TextInputEditText>(
                    ViewIds.name_edit_text
                ), requireContext()
            )
        }

    }

    private fun showGenderDialog() {
        // Dialog rows follow the order of R.array.sex, each drawn with the radio line layout.
        val sexArray = resources.getStringArray(R.array.sex)
        val sexAdapter: ArrayAdapter<String> =
            ArrayAdapter(requireActivity(), R.layout.item_dialog_radio_line, sexArray)

        //Instantiate builder variable
        getLifecycleActivity()?.let {
            val builder = MaterialAlertDialogBuilder(it)
            // The cancel button only dismisses, leaving the field unchanged. A checked index of -1
            // means no row starts selected, even if a value was chosen before.
            builder.setPositiveButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }.setSingleChoiceItems(sexAdapter, -1) { dialog, selectedIndex ->
                // Respond to item chosen
                requireView().findViewById<TextInputEditText>(ViewIds.txt_gender)
                    .setText(sexAdapter.getItem(selectedIndex).toString())
                // This branch only ever sets selected to true. Setting the sex text does not fire
                // the name watcher, so the check is repeated here with the other two fields.
                dialog?.dismiss()
                if (!requireView().findViewById<TextInputEditText>(ViewIds.name_edit_text).text.toString().isBlank() &&
                    !requireView().findViewById<TextInputEditText>(ViewIds.txt_pet_type).text.toString().isBlank()
                ) {
                    requireView().findViewById<MaterialButton>(ViewIds.btn_continue).isSelected = true
                }
            }.setTitle(getString(R.string.pet_profile_sex_dialog_title))

            builder.show()
        }
    }

    private fun showPetTypeDialog() {
        // Rows come from R.array.pet_types in array order.
        val petTypeArray = resources.getStringArray(R.array.pet_types)
        val petTypeAdapter: ArrayAdapter<String> =
            ArrayAdapter(requireActivity(), R.layout.item_dialog_radio_line, petTypeArray)

        //Instantiate builder variable
        getLifecycleActivity()?.let {
            val builder = MaterialAlertDialogBuilder(it)
            builder.setPositiveButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }.setSingleChoiceItems(petTypeAdapter, -1) { dialog, selectedIndex ->
                // Respond to item chosen
                requireView().findViewById<TextInputEditText>(ViewIds.txt_pet_type)
                    .setText(petTypeAdapter.getItem(selectedIndex).toString())
                dialog?.dismiss()
                if (!requireView().findViewById<TextInputEditText>(ViewIds.name_edit_text).text.toString().isBlank() &&
                    !requireView().findViewById<TextInputEditText>(ViewIds.txt_gender).text.toString().isBlank()
                ) {
                    requireView().findViewById<MaterialButton>(ViewIds.btn_continue).isSelected = true
                }
                // Chains straight to the sex dialog, so a user who starts with the type field is
                // asked for sex next without another touch.
                if (requireView().findViewById<TextInputEditText>(ViewIds.txt_gender).text.toString().isBlank())
                    showGenderDialog()
            }.setTitle(getString(R.string.pet_profile_type_dialog_title))

            builder.show()
        }
    }

    private fun submitProfile() {
        // Collects failures instead of returning early, so every empty field gets its error in one
        // pass. For example, with only a name entered, both the sex and type errors appear.
        var validationError: Boolean = false

        //first name check
        if (requireView().findViewById<TextInputEditText>(ViewIds.name_edit_text).text.isNullOrBlank()) {
            // Whitespace-only text counts as empty here, because isNullOrBlank is true for it.
            requireView().findViewById<TextInputLayout>(ViewIds.til_first_name).error = "Please enter a first name"
            validationError = true
        }

        //gender check
        if (requireView().findViewById<TextInputEditText>(ViewIds.txt_gender).text.isNullOrBlank()) {
            requireView().findViewById<TextInputLayout>(ViewIds.til_gender).error = "Please select a gender"
            validationError = true
        }


        //pet type check
        if (requireView().findViewById<TextInputEditText>(ViewIds.txt_pet_type).text.isNullOrBlank()) {
            // This error is set on the edit text itself, while name and sex errors go on their
            // TextInputLayout wrappers.
            requireView().findViewById<TextInputEditText>(ViewIds.txt_pet_type).error = "Please select a pet type"
            validationError = true
        }

        // Values are passed as typed, so a name of "  Rex " passes the blank check and is sent
        // with its spaces.
        if (!validationError) {
            viewModel.setProfileDetails(
                requireView().findViewById<TextInputEditText>(ViewIds.name_edit_text).text.toString(),
                requireView().findViewById<TextInputEditText>(ViewIds.txt_gender).text.toString(),
                requireView().findViewById<TextInputEditText>(ViewIds.txt_pet_type).text.toString())
        }
    }
}
