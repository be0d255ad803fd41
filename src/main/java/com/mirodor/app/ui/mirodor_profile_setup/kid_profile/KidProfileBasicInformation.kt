/*
 * Collects a child's date of birth as three separate fields (a month picked from a dialog, a typed
 * day and a typed year) plus a special-needs value picked from a list that comes from remote
 * config. Every field is mirrored into a view model shared across the navigation graph and
 * restored from it when the view is recreated. Each edit or pick calls updateButtonState, which
 * marks the submit button selected only when all four fields are non-blank. On submit, the
 * combined "year-Month-day" string must round-trip through SimpleDateFormat and fall within 1900
 * to the current year. Only then is the date sent to the view model as UTC-midnight millis.
 */
package com.mirodor.app.ui.mirodor_profile_setup.kid_profile

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.content.DialogInterface
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.app.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import utils.KeyboardUtils
import logging.Logger
import kotlinx.android.synthetic.main.fragment_kid_profile_basic_information.*
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Locale
import javax.inject.Inject
import remoteconfig.RemoteConfigKey as FeatureFlag
import featureflags.FeatureFlagHandler
import com.mirodor.app.ui.settings.BaseFragment

class KidProfileBasicInformation : BaseFragment() {

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var featureFlagHandler: FeatureFlagHandler

    /**
     * The picked name is copied verbatim into the date string, so these must be the English names
     * that the Locale.US "MMMM" pattern parses.
     */
    private val months = arrayOf(
    "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December")
    /**
     * The view model is scoped to the navigation graph, so values stored in it outlive this
     * fragment's view while the graph stays alive.
     */
    private val viewModel by hiltNavGraphViewModels<KidProfileViewModel>(R.id.kid_profile_navigation_graph)

    /**
     * Only parseCalendar uses this instance, and it sets the instance non-lenient before every
     * parse.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MMMM-d", Locale.US)

    /**
     * Example: day "07", month "July" and year "2015" become "2015-July-7", which formats back to
     * exactly the same text and so passes the round-trip check.
     */
    private fun isFormDateValid(): Boolean {
        var day = date_of_birth.text.toString()
        // The date pattern uses "d", so a leading zero would not round-trip
        if(day.count() == 2 && day.startsWith("0")){
            day = day.substring(1)
        }
        return isValidDate("${year_edit_text.text}-${month_of_birth_input.text}-$day")
    }

    /**
     * Parses leniently, then requires formatting the result to reproduce the input exactly. This
     * rejects overflowing or padded input that the parser would otherwise quietly normalise.
     */
    private fun isValidDate(inDate: String): Boolean {

        val sdf = SimpleDateFormat("yyyy-MMMM-d", Locale.US)
        val date = try {
            sdf.parse(inDate)
        }catch (e: ParseException){
            return false
        }
        // Example: "2015-February-30" parses leniently to March 2, formats as "2015-March-2",
        // differs from the input and is rejected.
        if (sdf.format(date) == inDate) {
            val year = parseCalendar(inDate)[YEAR]

            val currentYear = Calendar.getInstance()[YEAR]
            // The range is inclusive, so 1900 and the current year are both accepted, while a
            // future year fails.
            return (1900..currentYear).contains(year)
        } else {
            Logger.log("Not a valid date")
        }
        return false
    }


