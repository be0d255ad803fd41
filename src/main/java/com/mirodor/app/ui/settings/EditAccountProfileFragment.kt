/*
 * Lets the signed-in user change their display name and avatar, and links an email and password to
 * the Firebase user from a menu shown only when a feature flag is on. The user record is read once
 * when the view is built. The avatar URL the user picks is kept apart from that record, and
 * comparing the two, along with the name field, decides whether there is anything to save. Saving
 * runs as an Rx Completable on the io scheduler. It first uploads a changed avatar, then sends a
 * registration request carrying the FCM token if that token has arrived by then. Every
 * subscription goes into one CompositeDisposable, which is disposed when the fragment is
 * destroyed.
 */
package com.mirodor.app.ui.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.messaging.FirebaseMessaging
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.mirodor.app.backend.servermodels.UploadUserPictureResponse
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.backend.servermodels.UserAccount
import com.mirodor.app.ui.account.EditAccountProfileFragmentDirections
import com.squareup.moshi.Moshi
import remoteconfig.RemoteConfigKey
import featureflags.FeatureFlagHandler
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import dispatchers.DispatcherProvider
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import app.repository.UserAccountRepository
import timber.log.Timber
import utils.AddImageUtils
import com.mirodor.util.ImageLoader
import app.settings.AppPreferences
import utils.SystemUtils
import utils.setVisibility
import utils.showSnackbarMessage

class EditAccountProfileFragment : com.mirodor.app.ui.account.EditAccountProfileFragmentBase() {

  @Inject
  lateinit var mUserAccountRepository: UserAccountRepository
  @Inject
  lateinit var firebaseAuth: FirebaseAuth
  @Inject
  lateinit var featureFlagHandler: FeatureFlagHandler
  @Inject
  lateinit var sharedPrefsStorage: AppPreferences
  @Inject
  lateinit var dispatcherProvider: DispatcherProvider

  /**
   * Stays uninitialized when the repository has no current user; onViewCreated checks for that
   * before touching any view.
   */
  private lateinit var userAccount: User

  /**
   * Null until the FCM token listener fires; a save that starts earlier sends a null token.
   */
  private var fcmToken: String? = null
  /**
   * Seeded with the stored photo URL in populateFields and replaced by the picker's URI string.
   * Any difference from userAccount.photoUrl counts as an unsaved change and triggers an upload on
   * save.
   */
  private var chosenAvatarUrl: String? = null

  /**
   * Disposed in onDestroy rather than onDestroyView, so a save can finish after the view is gone;
   * the save callbacks guard against a null view.
   */
  private val disposables = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    sharedElementEnterTransition = TransitionInflater.from(requireContext())
        .inflateTransition(android.R.transition.move)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val v = inflater.inflate(R.layout.fragment_edit_account_profile, container, false)
    // Returning true consumes every touch on the root, so touches don't fall through to whatever
    // lies beneath this screen.
    v.setOnTouchListener { view, motionEvent -> onTouchConsume(view, motionEvent) }
    // With no current user, the screen shows a toast and navigates up but still returns the
    // inflated view; onViewCreated then stops early.
    mUserAccountRepository.getCurrentUser()?.let {
      userAccount = it
    } ?: run {
      Toast.makeText(
          context,
          "Error editing account. Please sign out and try again.",
          Toast.LENGTH_LONG
      )
          .show()
      findNavController().navigateUp()
    }

