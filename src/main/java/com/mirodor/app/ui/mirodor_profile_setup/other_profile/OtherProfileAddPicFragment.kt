/*
 * Lets the user give another profile a picture from the camera or the photo library, and keeps the
 * choice in a ViewModel shared across other_profile_navigation_graph. The camera and picker
 * buttons navigate through the controller found through the activity. Results come back as strings
 * under the photo_picker_result and avatar_url_key saved-state keys of the current back stack
 * entry. Each observed value goes through setImage, which passes it to the ViewModel, marks the
 * next button, loads the avatar and later nulls both keys. onResume replays the stored photo, and
 * the next button submits it.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.mirodor.app.R
import app.binding.AvatarSelectBinding2 as FragmentProfileAddPicBinding
import com.mirodor.app.utils.FragmentViewBindingDelegates
import dagger.hilt.android.AndroidEntryPoint
import com.mirodor.util.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.nav.directions.PairingFragmentDirections as AppDirections

@AndroidEntryPoint
class OtherProfileAddPicFragment :
    HiltAddPicFragmentBase(R.layout.fragment_profile_add_pic) {

    private val binding by FragmentViewBindingDelegates.bind(this, FragmentProfileAddPicBinding::bind)

    private val navController by lazy {
        // The other-profile flow's host, found through the activity (this fragment's own). The
        // camera and picker actions and the photo_picker_result key all go through this
        // controller.
        requireActivity().findNavController(R.id.other_profile_navigation_host)
    }

    /**
     * Scoped to the navigation graph, so every fragment that asks with the same graph id, the
     * use-case screen included, gets this same instance while the graph stays on the back stack.
     */
    private val viewModel: OtherProfileViewModel by hiltNavGraphViewModels(R.id.other_profile_navigation_graph)

    private fun openPhotoPicker() {
        navController.navigate(AppDirections.actionGlobalPhotoPicker())
    }

    private fun openCameraCapture() {
        navController.navigate(AppDirections.actionGlobalCameraCaptureFragment())
    }

    private fun onCameraClicked(view: View) {
        openCameraCapture()
    }

    private fun onPhotoPickerClicked(view: View) {
        openPhotoPicker()
    }

    private fun onRemoveClicked(view: View) {
        viewModel.handleOnRemovePhotoButtonPressed()
    }

    private fun onConfirmClicked(view: View) {
        // Submits whatever photo the ViewModel holds at the moment of the click, which is null if
        // none was chosen.
        viewModel.handleOnPhotoReceived(viewModel.photo)
    }

    private fun setImage(newImage: String?) {
        // Clearing the keys below sets them to null, which fires the observers again; this return
        // stops that null from being processed and from scheduling another clear.
        if (newImage == null) {
            return
        }
        // clear the consumed results after a short delay
        lifecycleScope.launch {
            delay(timeMillis = 500L)
            navController.currentBackStackEntry?.savedStateHandle
                ?.getLiveData<String>("photo_picker_result")?.value = null
            navController.currentBackStackEntry?.savedStateHandle
                ?.getLiveData<String>("avatar_url_key")?.value = null
        }
        viewModel.handleOnNewPhotoSelected(newImage)
        // This only ever marks the button selected and never unselects it; whether the button is
        // enabled comes from enableConfirmButton instead.
        if (viewModel.photo != null) {
            binding.nextButton.isSelected = true
        }
        ImageLoader.loadAvatar(context, newImage, binding.profileAvatar, null)
    }

    override fun onResume() {
        super.onResume()
        // Runs setImage again with the stored photo, for example on coming back from the camera or
        // picker, so the avatar is reloaded even when no new result arrives.
        viewModel.photo?.let { setImage(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.enableConfirmButton.observe(viewLifecycleOwner) { isEnabled ->
            binding.nextButton.isEnabled = isEnabled
        }

        binding.takePhotoFrame.setOnClickListener { onCameraClicked(it) }
        binding.chooseFromLibraryFrame.setOnClickListener { onPhotoPickerClicked(it) }
        binding.selectAvatarFrame.setOnClickListener { onRemoveClicked(it) }
        binding.nextButton.setOnClickListener { onConfirmClicked(it) }

        // The avatar key is read through this fragment's own controller, while the picker key
        // below uses the same one, found through the activity.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            "avatar_url_key"
        )
            ?.observe(viewLifecycleOwner) { avatar ->
                setImage(avatar)
            }

        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            "photo_picker_result"
        )
            ?.observe(viewLifecycleOwner) { photoUrl ->
                setImage(photoUrl)
            }
    }
}
