package com.mirodor.app.ui.mirodor_profile_setup.pet_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mirodor.app.backend.servermodels.AddEditPetMirodorRequest
import com.mirodor.app.backend.servermodels.PetSex
import com.mirodor.app.backend.servermodels.PetType
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.UploadUserPictureResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import server.ServerRequestHandler
import app.repository.RxUserAccountRepository as UserAccountRepository
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logging.Logger
import livedata.SingleLiveEvent
import resources.ResourceProvider
import com.mirodor.app.R
import retrofit2.Response
import app.datasource.TrackingDevicesDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

@HiltViewModel
class PetProfileViewModel @Inject constructor(
  private val serverRequestHandler: ServerRequestHandler,
  private val trackingDevicesDataSource: TrackingDevicesDataSource,
  private val userAccountRepository: UserAccountRepository,
  private val resourceProvider: ResourceProvider
) : ViewModel() {

  /**
   * ShowBreeds carries the type whose breed list should be offered, and setProfileDetails emits it
   * only for DOG and CAT.
   */
  sealed class UiState {
    object Dismissed : UiState()
    object DeviceIdSet : UiState()
    object AgeSelected : UiState()
    object BreedSelected : UiState()
    object WeightSelected : UiState()
    object Saved : UiState()
    class ShowBreeds(val breedType: PetType) : UiState()
  }

  private fun uploadPicture() =
    userAccountRepository.uploadUserPicture(picturePath!!.replace("file:", ""))


  /**
   * The request runs on the io scheduler, and its result is delivered on the main thread, where
   * the LiveData values are set.
   */
  private fun submitRequest(request: AddEditPetMirodorRequest) {
    mutableLoading.value = true
    disposables.add(
      serverRequestHandler.addEditPetMirodor(request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWith(
        object : DisposableObserver<Response<Void>>() {
          override fun onNext(t: Response<Void>) {
            // A non-2xx reply arrives here rather than in onError, so both paths clear loading and
            // show the same setup error; only a successful response reaches finishSave.
            if (t.isSuccessful) {
              finishSave()
            } else {
              mutableLoading.value = false
              mutableMessage.value = resourceProvider.getString( R.string.pet_profile_setup_error )
            }
          }
          override fun onError(e: Throwable) {
            mutableLoading.value = false
            Logger.error( e.toString() )
            mutableMessage.value = resourceProvider.getString( R.string.pet_profile_setup_error )
          }
          override fun onComplete() {}
        }
      )
    )
  }

  /**
   * The device list is invalidated and a List refresh is requested before Saved is emitted.
   */
  private fun finishSave() {
    mutableLoading.value = false
    trackingDevicesDataSource.invalidate()
    trackingDevicesDataSource.refresh( TrackingDevicesDataSource.RequestType.List, null )
    mutableUiState.value = UiState.Saved
  }

  private fun saveProfile() {
    if (picturePath?.startsWith("file://") == true) {
      mutableLoading.value = true
      disposables.add(
        uploadPicture().subscribeOn( AndroidSchedulers.mainThread() ).subscribeWith(
          object : DisposableSingleObserver<UploadUserPictureResponse>() {
            override fun onSuccess(t: UploadUserPictureResponse) {
              // Loading is cleared here, but submitRequest sets it again immediately, so the
              // indicator stays on through both the upload and the save.
              mutableLoading.value = false
              // petName!! needs setProfileDetails to have run first, and deviceId needs
              // setDeviceId; breed stays null if no breed was ever chosen.
              val request = AddEditPetMirodorRequest(
                deviceId,
                petName!!,
                t.userPictureUrl,
                ProfileType.PET,
                petType,
                breed,
                age,
                weight,
                sex
              )
              submitRequest( request )
            }

            override fun onError(e: Throwable) {
              // Upload failures clear loading and show the setup error.
              mutableLoading.value = false
              Logger.error( e.toString() )
              mutableMessage.value = resourceProvider.getString( R.string.pet_profile_setup_error )
            }

          }
        )
      )
    } else {
      val request = AddEditPetMirodorRequest(
        deviceId,
        petName!!,
        picturePath ?: "",
        ProfileType.PET,
        petType,
        breed,
        age,
        weight,
        sex
      )
      submitRequest(request)
    }
  }

  private val disposables = CompositeDisposable()

  /**
   * Clearing disposes any upload or save still in flight, so its callbacks no longer run once the
   * view model is cleared.
   */
  override fun onCleared() {
    disposables.clear()
    super.onCleared()
  }
  private val mutableUiState = MutableLiveData<UiState>()
  val uiState: LiveData<UiState> = mutableUiState
  /**
   * uiState and loading are plain MutableLiveData, so a new observer receives their latest value.
   */
  private val mutableTitle = SingleLiveEvent<String>()
  val title: LiveData<String> = mutableTitle
  private val mutableSubtitle = SingleLiveEvent<String>()
  val subtitle: LiveData<String> = mutableSubtitle
  private val mutableLoading = MutableLiveData<Boolean>()
  val loading: LiveData<Boolean> = mutableLoading
  private val mutablePictureError = SingleLiveEvent<String>()
  val pictureError: LiveData<String> = mutablePictureError
  private val mutableMessage = SingleLiveEvent<String>()
  val message: LiveData<String> = mutableMessage

  /**
   * Must be set through setDeviceId before a save, or reading it throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var deviceId: String
  private var petName: String? = null
  private var breed: String? = null
  /**
   * These defaults (MALE, OTHER, zero weight and zero age) go into the request unchanged if
   * nothing else is set.
   */
  private var sex = PetSex.MALE
  private var petType = PetType.OTHER
  private var weight = 0
  private var age = 0
  private var picturePath: String? = null

  /**
   * height is only stored and returned; it is not included in the save request.
   */
  private var height = 0

  fun dismiss() {
    mutableUiState.value = UiState.Dismissed
  }

  fun setWeight(weight: Int) {
    this.weight = weight
    mutableUiState.value = UiState.WeightSelected
  }

  /**
   * A null path only reports a picture error and keeps the previous path; any non-null path
   * replaces it and starts saving at once.
   */
  fun onPictureSelected( path: String? ) {
    if (path == null) {
      mutablePictureError.value = "Select a profile picture."
    } else {
      picturePath = path
      saveProfile()
    }
  }

  fun getPicturePath(): String? {
    return picturePath
  }

  /**
   * Stores the path without saving, unlike onPictureSelected.
   */
  fun setPicturePath( path: String? ) {
    this.picturePath = path
  }

  fun setBreed(breed: String) {
    this.breed = breed
    mutableUiState.value = UiState.BreedSelected
  }

  fun setProfileDetails(
    petName: String,
    sex: String,
    petType: String
  ) {
    this.petName = petName
    // Labels must equal a displayName exactly; an unmatched sex falls back to MALE and an
    // unmatched type to OTHER.
    this.sex = PetSex.values().find { it.displayName == sex } ?: PetSex.MALE
    val type = PetType.values().find { it.displayName == petType } ?: PetType.OTHER
    this.petType = type
    // Only dogs and cats get a breed step; any other type emits BreedSelected at once and leaves
    // breed as it was.
    if (type == PetType.DOG || type == PetType.CAT) {
      mutableUiState.value = UiState.ShowBreeds(type)
    } else {
      mutableUiState.value = UiState.BreedSelected
    }
  }

  fun getAge(): Int {
    return age
  }

  fun setHeight(height: Int) {
    this.height = height
  }

  fun getHeight(): Int {
    return height
  }

  /**
   * Unlike setAge, this changes the age without emitting AgeSelected.
   */
  fun updateAge(age: Int) {
    this.age = age
  }

  fun setAge(age: Int) {
    this.age = age
    mutableUiState.value = UiState.AgeSelected
  }

  fun setSelectedIndex(index: Int) {
    selectedIndex = index
  }

  fun getSelectedIndex(): Int {
    return selectedIndex
  }

  fun setDeviceId( deviceId: String ) {
    this.deviceId = deviceId
    mutableUiState.value = UiState.DeviceIdSet
  }

  private var selectedIndex = 0

  /**
   * Every screen sets both title and subtitle; the avatar and picture screens set an empty
   * subtitle instead of leaving the previous one in place.
   */
  fun setScreen(screen: Screen) {
    when (screen) {
      Screen.SelectBreed -> {
        mutableTitle.value = resourceProvider.getString(R.string.pet_profile_breed_title)
        mutableSubtitle.value = resourceProvider.getString(R.string.pet_profile_breed_subtitle)
      }
      Screen.EnterAge -> {
        mutableTitle.value = resourceProvider.getString(R.string.pet_profile_age_title)
        mutableSubtitle.value = resourceProvider.getString(R.string.pet_profile_age_subtitle)
      }
      Screen.EnterWeight -> {
        mutableTitle.value = resourceProvider.getString(R.string.pet_profile_weight_title)
        mutableSubtitle.value = resourceProvider.getString(R.string.pet_profile_weight_subtitle)
      }
      Screen.SelectAvatar -> {
        mutableTitle.value = resourceProvider.getString(R.string.select_an_avatar)
        mutableSubtitle.value = ""
      }
      Screen.AddPic -> {
        mutableTitle.value = resourceProvider.getString(R.string.pet_profile_addpic_title)
        mutableSubtitle.value = ""
      }
      Screen.EnterInfo -> {
        mutableTitle.value = resourceProvider.getString(R.string.pet_profile_info_title)
        mutableSubtitle.value = resourceProvider.getString(R.string.pet_profile_info_subtitle)
      }
    }
  }

  enum class Screen {
    SelectBreed, EnterAge, EnterWeight, SelectAvatar, AddPic, EnterInfo
  }
}
