/*
 * Lets the user edit the profile of the pet tied to one tracking device: it looks up the device by
 * the id from the navigation arguments, copies its stored values into the form, and collects
 * breed, weight, age and picture through dialogs and pickers. The stored entity in device is the
 * baseline that hasChanges compares the form against, so the back and done actions know whether to
 * ask, save or leave. Saving validates the form, uploads a picked local picture first if there is
 * one, then sends the edit request, refetches the device list, refreshes local data and closes the
 * screen. Age lives in ageYears and ageMonths rather than in the text field, and avatarUrl holds
 * the current picture. The shared disposables are cleared in onStop, which stops any upload or
 * edit still running.
 */
package com.mirodor.app.ui.settings

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.WorkManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.AddEditPetMirodorRequest
import com.mirodor.app.backend.servermodels.PetSex
import com.mirodor.app.backend.servermodels.PetType
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.TrackingDeviceRequest
import com.mirodor.app.backend.servermodels.UploadUserPictureResponse
import com.mirodor.app.model.data.DeviceLocationData
import com.mirodor.app.workers.UpdateUserPropertiesWorker
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import retrofit2.Response
import analytics.AnalyticsHandler
import app.datasource.TrackingDevicesDataSource as JioTrackingDevicesDataSource
import logging.Logger
import server.ServerRequestHandler
import app.repository.RxUserAccountRepository as UserAccountRepository
import app.analytics2.AnalyticsTracker
import utils.AddImageUtils
import com.mirodor.util.ImageLoader
import utils.showSnackbarMessage
import cl.ViewIds

class EditPetProfileFragment : BaseFragment() {

    @Inject lateinit var mServerRequestHandler: ServerRequestHandler
    @Inject lateinit var mJioTrackingDevicesDataSource: JioTrackingDevicesDataSource
    @Inject lateinit var mUserAccountRepository: UserAccountRepository
    @Inject lateinit var analyticsHandler: AnalyticsHandler