    // Tied to viewLifecycleOwner, so the callback is removed with the view. System back goes
    // through the same unsaved-changes check as the on-screen back arrow.
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        handleBack()
      }
    }
    )

    return v
  }

  private fun onTouchConsume(v: View?, e: MotionEvent?) = true

  override fun onDestroy() {
    super.onDestroy()
    disposables.dispose()
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    if (!::userAccount.isInitialized) return
    populateFields()
    view?.findViewById<TextInputEditText>(R.id.name_edit_text)!!
        .setOnEditorActionListener { _, actionId, event ->
          onEditorAction(view, actionId, event)
        }
    val overflowMenuIcon = view?.findViewById<View>(R.id.overflow_button)!!
    // The overflow button is visible only when the DeveloperOptions flag is enabled.
    setVisibility(
        overflowMenuIcon,
        featureFlagHandler.isEnabled(RemoteConfigKey.DeveloperOptions)
    )
    view?.findViewById<ImageView>(R.id.overflow_button)!!.setOnClickListener {
      onOverflowClicked()
    }
    view?.findViewById<ImageView>(R.id.edit_account_done)!!.setOnClickListener { onDoneClicked() }
    view?.findViewById<ImageView>(R.id.edit_account_back)!!.setOnClickListener { onBackPressed() }
    view?.findViewById<FrameLayout>(R.id.user_account_edit_image)!!
        .setOnClickListener { onAvatarClicked() }
    // The e-mail is changed on its own screen, with a code sent to the new address.
    view.findViewById<TextView>(R.id.edit_account_email).apply {
      text = userAccount.email
      setOnClickListener {
        findNavController().navigate(EditAccountProfileFragmentDirections.toEditEmailFragment("edit_account_profile"))
      }
    }

    // The token arrives asynchronously; saveProfileObservable reads the field at the moment a save
    // begins.
    FirebaseMessaging.getInstance().token.addOnSuccessListener { result -> onFcmTokenReceived(result) }
  }

  private fun onEditorAction(
      v: View,
      actionId: Int,
      event: KeyEvent?
  ): Boolean {
    // The Next action hides the keyboard, clears focus and returns true to mark the action
    // handled. Other actions return false and get default handling.
    return when (actionId) {
      EditorInfo.IME_ACTION_NEXT -> {
        SystemUtils.hideKeyboard(v, requireContext())
        view?.findViewById<TextInputEditText>(R.id.name_edit_text)!!.clearFocus()
        true
      }
      else -> {
        false
      }
    }
  }

  private fun onBackPressed() {
    handleBack()
  }

  private fun handleBack() {
    if (hasUnsavedChanges()) {
      showDiscardDialog()
    } else {
      findNavController().navigateUp()
    }
  }

  /**
   * Also hides the keyboard as a side effect. The name comparison is exact, with no trimming, so
   * editing "Ana" to "Ana " counts as a change.
   */
  private fun hasUnsavedChanges(): Boolean {
    SystemUtils.hideKeyboard(requireView(), requireContext())
    val userNameNoChanged =
      userAccount?.name == view?.findViewById<TextInputEditText>(R.id.name_edit_text)!!.text.toString()
    val userPicNotChanged = userAccount?.photoUrl == chosenAvatarUrl
    if (userNameNoChanged && userPicNotChanged) {
      return false
    }
    return true
  }

  /**
   * Loads the avatar and sets chosenAvatarUrl from the repository's current photo URL. That URL is
   * the baseline that hasUnsavedChanges and needToUploadUserPic compare against
   * userAccount.photoUrl.
   */
  private fun populateFields() {
    val userPic = mUserAccountRepository.getCurrentUser()?.photoUrl
    // Load img
    ImageLoader.loadAvatar(
        context, userPic,
        view?.findViewById<ImageView>(R.id.user_account_edit_icon), userAccount.name
    )
    chosenAvatarUrl = mUserAccountRepository.getCurrentUser()?.photoUrl

    //UserAccount Name
    view?.findViewById<TextInputEditText>(R.id.name_edit_text)!!
        .setText(
            userAccount.name
        )
  }

  private fun onAvatarClicked() {
    showAvatarOptions()
  }

  private fun showAvatarOptions() {
    val chooseOptions = resources.getStringArray(R.array.take_picture_options_user_account)

    val adapter = ArrayAdapter<String>(
        requireActivity(),
        android.R.layout.select_dialog_item,
        chooseOptions
    )

    val builder = activity?.let { MaterialAlertDialogBuilder(it) }

    // Passing -1 preselects nothing. Index 0 opens the camera and any other index opens the
    // gallery; the dialog is then dismissed.
    builder?.setSingleChoiceItems(adapter, -1) { dialogInterface, which ->
      when (which) {
        0 -> {
          launchCamera()
        }
        else -> {
          launchGallery()
        }
      }
      dialogInterface?.dismiss()
    }
    builder?.show()

  }

  /**
   * Registered in a property initializer, at construction time, because the Activity Result API
   * requires registration before the fragment is started.
   */
  private val avatarPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    onPickerResult(result)
  }

  private fun launchCamera() {
    avatarPickerLauncher.launch(AddImageUtils.getCameraIntent(requireActivity()))
  }

  private fun launchGallery() {
    avatarPickerLauncher.launch(AddImageUtils.getGalleryIntent(requireActivity()))
  }

  /**
   * An OK result with no data URI does nothing. A failed result shows a snackbar only when
   * parseImagePickerError yields a message.
   */
  private fun onPickerResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      val data: Intent? = result.data
      data?.data?.let { showAvatar(it.toString()) }
    } else {
      AddImageUtils.parseImagePickerError(result)?.let {
        showSnackbarMessage(view, it)
      }
    }
  }

  /**
   * Only previews the image and records its URI; the upload waits until the profile is saved.
   */
  private fun showAvatar(avatarUrl: String) {
    chosenAvatarUrl = avatarUrl
    ImageLoader.loadAvatar(
        context,
        avatarUrl,
        view?.findViewById<ImageView>(R.id.user_account_edit_icon),
        userAccount?.name
    )
  }

  /**
   * Done saves only when something changed; otherwise it simply leaves the screen.
   */
  private fun onDoneClicked() {
    if (hasUnsavedChanges()) {
      saveProfile()
    } else {
      // Nothing changed, navigate up
      findNavController().navigateUp()
    }
  }

  /**
   * Blocks only an empty name. A name of spaces passes, because isEmpty is used rather than
   * isBlank.
   */
  private fun saveProfile() {
    val nameEditText = this.view?.findViewById<TextInputEditText>(R.id.name_edit_text)!!
    val nameText = nameEditText.text
    if (nameText == null || nameText.isEmpty()) {
      this.view?.findViewById<TextInputLayout>(R.id.user_account_display_name_layout)!!.error =
        "Enter a name"
      return
    }
    this.view?.findViewById<TextInputLayout>(R.id.user_account_display_name_layout)!!.error = null

    // Set up loading indicator
    this.view?.findViewById<ProgressBar>(R.id.progress_bar)!!.visibility = View.VISIBLE

    // The Completable is subscribed on the io scheduler and observed on the main thread. On
    // success the spinner is hidden and the screen navigates up; on error the user stays on the
    // screen and sees a snackbar.
    disposables.add(
        createSaveCompletable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableCompletableObserver() {
              override fun onComplete() {
                // Saving complete, update UI
                val currentView = this@EditAccountProfileFragment.view ?: return
                currentView.findViewById<ProgressBar>(R.id.progress_bar)
                    .visibility = View.GONE
                findNavController().navigateUp()
              }

              override fun onError(e: Throwable) {
                // Saving failed, hide the loading indicator and tell the user
                this@EditAccountProfileFragment.view?.findViewById<ProgressBar>(R.id.progress_bar)
                    ?.visibility = View.GONE
                showSnackbarMessage(
                    this@EditAccountProfileFragment.view,
                    "Unable to save profile. Please try again."
                )
              }
            })
    )
  }

  /**
   * Save calls saveProfile, which keeps the screen open if the name is empty. Discard navigates up
   * without saving, and Cancel only closes the dialog.
   */
  private fun showDiscardDialog() {
    val discardDialog = MaterialAlertDialogBuilder(requireContext())
    discardDialog.setPositiveButton(R.string.button_save) { _, _ ->
      saveProfile()
    }
    discardDialog.setNegativeButton(R.string.button_discard) { _, _ ->
      findNavController().navigateUp()
    }
    discardDialog.setNeutralButton(android.R.string.cancel) { dialog, _ ->
      dialog.dismiss()
    }
    discardDialog.setMessage(R.string.user_account_settings_unsaved_changes)

    discardDialog.create().show()
  }

  /**
   * Completable.create runs buildSave once per subscription, passing the emitter that the inner
   * Single completes or fails.
   */
  private fun createSaveCompletable(): Completable {
    return Completable.create {
      buildSave(it)
    }
  }

  /**
   * A changed avatar is uploaded first, and the URL the server returns goes into the request.
   * Otherwise chosenAvatarUrl is sent as it is. Either way the inner subscription joins the same
   * disposables, and its result is forwarded to the outer emitter.
   */
  private fun buildSave(emitter: CompletableEmitter) {
    val nameText =
      view?.findViewById<TextInputEditText>(R.id.name_edit_text)!!.text.toString()

    // Check if any image upload is necessary
    val shouldUploadPicture = needToUploadUserPic()

    if (shouldUploadPicture) {
      // Upload image, then upload all data
      uploadImage()?.flatMap { userPic ->
        buildSaveRequest(nameText, userPic)
      }?.subscribeWith(object : DisposableSingleObserver<UserAccount>() {
        override fun onSuccess(user: UserAccount) {
          // Saving completed, terminate chain
          emitter.onComplete()
        }

        override fun onError(e: Throwable) {
          // An error occurred, terminate chain
          emitter.onError(e)
        }
      })?.let { disposables.add(it) }
    } else {
      // Upload all data
      disposables.add(saveProfileObservable(nameText, chosenAvatarUrl, null)
          .subscribeWith(object :
              DisposableSingleObserver<UserAccount>() {
            override fun onSuccess(user: UserAccount) {
              // Saving completed, terminate chain
              emitter.onComplete()
            }

            override fun onError(e: Throwable) {
              // An error occurred, terminate chain
              emitter.onError(e)
            }
          }))
    }
  }

  private fun buildSaveRequest(
      nameText: String,
      userPic: UploadUserPictureResponse
  ): Single<UserAccount> {
    return saveProfileObservable(nameText, userPic.userPictureUrl, null)
  }

  /**
   * For example, if the stored URL is unchanged but the user picked a gallery URI, the two differ,
   * so the method returns true.
   */
  private fun needToUploadUserPic(): Boolean {
    val sameAvatar = userAccount.photoUrl == chosenAvatarUrl
    return !sameAvatar
  }

  /**
   * Removes the "file:" scheme, so "file:/a/b.jpg" becomes "/a/b.jpg" before upload. Returns null
   * when no avatar URL is set.
   */
  private fun uploadImage(): Single<UploadUserPictureResponse>? {
    return chosenAvatarUrl?.let { url ->
      singleOf { mUserAccountRepository.uploadUserPicture(
          url.replace("file:", "")
      ) }
    }

  }

  /**
   * Role is null at both call sites. Email and phone number come from the stored user, not from
   * this screen.
   */
  private fun saveProfileObservable(
      name: String,
      photoUrl: String?,
      role: String?
  ): Single<UserAccount> {
    // The "ZZ" pattern prints only the zone offset, such as "+02:00", not a clock time.
    val formatter = DateTimeFormat.forPattern("ZZ")
    val localTime = formatter.print(DateTime.now())

    val email = userAccount.email
    val phoneNumber = userAccount.phoneNumber
    val deviceId = sharedPrefsStorage.phoneAccountId
    val deviceOS = "Android"
    // Despite the name, this holds the locale's language code, such as "en", not a country.
    val country = Locale.getDefault().language
    // A local copy of the field, taken when the request is built, so a token arriving later does
    // not change this request.
    val fcmToken = fcmToken

    val request = RegisterUserAccountRequest(
        name,
        email,
        phoneNumber,
        photoUrl,
        role,
        deviceId,
        deviceOS,
        country,
        localTime,
        fcmToken
    )

    return singleOf { mUserAccountRepository.registerAccount(request) }
  }

  private fun onFcmTokenReceived(token: String) {
    fcmToken = token
  }

  private fun onOverflowClicked() {
    showOverflowMenu()
  }

  private fun showOverflowMenu() {
    // One section with a single item, which opens the email-link dialog.
    val menu = popupMenu {
      section {
        item {
          label = "Link account with email"
          callback = {
            showLinkEmailDialog()
          }
        }
      }
    }
    menu.show(requireContext(), view?.findViewById<View>(R.id.overflow_button)!!)
  }

  private fun onLinkCancel(
      view: View,
      dialogInterface: DialogInterface,
      num: Int
  ) {
    SystemUtils.hideKeyboard(view, requireContext())
  }

  /**
   * Builds an email/password credential from the two fields and links it to the current Firebase
   * user. A signed-in user is expected here. The listener is scoped to the activity.
   */
  private fun onLinkConfirm(
      etEmail: EditText,
      etPassword: EditText,
      dialogInterface: DialogInterface,
      num: Int
  ) {
    val credential =
      EmailAuthProvider.getCredential(etEmail.text.toString(), etPassword.text.toString())

    val auth = firebaseAuth
    val user: FirebaseUser? = auth.currentUser

    user!!.linkWithCredential(credential)
        .addOnCompleteListener(requireActivity()) { task -> onLinkComplete(task) }
  }

  /**
   * Both outcomes are logged and shown in a toast; on failure the toast includes the exception
   * text.
   */
  private fun onLinkComplete(task: Task<AuthResult>) {
    if (task.isSuccessful) {
      Timber.d("linkWithCredential:success")
      Toast.makeText(requireContext(), "Linked with account!", Toast.LENGTH_SHORT).show()
    } else {
      Timber.e("linkWithCredential:failure ${task.exception}")

      Toast.makeText(requireContext(), "Failed to link email: ${task.exception}", Toast.LENGTH_SHORT)
          .show()
    }
  }

  /**
   * The local view shadows the fragment's view; the Cancel handler uses it to hide the keyboard.
   * Because the dialog is not cancelable, only its two buttons close it.
   */
  private fun showLinkEmailDialog() {
    val view = View.inflate(context, R.layout.view_link_email_dialog, null)
    val etEmail = view.findViewById<EditText>(R.id.email_edit_text)
    val etPassword = view.findViewById<EditText>(R.id.password_edit_text)

    val dialog = MaterialAlertDialogBuilder(requireActivity())
        .setTitle("Enter email and password to link to:")
        .setView(view)
        .setPositiveButton(R.string.ok_string) { dialogInterface: DialogInterface, num: Int ->
          onLinkConfirm(etEmail, etPassword, dialogInterface, num)
        }
        .setNegativeButton(R.string.confirmation_dialog_cancel_button) { dialogInterface: DialogInterface, num: Int ->
          onLinkCancel(view, dialogInterface, num)
        }
        .setCancelable(false)
        .create()

    dialog.show()
  }
}
