/*
 * Lets the user edit the name and avatar of the signed-in account and sends the edits to the
 * server. On creation, uiState is filled right away from the cached repository user. It is
 * replaced again each time the device-list flow emits a non-empty list. onNameChanged and
 * onAvatarSelected change the local name and photoUrl, and onSaveRequested compares those against
 * the repository user to decide whether to save. A save uploads a changed avatar first and then
 * registers the account, reporting progress through saving and failures through errorMessage.
 */
package com.mirodor.app.ui.account

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiResult
import featureflags.FeatureFlagHandler
import app.repository.UserAccountRepository
import app.settings.AppPreferences
import dispatchers.DispatcherProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import remoteconfig.RemoteConfigKey
import java.util.Locale
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class EditAccountProfileViewModel(
  private val userAccountRepository: UserAccountRepository,
  private val featureFlagHandler: FeatureFlagHandler,
  private val sharedPrefsStorage: AppPreferences,
  private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
  private val errorMessageData = MutableLiveData<String>()
  val errorMessage: LiveData<String> = errorMessageData

  private val uiStateData = MutableLiveData<UiState>()
  val uiState: LiveData<UiState> = uiStateData

  /**
   * Loaded carries the shown profile, AvatarSelected echoes a newly picked avatar, and Unchanged
   * follows a successful save or a save request with nothing to save.
   */
  sealed class UiState {
    object Unchanged : UiState()
    class Loaded(
      val name: String,
      val email: String,
      val phoneNumber: String,
      val photoUrl: String?,
      val developerOptions: Boolean,
    ) : UiState()

    object Saving : UiState()
    class AvatarSelected(val avatarUrl: String, val name: String) : UiState()
  }

  private val savingData = MutableLiveData<Boolean>()
  val saving: LiveData<Boolean> = savingData

  /**
   * name and photoUrl hold unsaved edits, and any difference from the repository user counts as a
   * change.
   */
  private var name: String?
  private var photoUrl: String?
  private var fcmToken: String?

  init {
    fcmToken = null
    // The token arrives asynchronously, so a save made before this callback sends a null fcmToken.
    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
      this.fcmToken = token
    }
    photoUrl = userAccountRepository.user?.photoUrl
    name = userAccountRepository.user?.name
    // The collection lasts as long as the ViewModel, only the first list entry is shown, and the
    // result is switched to main because LiveData.value must be set there.
    viewModelScope.launch(dispatcherProvider.io()) {
      userAccountRepository.getUserDevices().collect { userAccounts ->
        if (!userAccounts.isNullOrEmpty()) {
          launch(dispatcherProvider.main()) {
            uiStateData.value =
              UiState.Loaded(
                userAccounts[0].userAccount.name,
                userAccounts[0].userAccount.email,
                PhoneNumberUtils.formatNumber(
                  userAccounts[0].userAccount.phoneNumber,
                  Locale.US.country,
                ) ?: userAccounts[0].userAccount.phoneNumber ?: "",
                userAccounts[0].userAccount.photoUrl,
                featureFlagHandler.isEnabled(RemoteConfigKey.DeveloperOptions) == true,
              )
          }
        }
      }
    }
    // This runs synchronously, so it sets the initial state before the flow can post. Unchanged is
    // used when there is no cached user.
    userAccountRepository.user?.let { userAccount ->
      uiStateData.value =
        UiState.Loaded(
          userAccount.name,
          userAccount.email,
          PhoneNumberUtils.formatNumber(userAccount.phoneNumber, Locale.US.country)
            ?: userAccount.phoneNumber,
          userAccount.photoUrl,
          featureFlagHandler.isEnabled(RemoteConfigKey.DeveloperOptions) == true,
        )
    } ?: run { uiStateData.value = UiState.Unchanged }
  }

  private fun saveProfile() {
    savingData.value = true
    viewModelScope.launch(dispatcherProvider.io()) {
      if (hasPhotoChanged()) {
        // The upload expects a plain file path, not a file: URI
        val result =
          userAccountRepository.uploadProfilePicture(
            photoUrl!!.replace("file:", ""),
          )
        // On success the server URL replaces the local path; otherwise the save stops and photoUrl
        // keeps the local path.
        if (result is ApiResult.Success) {
          photoUrl = result.data.userPictureUrl
        } else {
          errorMessageData.postValue("Error uploading avatar")
          savingData.postValue(false)
          return@launch
        }
      }
      // Local UTC offset, e.g. "-08:00"
      val timezoneOffset =
        DateTimeFormat.forPattern("ZZ")
          .print(DateTime.now())
      // Email and phone always come from the repository user, and only name and photoUrl reflect
      // the edits.
      val result =
        userAccountRepository.registerAccount(
          RegisterUserAccountRequest(
            name ?: "",
            userAccountRepository.user?.email ?: "",
            userAccountRepository.user?.phoneNumber ?: "",
            photoUrl,
            null,
            sharedPrefsStorage.phoneAccountId,
            "Android",
            Locale.getDefault().language,
            timezoneOffset,
            fcmToken,
          ),
        )
      // The spinner is cleared before the outcome is checked, so it stops on both success and
      // failure.
      savingData.postValue(false)
      if (result is ApiResult.Success) {
        uiStateData.postValue(UiState.Unchanged)
      } else {
        errorMessageData.postValue("Error updating account.")
      }
    }
  }

  private fun hasProfileChanges(): Boolean {
    // With no cached user, this is true unless both local values are also null.
    return userAccountRepository.user?.name != name ||
      userAccountRepository.user?.photoUrl != photoUrl
  }

  private fun hasPhotoChanged(): Boolean {
    return userAccountRepository.user?.photoUrl != photoUrl
  }

  fun onSaveRequested(expanded: Boolean) {
    if (hasProfileChanges()) {
      // When expanded is true no save runs, and UiState.Saving is emitted instead.
      if (!expanded) {
        saveProfile()
      } else {
        uiStateData.value = UiState.Saving
      }
    } else {
      uiStateData.value = UiState.Unchanged
    }
  }

  fun onAvatarSelected(avatarUrl: String) {
    photoUrl = avatarUrl
    // The avatar is stored locally only; it is uploaded later by saveProfile when it differs from
    // the repository photoUrl.
    uiStateData.value = UiState.AvatarSelected(avatarUrl, name ?: "")
  }

  fun onNameChanged(name: String) {
    this.name = name
  }
}
