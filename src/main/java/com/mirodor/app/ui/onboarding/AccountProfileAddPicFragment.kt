/*
 * Onboarding screen where the user picks a profile photo for a new account and sees it previewed.
 * The avatar comes from the path stored in the registration view model, or else from the signed-in
 * Firebase user's photo URL. When the Firebase photo is used, it is also downloaded and written as
 * a JPEG to the custom avatar file, and that file's URI becomes the stored path. A string posted
 * under "photo_picker_result" on this screen's back stack entry replaces the path and redraws the
 * avatar.
 */
package com.mirodor.app.ui.onboarding

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.Navigation
import app.settings.AvatarFiles
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.R
import app.binding.ProfilePhotoBinding
import com.mirodor.app.ui.onboarding.login.AccountRegistrationViewModel
import com.mirodor.app.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import com.mirodor.util.ImageLoader
import app.nav.directions.PairingFragmentDirections
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
class AccountProfileAddPicFragment : Hilt_AccountProfileAddPicFragment(R.layout.fragment_account_profile_add_pic) {

    private val binding by viewBinding(ProfilePhotoBinding::bind)

    @Inject
    lateinit var firebaseAuth: FirebaseAuth

    // Scoped to the registration nav graph so all registration screens share one instance
    private val viewModel: AccountRegistrationViewModel by hiltNavGraphViewModels(R.id.account_registration_graph)
    private val navController by lazy { Navigation.findNavController(requireActivity(), R.id.nav_host_fragment) }

    // Saves the loaded account photo as the custom avatar file
    private val photoLoadCallback = object : ImageLoader.ImageLoadListener<Drawable?> {
        override fun onLoaded(resource: Drawable?) {
            if (resource != null) {
                // The fragment may be detached by the time the load finishes; nothing is
                // saved then.
                val context = this@AccountProfileAddPicFragment.context ?: return
                val file = AvatarFiles.instance.getCustomAvatarFile(context)
                var outputStream: FileOutputStream? = null


                try {
                    outputStream = FileOutputStream(file)
                    // Quality 100 is the highest JPEG setting, so the saved copy keeps as much
                    // detail as the format allows.
                    val saved = ImageLoader.INSTANCE.toBitmap(resource)
                        .compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    // The path is recorded only after compress succeeds, so if saving fails the
                    // next update falls back to photoUrl again.
                    if (saved) {
                        viewModel.profilePicturePath = Uri.fromFile(file).toString()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Close failures are caught on their own so an IOException cannot escape the
                    // finally block.
                    try {
                        outputStream?.run { close() }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The view model's path takes priority. Otherwise the photo URL is both shown and fetched for
     * saving. If there is no user or no URL, uri stays null and loadAvatar gets only the account
     * name.
     */
    private fun updateAvatar() {
        var uri: String? = null
        val container = binding.profileAvatarContainer
        (container.background as GradientDrawable).run {
            val color = Color.WHITE
            setColor(color)
        }
        val user = firebaseAuth.currentUser
        uri =
            if (!viewModel.profilePicturePath.isNullOrEmpty()) {
                viewModel.profilePicturePath
            } else {
                user?.photoUrl?.run {
                    toString().also {
                        ImageLoader.loadAvatar(context, it, binding.profileAvatarImage, viewModel.accountName)
                        ImageLoader.INSTANCE.loadDrawable(context, it, photoLoadCallback)
                    }
                    return
                }
            }
        ImageLoader.loadAvatar(context, uri, binding.profileAvatarImage, viewModel.accountName)
    }

    private fun navigateToCamera() {
        navController.navigate(PairingFragmentDirections.actionGlobalCameraCaptureFragment())
    }

    private fun navigateToPhotoPicker() {
        navController.navigate(PairingFragmentDirections.actionGlobalPhotoPicker())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateAvatar()
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again in each onViewCreated.
        navController.currentBackStackEntry?.savedStateHandle?.run {
            getLiveData<String>("photo_picker_result")?.observe(viewLifecycleOwner) {
                viewModel.profilePicturePath = it
                updateAvatar()
            }
        }
        binding.takePhotoFrame.setOnClickListener { navigateToCamera() }
        binding.chooseFromLibraryFrame.setOnClickListener { navigateToPhotoPicker() }
        // The shared view model already holds profilePicturePath and accountName from this and
        // earlier screens.
        binding.nextButton.setOnClickListener { viewModel.createAccount() }
    }
}
