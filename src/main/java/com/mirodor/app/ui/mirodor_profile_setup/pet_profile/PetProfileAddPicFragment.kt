/*
 * Lets the user pick a pet avatar from the gallery or camera, preview it, then confirm or dismiss
 * it. The picture path is kept in a PetProfileViewModel scoped to the pet profile navigation
 * graph, so other screens in that graph share it and onResume can redraw it. A picked image comes
 * back through the activity result launcher, or as an avatar URL in the previous back stack
 * entry's saved state. Both paths go through showAvatar, which stores the path and loads the
 * image, and confirm hands the stored path back to the view model.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_profile

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.mirodor.app.R
import cl.ViewIds
import utils.AddImageUtils
import com.mirodor.util.ImageLoader
import utils.showSnackbarMessage

class PetProfileAddPicFragment : BasePetProfileAddPicFragment() {
    /**
     * Lazy so the nav controller is only looked up once the fragment is attached;
     * getBackStackEntry throws if the pet profile graph is not on the back stack.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.pet_profile_navigation_graph)
    }
    private val viewModel: PetProfileViewModel by createViewModelLazy(
        PetProfileViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onImagePickResult(result) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_profile_add_pic, container, false)

    override fun onResume() {
        super.onResume()
        // Redraws the stored preview on return; nothing is drawn while the path is null.
        viewModel.getPicturePath()?.let(::showAvatar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps confirm disabled while the view model reports loading.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            view.findViewById<MaterialButton>(ViewIds.PET_PROFILE_OPTION_CONFIRM).isEnabled = !isLoading
        }

        view.findViewById<FrameLayout>(ViewIds.PET_PROFILE_OPTION_GALLERY).setOnClickListener(::onGalleryClick)
        view.findViewById<FrameLayout>(ViewIds.PET_PROFILE_OPTION_CAMERA).setOnClickListener(::onCameraClick)
        view.findViewById<FrameLayout>(ViewIds.PET_PROFILE_OPTION_REMOVE).setOnClickListener(::onRemoveClick)
        view.findViewById<MaterialButton>(ViewIds.PET_PROFILE_OPTION_CONFIRM).setOnClickListener(::onConfirmClick)

        // Avatar URL handed back through the back stack entry's saved state
        findNavController().previousBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>("avatar_url_key")
            ?.observe(viewLifecycleOwner, ::onAvatarUrlChanged)
    }

    private fun launchGalleryPicker() {
        pickImageLauncher.launch(AddImageUtils.getGalleryIntent(requireActivity()))
    }

    private fun launchCameraPicker() {
        pickImageLauncher.launch(AddImageUtils.getCameraIntent(requireActivity()))
    }

    private fun onImagePickResult(result: ActivityResult) {
        // Only an OK result with a non-null data Uri shows an avatar; on any other result a
        // snackbar appears only if parseImagePickerError yields a message.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { showAvatar(it.toString()) }
        } else {
            AddImageUtils.parseImagePickerError(result)?.let { message ->
                showSnackbarMessage(view, message)
            }
        }
    }

    private fun onGalleryClick(view: View) = launchGalleryPicker()

    private fun onCameraClick(view: View) = launchCameraPicker()

    private fun onRemoveClick(view: View) = viewModel.dismiss()

    /**
     * Passes the current path as is, which may be null if nothing was picked.
     */
    private fun onConfirmClick(view: View) = viewModel.onPictureSelected(viewModel.getPicturePath())

    private fun onAvatarUrlChanged(url: String) {
        showAvatar(url)
    }

    private fun showAvatar(url: String) {
        viewModel.setPicturePath(url)
        // The selected flag is only ever set to true here, never cleared.
        if (viewModel.getPicturePath() != null) {
            requireView().findViewById<MaterialButton>(ViewIds.PET_PROFILE_OPTION_CONFIRM).isSelected = true
        }
        ImageLoader.loadAvatar(
            context,
            url,
            view?.findViewById<ImageView>(ViewIds.PET_PROFILE_AVATAR),
            null
        )
    }
}