    /**
     * This must match the dashes in the "yyyy-MMMM-d" pattern, because onSubmitClick builds its
     * parse input with it.
     */
    private val separator = "-"


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_kid_profile_basic_information, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates the button after text restored in onViewCreated, so its selected state
        // matches the fields on return.
        updateButtonState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores each field from the view model. The month is stored in allergies, the day in
        // notes and the year in emergencyContact, matching the writes in the watchers and in
        // onMonthSelected.
        viewModel.allergies?.let {
            month_of_birth_input.setText(it)
        }
        viewModel.notes?.let { date_of_birth.setText(it) }
        viewModel.emergencyContact?.let { year_edit_text.setText(it) }
        viewModel.specialNeeds?.let { special_needs_input.setText(it) }
        month_of_birth_input.clearFocus()
        month_of_birth_input.setOnTouchListener(this::onMonthFieldTouch)
        special_needs_input.setOnTouchListener(this::onSpecialNeedsFieldTouch)
        submit_profile_button.setOnClickListener(this::onSubmitClick)
        date_of_birth.setOnEditorActionListener(this::onDayEditorAction)
        // Passes the fragment's root view rather than the editor view, so that onYearEditorAction
        // can hide the keyboard through it.
        year_edit_text.setOnEditorActionListener {view1, actionId, event ->  onYearEditorAction(view, view1, actionId, event)}
        date_of_birth.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Typed day and year text is written back on every change. Month and special needs are
            // written only in their dialog pick callbacks.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateButtonState()
                viewModel.notes = s.toString()
            }
        })
        year_edit_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateButtonState()
                viewModel.emergencyContact = s.toString()
            }
        })
    }



    private fun onMonthFieldTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == ACTION_DOWN) {
            showMonthPicker()
            view.performClick()

            return true
        }
        return false
    }

    private fun onSpecialNeedsFieldTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == ACTION_DOWN) {
            showSpecialNeedsPicker()
            view.performClick()

            return true
        }
        return false
    }

    private fun onSubmitClick(view: View) {
        // The button's isSelected state serves as the "all fields filled" flag set by
        // updateButtonState. While it is false, the handler only shows errors and returns.
        if(!submit_profile_button.isSelected){
            if(month_of_birth_input.text.isNullOrBlank())
            {
                error_date_message.visibility = View.VISIBLE
            }
            else {
                if(date_of_birth.text.isNullOrBlank()){
                    error_date_message.visibility = View.VISIBLE
                }
                else{
                    if(year_edit_text.text.isNullOrBlank()){
                        error_date_message.visibility = View.VISIBLE
                    }
                }
            }
            if(special_needs_input.text.isNullOrBlank()) {
                special_needs_input.error = "Select a value"

            }
            return
        }

        // All four fields are filled here, but the combined text can still be an impossible or
        // out-of-range date.
        if (!isFormDateValid()) {
            error_date_message.visibility = View.VISIBLE
            return
        }

        val raw = parseCalendar("${year_edit_text.text}$separator${month_of_birth_input.text}$separator${date_of_birth.text}")
        // Calendar months are zero-based and Joda months one-based. A July date gives MONTH 6, so
        // 7 is passed. Only the date fields are read, so the UTC midnight keeps the entered
        // calendar date whatever the device zone is.
        val selectedDob = DateTime(raw.get(YEAR), raw.get(MONTH) + 1, raw.get(DAY_OF_MONTH), 0, 0, 0, DateTimeZone.UTC)

        viewModel.setBirthAndNeeds(selectedDob.millis, special_needs_input.text.toString())
    }

    private fun onDayEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Moves focus to the year only if the year is still empty. Returning false lets the IME's
        // default Next handling run as well.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if(TextUtils.isEmpty(year_edit_text.text)){
                year_edit_text.requestFocus()
                KeyboardUtils.showKeyboard(year_edit_text, requireContext())
            }
        }
        return false
    }
    /**
     * Returns true for Next so the action is consumed, and opens the special-needs picker only if
     * that field is still empty.
     */
    private fun onYearEditorAction(rootView: View, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            KeyboardUtils.hideKeyboard(rootView, requireContext())
            if (TextUtils.isEmpty(special_needs_input.text)) {
                showSpecialNeedsPicker()
            }
            return true
        }
        return false
    }


    /**
     * Because the parser is non-lenient, an impossible date such as "2015-February-30" throws
     * here, and the calendar keeps the current date.
     */
    private fun parseCalendar(rawDob: String): Calendar {
        val calendar: Calendar = Calendar.getInstance()
        dateFormat.isLenient = false
        try {
            calendar.time = dateFormat.parse(rawDob)
        } catch (e: ParseException) {
            // Unparseable text leaves the calendar at the current date
        }
        return calendar
    }

    private fun updateButtonState(){

        // The check is purely for blank fields. Date validity is checked only on submit.
        submit_profile_button.isSelected = !(month_of_birth_input.text.isNullOrBlank() || date_of_birth.text.isNullOrBlank() || year_edit_text.text.isNullOrBlank() || special_needs_input.text.isNullOrBlank())
    }

    private fun showMonthPicker(){

        val adapter = ArrayAdapter(requireContext(), R.layout.item_dialog_radio_line, months)


        // If lifecycleActivity is null, no builder is created and no dialog is shown.
        lifecycleActivity?.let { MaterialAlertDialogBuilder(it) }?.apply {
            setPositiveButton(getString(R.string.common_btn_done)) { dialog, which -> onMonthDialogDismiss(dialog, which) }
            // Passing -1 preselects no item. Tapping an item fires onMonthSelected at once, so the
            // Done button only closes the dialog.
            setSingleChoiceItems(adapter, -1) { dialog, which -> onMonthSelected(adapter, dialog, which) }
            setTitle(getString(R.string.date_of_birth_month_dialog_title))
        }?.show()
    }

    private fun onMonthDialogDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Stores the pick, closes the dialog and focuses the day field if it is empty. This chains the
     * entry order month, then day, then year, then special needs.
     */
    private fun onMonthSelected(adapter: ArrayAdapter<String>, dialog: DialogInterface?, which: Int) {
        month_of_birth_input.setText(adapter.getItem(which).toString())
        viewModel.allergies = adapter.getItem(which).toString()
        dialog?.dismiss()
        updateButtonState()
        if(TextUtils.isEmpty(date_of_birth.text)){
            date_of_birth.requestFocus()
            KeyboardUtils.showKeyboard(date_of_birth, requireContext())
        }
    }

    private fun showSpecialNeedsPicker() {

        // The option list is read from remote config on each opening of the picker, so remote
        // changes apply without restarting the screen.
        val specialNeeds = featureFlagHandler.getStringValue(FeatureFlag.SpecialNeeds)

        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter = moshi.adapter<List<String>>(type)
        // The remote value must be a JSON array of strings. A JSON null makes fromJson return
        // null, which the !! turns into an exception.
        val specialNeedsList = adapter.fromJson(specialNeeds)!!.toList()

        val specialNeedAdapter = ArrayAdapter(requireActivity(), R.layout.item_dialog_radio_line, specialNeedsList)

        lifecycleActivity?.let { MaterialAlertDialogBuilder(it) }?.apply {
            setPositiveButton(getString(R.string.common_btn_done)) { dialog, which -> onSpecialNeedsDialogDismiss(dialog, which) }
            setSingleChoiceItems(specialNeedAdapter, -1) { dialog, which -> onSpecialNeedSelected(specialNeedAdapter, dialog, which) }
            setTitle(getString(R.string.special_needs_dialog_title))
        }?.show()
    }

    private fun onSpecialNeedsDialogDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Clearing the error removes the "Select a value" message that onSubmitClick sets when this
     * field is blank.
     */
    private fun onSpecialNeedSelected(specialNeedAdapter: ArrayAdapter<String>, dialog: DialogInterface?, which: Int) {
        special_needs_input.setText(specialNeedAdapter.getItem(which).toString())
        viewModel.specialNeeds = specialNeedAdapter.getItem(which).toString()
        dialog?.dismiss()
        special_needs_input.error = null
        updateButtonState()
    }

}
