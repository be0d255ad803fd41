/*
 * Drives a multi-step wizard that collects a tracked person's name, gender, birth date, special
 * needs and picture, then saves the profile to the server for one device. Each step's setter
 * stores its values and emits a UiState. setPicture starts the final chain: it derives the profile
 * type from the age, checks parental consent only for children, uploads a local picture if there
 * is one, and posts the add or edit request. A successful save reloads the tracked devices before
 * ProfileSelected is emitted.
 */
package com.mirodor.app.ui.mirodor_profile_setup.kid_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cl.BleConstants
import providers.SchedulerProvider
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest
import com.mirodor.app.backend.servermodels.Gender
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.UploadUserPictureResponse
import com.mirodor.app.backend.servermodels.UserAccount
import server.ServerRequestHandler
import app.repository.RxUserAccountRepository as UserAccountRepository
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import org.joda.time.Years
import logging.Logger
import livedata.SingleLiveEvent
import resources.ResourceProvider
import retrofit2.Response
import io.reactivex.Single
import app.datasource.TrackingDevicesDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * The injected schedulers are used only for the account lookup; the upload and save chains name
 * their schedulers directly.
 */
class KidProfileViewModel(
    private val serverRequestHandler: ServerRequestHandler,
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val userAccountRepository: UserAccountRepository,
    private val resourceProvider: ResourceProvider,
    private val schedulers: SchedulerProvider
) : ViewModel() {
    /**
     * Must be set through setDevice before submit runs, because every request built in submit
     * reads it.
     */
    private lateinit var deviceId: String
    var isEdit: Boolean = false
        private set
    private var childName: String? = null
    private var gender: Gender? = null
    /**
     * Stays -1 until setBirthAndNeeds runs; calculateProfileType would then count the age from
     * just before the Unix epoch.
     */
    private var birthTimestamp: Long = -1
    var specialNeeds: String? = null
    var pictureUri: String? = null
    var notes: String? = null
    var allergies: String? = null
    var emergencyContact: String? = null

    private val mutableState = SingleLiveEvent<UiState>()
    val state: LiveData<UiState> = mutableState

    private val mutableTitle = SingleLiveEvent<String>()
    val title: LiveData<String> = mutableTitle

    private val mutableSubtitle = SingleLiveEvent<String>()
    val subtitle: LiveData<String> = mutableSubtitle

    /**
     * Unlike the other outputs this is a plain MutableLiveData, so an observer that attaches later
     * still gets the last loading flag.
     */
    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading: LiveData<Boolean> = mutableLoading

    private val mutableError = SingleLiveEvent<String>()
    val error: LiveData<String> = mutableError

    private val mutableToast = SingleLiveEvent<String>()
    val toast: LiveData<String> = mutableToast

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // Disposing pending account, upload and save chains keeps their callbacks from writing
        // LiveData after the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Only a CHILD profile needs the consent check; ADULT and SENIOR go straight to submit.
     */
    private fun onProfileTypeChosen(type: ProfileType) {
        if (type != ProfileType.CHILD) {
            submit()
        } else {
            disposables.add(
                userAccountRepository.getUserAccount()
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe(
                        ::onAccountLoaded, ::onAccountError
                    )
            )
        }
    }

    /**
     * Without parental consent no request is sent, and the screen gets ConsentRequired instead.
     */
    private fun onAccountLoaded(account: UserAccount) {
        if (account.user.parentalConsent) submit()
        else mutableState.value = UiState.ConsentRequired
    }

    /**
     * The throwable is dropped, and a fixed message goes to error rather than the R.string.error
     * toast used by the save path.
     */
    private fun onAccountError(e: Throwable) {
        mutableError.value =
            "Error. Please check internet connection and run setup again."
    }

    private fun uploadPicture(): Single<UploadUserPictureResponse> =
        userAccountRepository.uploadUserPicture(pictureUri!!.replace("file:", ""))

    fun submit() {
        val profileType = calculateProfileType()

        // A local file is uploaded first so that the returned server URL is stored in the profile.
        // Any other value, including null, goes straight to saveProfile.
        if (pictureUri?.startsWith("file://") == true) {
            mutableLoading.value = true
            disposables.add(uploadPicture()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<UploadUserPictureResponse>() {
                    override fun onSuccess(t: UploadUserPictureResponse) {
                        mutableLoading.value = false
                        // In this branch childName, gender and specialNeeds are unwrapped with !!,
                        // so all three must be set before the upload finishes.
                        saveProfile(
                            AddEditMirodorRequest(
                                deviceId,
                                childName!!,
                                t.userPictureUrl,
                                gender!!,
                                birthTimestamp,
                                specialNeeds!!,
                                profileType,
                                isEdit
                            )
                        )
                    }

                    // A failed upload ends the flow here and no save request is sent.
                    override fun onError(e: Throwable) {
                        mutableLoading.value = false
                        Logger.error(e.toString())
                        mutableToast.value = resourceProvider.getString(R.string.error)
                    }
                })
            )
        } else {
            // Missing values fall back here: the picture to an empty string, gender to UNKNOWN and
            // special needs to "None". childName must still be set.
            saveProfile(
                AddEditMirodorRequest(
                    deviceId,
                    childName!!,
                    pictureUri ?: "",
                    gender ?: Gender.UNKNOWN,
                    birthTimestamp,
                    specialNeeds ?: "None",
                    profileType,
                    isEdit
                )
            )
        }
    }

    /**
     * Loading stays true until the response arrives; finishSave clears it on success, and both
     * failure branches below clear it too.
     */
    private fun saveProfile(request: AddEditMirodorRequest) {
        mutableLoading.value = true
        disposables.add(serverRequestHandler.addEditMirodor(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Response<Void>>() {
                override fun onNext(t: Response<Void>) {
                    // A non-2xx response arrives through onNext, not onError, so it gets the same
                    // error toast here.
                    if (t.isSuccessful) {
                        finishSave(request.profileType)
                    } else {
                        mutableLoading.value = false
                        Logger.error(t.message())
                        mutableToast.value = resourceProvider.getString(R.string.error)
                    }
                }

                override fun onError(t: Throwable) {
                    mutableLoading.value = false
                    Logger.error(t.toString())
                    mutableToast.value = resourceProvider.getString(R.string.error)
                }

                // Nothing to do here, because every outcome is handled in onNext or onError.
                override fun onComplete() {}
            })
        )
    }

    private fun finishSave(type: ProfileType) {
        mutableLoading.value = false
        // The cached devices are dropped and a List load is requested, so the device list is
        // fetched again after the profile change.
        trackingDevicesDataSource.clearDevices()
        trackingDevicesDataSource.loadDevices(TrackingDevicesDataSource.RequestType.List, null)
        // ProfileSelected carries the same type that was sent in the request.
        mutableState.value = UiState.ProfileSelected(type)
    }

    // The age in whole years since the birth timestamp decides the profile type.
    private fun calculateProfileType(): ProfileType {
        return when {
            // Ages are whole years and the cases are checked top down. For example, someone one
            // day short of their ADULT_AGE birthday gets ADULT_AGE - 1 here and so counts as
            // CHILD.
            Years.yearsBetween(DateTime(birthTimestamp), DateTime()).years >= BleConstants.SENIOR_AGE -> ProfileType.SENIOR
            Years.yearsBetween(DateTime(birthTimestamp), DateTime()).years >= BleConstants.ADULT_AGE && Years.yearsBetween(
                DateTime(birthTimestamp),
                DateTime()
            ).years < BleConstants.SENIOR_AGE -> ProfileType.ADULT
            else -> ProfileType.CHILD
        }
    }

    /**
     * Call this before any screen is shown, because setScreen reads isEdit to choose the edit or
     * create texts.
     */
    fun setDevice(deviceId: String, isEdit: Boolean) {
        this.deviceId = deviceId
        this.isEdit = isEdit
    }

    /**
     * The picture screens set an empty subtitle, which replaces any subtitle left from an earlier
     * step.
     */
    fun setScreen(screen: Screen) {
        when (screen) {
            Screen.EnterNameAndGender -> {
                mutableTitle.value =
                    resourceProvider.getString(if (isEdit) R.string.kid_profile_title_edit else R.string.kid_profile_title)
                mutableSubtitle.value =
                    resourceProvider.getString(if (isEdit) R.string.kid_profile_sub_edit else R.string.kid_profile_sub)
            }

            Screen.BasicInformation -> {
                mutableTitle.value = resourceProvider.getString(R.string.basic_info)
                mutableSubtitle.value =
                    resourceProvider.getString(if (isEdit) R.string.basic_info_sub_edit else R.string.basic_info_sub)
            }

            Screen.AddPic -> {
                mutableTitle.value =
                    resourceProvider.getString(if (isEdit) R.string.addpic_edit else R.string.addpic_title)
                mutableSubtitle.value = ""
            }

            Screen.SelectAvatar -> {
                mutableTitle.value = resourceProvider.getString(R.string.select_an_avatar)
                mutableSubtitle.value = ""
            }

            else -> {}
        }
    }

    fun goBack() {
        mutableState.value = UiState.Back
    }

    /**
     * A null picture keeps the user on this step with an error message. A non-null picture starts
     * the type, consent, upload and save chain.
     */
    fun setPicture(picture: String?) {
        if (picture == null) {
            mutableError.value = "Select a profile picture."
        } else {
            this.pictureUri = picture
            val type = calculateProfileType()
            onProfileTypeChosen(type)
        }
    }

    /**
     * Stores the birth date and needs without validation; Complete signals that this step is done.
     */
    fun setBirthAndNeeds(birth: Long, specialNeeds: String) {
        this.birthTimestamp = birth
        this.specialNeeds = specialNeeds
        mutableState.value = UiState.Complete
    }

    fun setNameAndGender(name: String, gender: String) {
        this.childName = name
        // A Gender is stored only if its displayName equals the text and it is neither BOY nor
        // GIRL. If nothing matches, the previous gender is kept, which is null at first and leads
        // submit's non-upload branch to fall back to UNKNOWN.
        for (g in Gender.values()) {
            if (g.displayName == gender && g != Gender.BOY && g != Gender.GIRL) {
                this.gender = g
            }
        }
        // Saved is emitted even when no gender matched.
        mutableState.value = UiState.Saved
    }

    /**
     * These are the events the screen reacts to. The setters emit Saved, Complete or Back, and the
     * save chain ends in ConsentRequired or ProfileSelected unless an error or toast is shown
     * instead.
     */
    sealed class UiState {
        object Saved : UiState()
        object Back : UiState()
        object Closed : UiState()
        object ConsentRequired : UiState()
        class ProfileSelected(
            val profileType: ProfileType
        ) : UiState()

        object Complete : UiState()
    }

    /**
     * The wizard steps for which setScreen picks a title and subtitle, using isEdit to choose the
     * edit wording for some of them.
     */
    enum class Screen {
        EnterNameAndGender,
        BasicInformation,
        AddPic,
        SelectAvatar
    }
}