    /**
     * Read once in onCreateView to get the id of the device being edited.
     */
    private val args by navArgs<EditPetProfileFragmentArgs>()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. The camera and gallery pickers both use this launcher, so
     * they share one result handler.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            updateAvatarImage(uri.toString())
        } else {
            // A cancelled or failed pick shows a snackbar only when parseImagePickerError returns
            // a message. Otherwise nothing happens and the avatar is unchanged.
            AddImageUtils.parseImagePickerError(result)?.let {
                showSnackbarMessage(view, it)
            }
        }
    }

    /**
     * Holds the upload and edit subscriptions. onStop clears them, so callbacks from requests
     * still running when the screen stops never reach the views.
     */
    private val disposables = CompositeDisposable()
    private var deviceId = ""
    /**
     * The entity as currently stored. It fills the form and is the reference that hasChanges
     * compares against, so it is never overwritten by edits.
     */
    private var device: TrackingDeviceEntity? = null
    /**
     * Years and months of the pet's age. They are set from device.petAge or the age dialog and are
     * turned into the months sent to the server; the age text field only displays them.
     */
    private var ageYears = 0
    private var ageMonths = 0
    private var avatarUrl = ""

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        deviceId = args.deviceId
        device = mJioTrackingDevicesDataSource.getDevice(deviceId)

        // A missing device pops the screen, but the layout is still inflated and returned.
        // onViewCreated therefore still runs, which is why later code reads device through
        // null-safe calls.
        if (device == null) {
            findNavController().popBackStack()
        }

        return inflater.inflate(R.layout.fragment_edit_pet_profile, container, false)
    }

    private fun launchCameraPicker() {
        val intent = AddImageUtils.getCameraIntent(requireActivity())
        imagePickerLauncher.launch(intent)
    }

    private fun launchGalleryPicker() {
        val intent = AddImageUtils.getGalleryIntent(requireActivity())
        imagePickerLauncher.launch(intent)
    }

    private fun navigateToAvatarSelect() {
        // The avatar chosen on that screen comes back through the saved state key "avatar_url_key"
        // observed in onViewCreated, not through a return value.
        val editAvatarFragmentDirection =
            EditPetProfileFragmentDirections.actionEditPetProfileFragmentToAvatarSelectFragment22(
                ProfileType.PET,
                true
            )
        findNavController().navigate(
            editAvatarFragmentDirection
        )
    }

    private fun showPictureOptions() {
        val pictureOptions = resources.getStringArray(R.array.take_picture_options)
        val arrayAdapter = ArrayAdapter<String>(requireActivity(), android.R.layout.select_dialog_item, pictureOptions)
        activity?.let {
            // The initial index of -1 leaves no option preselected. Index 0 opens the camera, 1
            // the gallery, and any other index the avatar select screen; the dialog is dismissed
            // after every choice.
            MaterialAlertDialogBuilder(it).setSingleChoiceItems(arrayAdapter, -1) { dialog, which ->
                if (which == 0) {
                    launchCameraPicker()
                } else if (which == 1) {
                    launchGalleryPicker()
                } else {
                    navigateToAvatarSelect()
                }
                dialog?.dismiss()
            }.show()
        }
    }

    override fun onStop() {
        super.onStop()
        // clear rather than dispose keeps the composite usable, so subscriptions added after the
        // fragment resumes are still tracked.
        disposables.clear()
    }

    /**
     * The sex and pet type dropdown adapters are rebuilt on every resume. The texts they offer
     * must match the enum displayName values, because readSelectedSex, readSelectedPetType and
     * hasChanges compare against those names.
     */
    override fun onResume() {
        super.onResume()
        val sexes = resources.getStringArray(R.array.sex)
        val arrayAdapter = ArrayAdapter<String>(
                requireActivity(),
                R.layout.item_dropdown, sexes)
        val viewInputTextList = requireView().findViewById<TextInputLayout>(ViewIds.sex_input_layout)
        val autoComplete =
                viewInputTextList.editText
        (autoComplete as? AutoCompleteTextView)?.setAdapter(arrayAdapter)

        val petTypes = resources.getStringArray(R.array.pet_types)
        val petTypesArrayAdapter = ArrayAdapter<String>(
                requireActivity(),
                R.layout.item_dropdown, petTypes)
        val petTypeEditTextContainer = requireView().findViewById<TextInputLayout>(ViewIds.pet_type_input_layout)
        val petTypeAutoComplete =
                petTypeEditTextContainer.editText
        (petTypeAutoComplete as? AutoCompleteTextView)?.setAdapter(petTypesArrayAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes first, so the fields hold the stored values before any listener or dialog
        // reads them.
        bindDeviceToViews()
        // Tied to viewLifecycleOwner, so the back handler is removed with the view. System back
        // then goes through the same change check as the on-screen back button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                attemptExit()
            }
        })
        // Consuming ACTION_DOWN stops the field from handling the touch itself, so breed changes
        // only through the dialog. performClick keeps the click reported for accessibility.
        requireView().findViewById<TextInputEditText>(ViewIds.breed_edit_text).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                showBreedDialog()
                v?.performClick()
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }

        // Same touch handling as the breed field. The weight text must stay in the "N lbs" form
        // that the dialog writes.
        requireView().findViewById<TextInputEditText>(ViewIds.weight_edit_text).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                showWeightDialog()
                v?.performClick()
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }

        // Same touch handling. The dialog opened here updates ageYears and ageMonths as well as
        // this field.
        requireView().findViewById<TextInputEditText>(ViewIds.age_edit_text).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                showAgeDialog()
                v?.performClick()
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }

        requireView().findViewById<ImageView>(ViewIds.avatar_image_view).setOnClickListener {
            showPictureOptions()
        }

        requireView().findViewById<ImageView>(ViewIds.back_button).setOnClickListener {
            attemptExit()
        }

        requireView().findViewById<ImageView>(ViewIds.done_button).setOnClickListener {
            // Done saves when something differs from the stored device, while back (below) asks
            // first.
            attemptExitOrDone()
        }

        val currentBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = currentBackStackEntry?.savedStateHandle
        // The avatar select screen posts its result on this entry's saved state handle. LiveData
        // hands the latest value to a new observer, so the result reaches updateAvatarImage once
        // this view is observing again.
        savedStateHandle?.getLiveData<String>("avatar_url_key")
            ?.observe(viewLifecycleOwner, Observer { result ->
                updateAvatarImage(result)
            })
    }

    /**
     * With no device it just leaves. When the form differs it saves, and saveProfile pops the
     * screen only after the edit succeeds; otherwise it leaves at once.
     */
    private fun attemptExitOrDone() {
        val dev = device
        if (device == null) {
            findNavController().popBackStack()
        } else {
            dev?.let {
                if (hasChanges(it)) {
                    saveProfile()
                } else {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Same decision as attemptExitOrDone, except that changes bring up the save/discard/cancel
     * dialog instead of saving directly.
     */
    fun attemptExit() {
        val dev = device
        if (device == null) {
            findNavController().popBackStack()
        } else {
            dev?.let {
                if (hasChanges(it)) {
                    showDiscardDialog()
                } else {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Validates the name and breed, builds an AddEditPetMirodorRequest from the form, and hands it
     * to sendEditRequest. If the avatar is a local file it is uploaded first, and the returned URL
     * is used in the request.
     */
    private fun saveProfile() {
        val petAgeMonths = getPetAgeInMonths()

        // Uppercasing lets the shown text match the enum name: "Other" becomes "OTHER", which
        // equals PetType.OTHER.name, so no breed is sent.
        val petTypeInput = requireView().findViewById<AutoCompleteTextView>(ViewIds.pet_type_auto_complete).text.toString().uppercase()
        var petBreed: String? = requireView().findViewById<TextInputEditText>(ViewIds.breed_edit_text).text.toString()
        if (petTypeInput == PetType.OTHER.name) {
            petBreed = null
        }

        var hasError = false
        val nameText = requireView().findViewById<TextInputEditText>(ViewIds.name_edit_text).text
        if (nameText.isNullOrEmpty()) {
            requireView().findViewById<TextInputLayout>(ViewIds.name_input_layout).error = "Enter a name"
            hasError = true
        }

        // This exact text is the placeholder the pet type listener writes when the type changes.
        // Leaving it there counts as no breed chosen.
        if (requireView().findViewById<TextInputEditText>(ViewIds.breed_edit_text).text.toString() == "Please select a breed") {
            requireView().findViewById<TextInputEditText>(ViewIds.breed_edit_text).error = "Please select a breed"
            hasError = true
        } else {
            requireView().findViewById<TextInputEditText>(ViewIds.breed_edit_text).error = null
        }

        // When validation fails, the error markers stay on the fields and no request is made.
        if (hasError) {
            return
        }

        deviceId?.let {
            if (avatarUrl.startsWith("file://")) {
                val progressBar =
                    requireView().findViewById<ProgressBar>(ViewIds.progress_bar)
                progressBar.visibility = View.VISIBLE
                disposables.add(uploadAvatarPicture()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<UploadUserPictureResponse>() {
                        override fun onSuccess(uploadUserPictureResponse: UploadUserPictureResponse) {
                            progressBar.visibility = View.GONE
                            // The uploaded URL goes into the request, not avatarUrl. The weight
                            // text "12 lbs" becomes "12" through substringBefore(" ") and then the
                            // number 12.
                            val request = AddEditPetMirodorRequest(deviceId,
                                requireView().findViewById<TextInputEditText>(ViewIds.name_edit_text).text.toString(),
                                uploadUserPictureResponse.userPictureUrl,
                                ProfileType.PET,
                                readSelectedPetType(),
                                petBreed,
                                requireView().findViewById<TextInputEditText>(ViewIds.weight_edit_text).text.toString().substringBefore(" ").toInt(),
                                petAgeMonths,
                                readSelectedSex())
                            sendEditRequest(request, deviceId)
                        }

                        // On upload failure no edit request is sent and the user stays on the
                        // form, so tapping done again retries from the upload.
                        override fun onError(e: Throwable) {
                            Logger.logException(e)
                            progressBar.visibility = View.GONE
                            Toast.makeText(
                                    context,
                                    "Error uploading picture. Please try again",
                                    Toast.LENGTH_SHORT).show()
                        }
                    })
                )
            } else {
                // A non-file avatar, whether the stored URL or one from the avatar select screen,
                // is sent unchanged.
                val request = AddEditPetMirodorRequest(it,
                    requireView().findViewById<TextInputEditText>(ViewIds.name_edit_text).text.toString(),
                    avatarUrl,
                    ProfileType.PET,
                    readSelectedPetType(),
                    petBreed,
                    requireView().findViewById<TextInputEditText>(ViewIds.weight_edit_text).text.toString().substringBefore(" ").toInt(),
                    petAgeMonths,
                    readSelectedSex())
                sendEditRequest(request, it)
            }
        } ?: run {
            Toast.makeText(context, "Error editing profile", Toast.LENGTH_LONG).show()
            findNavController().popBackStack()
        }
    }

    /**
     * Sends the edit and then refetches the device list. All network work is subscribed on the IO
     * scheduler and the results are handled on the main thread.
     */
    private fun sendEditRequest(request: AddEditPetMirodorRequest, deviceId: String) {
        Logger.log("Editing MiroDor Device [deviceId=$deviceId, nickname=${request.deviceName}, avatar=${request.avatarUrl}]")
        val progressBar = requireView().findViewById<ProgressBar>(ViewIds.progress_bar)
        progressBar.visibility = View.VISIBLE
        // Each Response from the edit call goes through requestDeviceRefresh, so a failed status
        // becomes an error and a success chains into the device fetch.
        disposables.add(mServerRequestHandler.editPetProfile(request)
            .flatMap {
               return@flatMap requestDeviceRefresh(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<TrackingDeviceRequest>() {
                    // Runs only after both the edit and the refetch have succeeded. The progress
                    // bar is not hidden here because the screen is popped right after.
                    override fun onNext(voidResponse: TrackingDeviceRequest) {

                        Toast.makeText(context, getString(R.string.mirodor_updated_success), Toast.LENGTH_LONG).show()
                        analyticsHandler.logEvent(AnalyticsTracker.AnalyticsEvent.app_menu_edit_profile)
                        // After the server accepts the edit, the local device data is invalidated
                        // and a List refresh is requested.
                        mJioTrackingDevicesDataSource.invalidateCache()
                        mJioTrackingDevicesDataSource.refreshDevices(JioTrackingDevicesDataSource.RequestType.List, null)
                        // Schedules one UpdateUserPropertiesWorker run for each successful edit.
                        WorkManager.getInstance(context!!).enqueue(UpdateUserPropertiesWorker.buildWorkRequest())
                        findNavController().popBackStack()
                    }

                    // Covers a failed upload-free edit, a non-successful status and a failed
                    // refetch. The form stays open with its values so the user can try again.
                    override fun onError(e: Throwable) {
                        Logger.logError(e.toString())
                        Toast.makeText(context, getString(R.string.error_updating_mirodor), Toast.LENGTH_LONG).show()
                        progressBar.visibility = View.GONE
                    }

                    override fun onComplete() {

                    }
                })
        )
    }

    /**
     * An unsuccessful edit response is passed on as an error; otherwise the device list is fetched
     * again, and onNext in sendEditRequest runs only after that fetch emits.
     */
    private fun requestDeviceRefresh(response: Response<*>): Observable<TrackingDeviceRequest> {
        // For example, a 500 response becomes an IllegalStateException whose message includes
        // "500". That error reaches onError in sendEditRequest, which shows the update error
        // toast.
        if (!response.isSuccessful) {
            return Observable.error(IllegalStateException("Edit request failed with status ${response.code()}"))
        }
        return mServerRequestHandler.fetchTrackingDevices()
    }

    /**
     * Years times 12 plus months, so 2 years and 3 months give 27. Zero parts add nothing, and
     * both at zero give 0.
     */
    private fun getPetAgeInMonths(): Int {
        var petAgeMonths = 0
        if (ageYears != 0) {
            petAgeMonths = ageYears.times(12)
        }

        if (ageMonths != 0) {
            petAgeMonths = petAgeMonths.plus(
                    ageMonths.toString().toInt())
        }
        return petAgeMonths
    }

    private fun uploadAvatarPicture(): Single<UploadUserPictureResponse> {
        return mUserAccountRepository.uploadUserPicture(
                avatarUrl.replace("file:", "")
        )
    }

    /**
     * Updating avatarUrl here is what makes hasChanges report a new picture. The image view lookup
     * is null-safe because the view may not exist when a result arrives.
     */
    private fun updateAvatarImage(url: String) {
        avatarUrl = url
        val avatarImageView = view?.findViewById<ImageView>(ViewIds.avatar_image_view)
        ImageLoader.loadAvatar(
                context, url, avatarImageView, device?.deviceName)
    }

    private fun showDiscardDialog() {
        activity?.let {
            // Save runs saveProfile, which may stop on validation and keep the screen open.
            // Discard leaves without saving, and cancel only closes the dialog.
            MaterialAlertDialogBuilder(it)
                    .setPositiveButton(R.string.save) { _, _ ->
                        saveProfile()
                    }.setNegativeButton(R.string.discard) { _, _ ->
                        findNavController().popBackStack()
                    }.setNeutralButton(android.R.string.cancel) { dialog, _ ->
                        dialog?.dismiss()
                    }
                    .setMessage(R.string.save_changes)
                    .create().show()
        }
    }

    /**
     * Returns true on the first field that differs from the stored device, checking name, avatar,
     * weight, age in months, pet type, breed and then sex. Weight compares numbers, so a stored 12
     * matches "12 lbs". The breed is compared only when the stored breed is not null.
     */
    private fun hasChanges(dev: TrackingDeviceEntity): Boolean {
        return if (!dev.deviceName.equals(requireView().findViewById<TextInputEditText>(ViewIds.name_edit_text).text.toString())) true
        else if (!dev.avatarUrl.equals(avatarUrl)) true
        else if (dev.petWeight != requireView().findViewById<TextInputEditText>(ViewIds.weight_edit_text).text.toString().substringBefore(" ").toInt()) true
        else if (dev.petAge != getPetAgeInMonths()) true
        else if (dev.petType?.displayName != requireView().findViewById<AutoCompleteTextView>(ViewIds.pet_type_auto_complete).text.toString()) true
        else if (dev.petBreed != null && !dev.petBreed.equals(requireView().findViewById<TextInputEditText>(ViewIds.breed_edit_text).text.toString())) true
        else dev.petSex?.displayName != requireView().findViewById<AutoCompleteTextView>(ViewIds.sex_auto_complete).text.toString()
    }

    private fun showAgeDialog() {
        // The seek bars start at the current ageYears and ageMonths. Only Done copies them back,
        // so Cancel leaves both values and the field untouched.
        val view = View.inflate(context, R.layout.view_edit_pet_age, null)
        val yearTextView = view.findViewById<TextView>(R.id.year_text_view)
        val yearSeekBar = view.findViewById<DiscreteSeekBar>(R.id.year_seek_bar)
        val monthTextView = view.findViewById<TextView>(R.id.month_text_view)
        val monthSeekBar = view.findViewById<DiscreteSeekBar>(R.id.month_seek_bar)
        val builder = MaterialAlertDialogBuilder(requireActivity())
                .setTitle(getString(R.string.pet_profile_age_dialog_title))
                .setView(view)
                .setPositiveButton(getString(R.string.done)) { _: DialogInterface, _: Int ->
                    val yearProgress = yearSeekBar.progress
                    val monthProgress = monthSeekBar.progress
                    ageYears = yearProgress
                    ageMonths = monthProgress
                    val petAgeInput = requireView().findViewById<TextInputEditText>(ViewIds.age_edit_text)
                    // With 0 years the months-only text is used, which also covers 0 and 0. With 0
                    // months the years-only text is used, so 2 years and 0 months shows the years
                    // text with "2". Otherwise both values are shown.
                    if (yearProgress == 0) {
                        petAgeInput.setText(getString(R.string.pet_age_no_years, ageMonths.toString()))
                    } else if (monthProgress == 0) {
                        petAgeInput.setText(getString(R.string.pet_age_no_months, ageYears.toString()))
                    } else {
                        petAgeInput.setText(getString(R.string.pet_age_month_year, ageYears.toString(), ageMonths.toString()))
                    }
                }
                .setNegativeButton(R.string.confirmation_dialog_cancel_button) { _, _ -> }
                .setCancelable(false)
                .create()

        // Initialize year values
        yearSeekBar.progress = ageYears
        // A value of 1 uses the singular string and any other value the plural one. The listener
        // applies the same rule while the bar moves.
        if (ageYears == 1) {
            yearTextView.text = getString(R.string.age_year, ageYears.toString())
        } else {
            yearTextView.text = getString(R.string.age_years, ageYears.toString())
        }
        yearSeekBar.setOnProgressChangeListener(YearSeekBarListener(yearTextView, this))

        // Initialize month values
        monthSeekBar.progress = ageMonths
        if (ageMonths == 1) {
            monthTextView.text = getString(R.string.age_month, ageMonths.toString())
        } else {
            monthTextView.text = getString(R.string.age_months, ageMonths.toString())
        }
        monthSeekBar.setOnProgressChangeListener(MonthSeekBarListener(monthTextView, this))

        builder.show()
    }

    /**
     * A nested class that holds the fragment only to resolve strings. It updates the label as the
     * bar moves but does not touch ageYears, which changes only when Done is pressed.
     */
    class YearSeekBarListener(private val view: TextView,
                              private val fragment: EditPetProfileFragment): DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            if (value == 1) {
                view.text = fragment.getString(R.string.age_year, value.toString())
            } else {
                view.text = fragment.getString(R.string.age_years, value.toString())
            }
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {

        }

    }

    /**
     * Months counterpart of YearSeekBarListener, following the same singular and plural rule.
     * ageMonths changes only when the dialog's Done is pressed.
     */
    class MonthSeekBarListener(private val view: TextView,
                               private val fragment: EditPetProfileFragment): DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            if (value == 1) {
                view.text = fragment.getString(R.string.age_month, value.toString())
            } else {
                view.text = fragment.getString(R.string.age_months, value.toString())
            }
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {

        }

    }

    /**
     * The bar starts at the number before the first space of the weight field, and its label
     * copies the field text. Done writes back "N lbs", the form that saveProfile and hasChanges
     * parse.
     */
    private fun showWeightDialog() {
        val view = View.inflate(context, R.layout.view_edit_pet_weight, null)
        val weightTextView = view.findViewById<TextView>(R.id.weight_text_view)
        val weightSeekBar = view.findViewById<DiscreteSeekBar>(R.id.weight_seek_bar)
        val builder = MaterialAlertDialogBuilder(requireActivity())
                .setTitle(getString(R.string.pet_profile_weight_dialog_title))
                .setView(view)
                .setPositiveButton(getString(R.string.done)) { _: DialogInterface, _: Int ->
                    val weightProgress = weightSeekBar.progress
                    val petWeightInput =  requireView().findViewById<TextInputEditText>(ViewIds.weight_edit_text)
                    petWeightInput.setText("${weightProgress} lbs")
                }
                .setNegativeButton(R.string.confirmation_dialog_cancel_button) { _, _ -> }
                .setCancelable(false)
                .create()
        weightSeekBar.progress = requireView().findViewById<TextInputEditText>(ViewIds.weight_edit_text).text.toString().substringBefore(" ").toInt()
        weightTextView.text = requireView().findViewById<TextInputEditText>(ViewIds.weight_edit_text).text.toString()
        weightSeekBar.setOnProgressChangeListener(WeightSeekBarListener(weightTextView))
        builder.show()
    }

    /**
     * Keeps the dialog label in the same "N lbs" form as the weight field while the bar moves.
     */
    class WeightSeekBarListener(private val view: TextView): DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            view.text = "${value} lbs"
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {

        }

    }

    private fun showBreedDialog() {
        // Dog breeds are the default. Only a pet type text equal to "Cat", which is CAT lowercased
        // and then capitalized, switches to the cat list.
        var breedArray = resources.getStringArray(R.array.dog_breeds)
        val petType = requireView().findViewById<AutoCompleteTextView>(ViewIds.pet_type_auto_complete).text.toString()
        if (petType == PetType.CAT.name.lowercase().capitalize()) {
            breedArray = resources.getStringArray(R.array.cat_breeds)
        }
        val arrayAdapter = ArrayAdapter<String>(requireActivity(), R.layout.item_dialog_radio_line, breedArray)
        // Preselects the current breed when it appears in the list. The placeholder or an unknown
        // breed leaves the index at -1, so nothing is checked.
        var selectedIndex = -1
        val selectedBreed = requireView().findViewById<TextInputEditText>(ViewIds.breed_edit_text).text.toString()
        for ((index, breed) in breedArray.withIndex()) {
            if (breed == selectedBreed) {
                selectedIndex = index
                break
            }
        }

        activity?.let {
            MaterialAlertDialogBuilder(it)
                    .setTitle(getString(R.string.select_breed))
                    .setPositiveButton(getString(R.string.cancel)) { dialog, _ -> dialog?.dismiss() }
                    .setSingleChoiceItems(arrayAdapter, selectedIndex) { dialog, which ->
                        requireView().findViewById<TextInputEditText>(ViewIds.breed_edit_text).setText(arrayAdapter.getItem(which).toString())
                        dialog?.dismiss()
                    }.show()
        }
    }

    private fun bindDeviceToViews() {
        val nickTextView = requireView().findViewById<TextView>(ViewIds.title_text_view)
        nickTextView.text = getString(R.string.pet_nick, device?.deviceName)

        val locationData: DeviceLocationData? = mJioTrackingDevicesDataSource.getDeviceLocationData(deviceId)
        val deviceData = locationData?.deviceInfo
        // Shows "v" plus the version when location data carries device info, otherwise "Unknown".
        if (deviceData != null) {
            requireView().findViewById<TextView>(ViewIds.firmware_version_text_view).text = "v" + deviceData.version
        } else {
            requireView().findViewById<TextView>(ViewIds.firmware_version_text_view).text = "Unknown"
        }

        requireView().findViewById<TextInputEditText>(ViewIds.name_edit_text).setText(device?.deviceName)
        requireView().findViewById<AutoCompleteTextView>(ViewIds.sex_auto_complete).setText(device?.petSex?.displayName)
        // Writes weight in the "N lbs" form that the weight dialog, saveProfile and hasChanges
        // rely on.
        requireView().findViewById<TextInputEditText>(ViewIds.weight_edit_text).setText("${device?.petWeight} lbs")
        requireView().findViewById<AutoCompleteTextView>(ViewIds.pet_type_auto_complete).setText(device?.petType?.displayName)

        // OTHER pets have no breed, so the breed input is hidden instead of filled.
        if (device?.petType == PetType.OTHER) {
            requireView().findViewById<TextInputLayout>(ViewIds.breed_input_layout).visibility = View.GONE
        } else {
            requireView().findViewById<TextInputEditText>(ViewIds.breed_edit_text).setText(device?.petBreed)
        }

        // Choosing "Other" hides and clears the breed. Choosing a type different from the stored
        // one puts in the placeholder, which saveProfile rejects until a breed is picked. Choosing
        // the stored type again restores the stored breed in capitalized form, so "LABRADOR"
        // becomes "Labrador".
        requireView().findViewById<AutoCompleteTextView>(ViewIds.pet_type_auto_complete).setOnItemClickListener { parent, view, position, id ->
            val petTypeInput = requireView().findViewById<AutoCompleteTextView>(ViewIds.pet_type_auto_complete).text.toString()
            if (petTypeInput == PetType.OTHER.name.lowercase().capitalize()) {
                requireView().findViewById<TextInputLayout>(ViewIds.breed_input_layout).visibility = View.GONE
                requireView().findViewById<TextInputEditText>(ViewIds.breed_edit_text).setText("")
            } else {
                var breed: String? = null
                if (device?.petType?.displayName != petTypeInput) {
                    requireView().findViewById<TextInputEditText>(ViewIds.breed_edit_text).setText("Please select a breed")
                } else {
                    breed = device?.petBreed?.lowercase(Locale.ROOT)?.capitalize()
                }

                if (device?.petType?.displayName == petTypeInput) {
                    requireView().findViewById<TextInputEditText>(ViewIds.breed_edit_text).setText(breed)
                }
                requireView().findViewById<TextInputLayout>(ViewIds.breed_input_layout).visibility = View.VISIBLE
                requireView().findViewById<TextInputEditText>(ViewIds.breed_edit_text).clearFocus()
            }

        }

        // Splits the stored months, so 27 gives 2 years and 3 months. The text uses the same three
        // cases as the age dialog.
        device?.petAge?.let {
            ageYears = it.div(12)
            ageMonths = it.rem(12)
            if (ageYears == 0) {
                requireView().findViewById<TextInputEditText>(ViewIds.age_edit_text).setText(
                        getString(R.string.pet_age_no_years, ageMonths.toString()))
            } else if (ageMonths == 0) {
                requireView().findViewById<TextInputEditText>(ViewIds.age_edit_text).setText(
                        getString(R.string.pet_age_no_months, ageYears.toString()))
            } else {
                requireView().findViewById<TextInputEditText>(ViewIds.age_edit_text).setText(
                        getString(R.string.pet_age_month_year, ageYears.toString(),
                                ageMonths.toString()))
            }
        }

        // Starting avatarUrl at the stored value means hasChanges finds no avatar change until a
        // new picture is chosen.
        device?.avatarUrl?.let {
            avatarUrl = it
        }

        val imageView = requireView().findViewById<ImageView>(ViewIds.avatar_image_view)
        ImageLoader.loadAvatar(context, device?.avatarUrl, imageView, device?.deviceName)
    }

    /**
     * Matches the dropdown text against each PetSex displayName. Text that matches none, including
     * empty text, is sent as MALE.
     */
    private fun readSelectedSex(): PetSex {
        val defaultSex = PetSex.MALE
        val selectedSex = requireView().findViewById<AutoCompleteTextView>(ViewIds.sex_auto_complete).text.toString()
        return PetSex.values().firstOrNull {
            it.displayName == selectedSex
        } ?: defaultSex
    }

    /**
     * Matches the dropdown text against each PetType displayName. Text that matches none falls
     * back to OTHER.
     */
    private fun readSelectedPetType(): PetType {
        val defaultType = PetType.OTHER
        val selectedType = requireView().findViewById<AutoCompleteTextView>(ViewIds.pet_type_auto_complete).text.toString()
        return PetType.values().firstOrNull {
            it.displayName == selectedType
        } ?: defaultType
    }

    companion object
}
