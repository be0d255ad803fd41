/*
 * Lets the user pick a kid profile picture from the camera or the gallery, or receive an avatar
 * URL from another destination, and previews it. Both picker intents go through one
 * activity-result launcher. A successful result or a saved-state avatar URL reaches showAvatar,
 * which stores the URI on the shared view model, marks submit as selected and loads the image. The
 * view model's loading state turns submit on and off, and confirm passes the stored URI to
 * setPicture.
 */
package com.mirodor.app.ui.mirodor_profile_setup.kid_profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.mirodor.app.R
import cl.ViewIds
import com.mirodor.util.ImageLoader
import imagepicker.ImagePickerUtils
import com.mirodor.util.SnackbarUtils

class KidProfileAddPicFragment : KidProfileBaseFragment() {

    // The view model is shared across the kid profile navigation graph
    private val backStackEntry by lazy {
        // getBackStackEntry throws if the graph is not on the back stack, so the view model
        // resolves only while this fragment sits inside the kid profile graph.
        findNavController().getBackStackEntry(R.id.kid_profile_navigation_graph)
    }
    private val viewModel: KidProfileViewModel by createViewModelLazy(
        KidProfileViewModel::class,
        { backStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )
    /**
     * registerForActivityResult must be called before the fragment is created, which is why the
     * launcher is set up in a field initializer.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onImagePickerResult(result)
        }

    private fun openCameraPicker() {
        imagePickerLauncher.launch(ImagePickerUtils.cameraIntent(requireActivity()))
    }

    private fun openGalleryPicker() {
        imagePickerLauncher.launch(ImagePickerUtils.galleryIntent(requireActivity()))
    }

    private fun onImagePickerResult(result: ActivityResult) {
        // On success only the returned data URI is used, and a missing URI is ignored. On any
        // other result code, a message is shown only if the utility can parse one from the result.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            data?.data?.let { showAvatar(it.toString()) }
        } else {
            val parseImagePickerError = ImagePickerUtils.parseImagePickerError(result)
            if (parseImagePickerError != null) {
                SnackbarUtils.showSnackbarMessage(view, parseImagePickerError)
            }
        }
    }

    /**
     * Submit is disabled while the view model reports loading and enabled again once loading is
     * false.
     */
    private fun updateSubmitButton(isLoading: Boolean) {
        (view?.findViewById<View>(ViewIds.submit) as MaterialButton).isEnabled = !isLoading
    }

    private fun onCameraClicked(it: View) {
        openCameraPicker()
    }

    private fun onGalleryClicked(it: View) {
        openGalleryPicker()
    }

    private fun onRemoveClicked(it: View) {
        viewModel.goBack()
    }

    private fun onConfirmClicked(it: View) {
        // Confirm submits whatever URI showAvatar last stored, which is null if nothing has been
        // picked yet.
        viewModel.setPicture(viewModel.pictureUri)
    }

    private fun onAvatarUrlChanged(it: String) {
        showAvatar(it)
    }

    /**
     * The URI is stored on the view model first, so that confirm and onResume can later see it and
     * show it again.
     */
    private fun showAvatar(uri: String) {
        viewModel.pictureUri = uri
        if (viewModel.pictureUri != null) {
            (view?.findViewById<View>(ViewIds.submit) as MaterialButton).isSelected = true
        }
        ImageLoader.loadAvatar(context, uri, view?.findViewById<View>(ViewIds.avatarView) as ImageView?, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_add_pic, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The view model outlives this view, so a picture chosen earlier, for example before
        // leaving for the camera or gallery activity, is shown again on return.
        val pictureUri = viewModel.pictureUri
        if (pictureUri != null) {
            showAvatar(pictureUri)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not duplicated when the view is recreated.
        viewModel.isLoading.observe(viewLifecycleOwner) { updateSubmitButton(it) }
        (this.view?.findViewById<View>(ViewIds.camera_container) as FrameLayout)
            .setOnClickListener { onCameraClicked(it) }
        (this.view?.findViewById<View>(ViewIds.pick_gallery_container) as FrameLayout)
            .setOnClickListener { onGalleryClicked(it) }
        (this.view?.findViewById<View>(ViewIds.remove_container) as FrameLayout)
            .setOnClickListener { onRemoveClicked(it) }
        (this.view?.findViewById<View>(ViewIds.submit) as MaterialButton)
            .setOnClickListener { onConfirmClicked(it) }
        // Avatar picked in another destination is handed back through the saved state handle
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("avatar_url_key")
            ?.observe(viewLifecycleOwner) { onAvatarUrlChanged(it) }
    }
}
