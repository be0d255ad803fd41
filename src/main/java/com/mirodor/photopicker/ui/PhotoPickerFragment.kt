package com.mirodor.photopicker.ui

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ext.SdkExtensions
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toDrawable
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.image.ImageUtils
import com.mirodor.app.R
import com.mirodor.util.IntentUtils
import com.mirodor.util.PermissionUtils
import com.mirodor.util.SnackbarUtils
import com.yalantis.ucrop.UCrop
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment used to pick a photo from the user's gallery using either
 * the Android Photo Picker API or a legacy gallery intent.
 *
 * This dialog is transparent and used as a destination to pick,
 * crop, and return the image.
 */
class PhotoPickerFragment : DialogFragment() {

    companion object {
        /** Key under which the picked photo's URI is returned to the previous back stack entry. */
        const val PICKER_RESULT_KEY = "photo_picker_result"
    }

    /** Handles runtime storage permission request result. */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onPermissionResult(isGranted) }

    /** Handles crop result from UCrop and sets result back to nav graph. */
    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCropResult(result) }

    /** Modern Android Photo Picker (API 33+ or extension level 2). */
    private val pickVisualMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> onPhotoPickerResult(uri) }

    /** Legacy gallery picker for older Android versions. */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onGalleryResult(result) }

    /** Makes dialog full-screen and transparent. */
    private fun makeDialogTransparentFullscreen() {
        dialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /** Shows dialog prompting user to grant permission from app settings. */
    private fun showSettingsDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.permission_required_title))
            .setMessage(getString(R.string.permission_required_message))
            .setPositiveButton(getString(R.string.open_settings)) { _, _ -> openAppSettings() }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                findNavController().navigateUp()
            }
            .show()
    }

    /** Opens the app settings screen. */
    private fun openAppSettings() {
        startActivity(IntentUtils.getAppSettingsIntent(requireContext().packageName))
        // The dialog closes as settings opens, so after granting access the user has to start the
        // pick again.
        findNavController().navigateUp() // Close dialog after navigating away
    }

    /**
     * Handles cropped image result from UCrop.
     * Compresses the cropped image and sets result via SavedStateHandle.
     */
    private fun onCropResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                result.data?.let {
                    val uri = UCrop.getOutput(it)
                    // Compression does file I/O, so it runs on the IO dispatcher. Navigation is
                    // then switched back to Main.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val imageFile = Compressor.compress(requireContext(), uri!!.toFile())
                        withContext(Dispatchers.Main) {
                            // The result is stored on the previous back stack entry before
                            // navigateUp, so that screen can read it when it resumes. If there is
                            // no previous entry, the result is dropped but the dialog still
                            // closes.
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                PICKER_RESULT_KEY,
                                imageFile.toUri().toString()
                            )
                            findNavController().navigateUp()
                        }
                    }
                }
            }

            UCrop.RESULT_ERROR -> {
                Toast.makeText(requireContext(), getString(R.string.crop_error_msg), Toast.LENGTH_LONG).show()
                findNavController().navigateUp()
            }

            else -> findNavController().navigateUp()
        }
    }

    /** Handles result from gallery picker and sends URI for cropping. */
    private fun onGalleryResult(result: ActivityResult) {
        // Any result other than OK, including cancel, closes the dialog.
        when (result.resultCode) {
            Activity.RESULT_OK -> handleGalleryIntent(result.data)
            else -> findNavController().navigateUp()
        }
    }

    /** Processes gallery result and sends the picked image for cropping. */
    private fun handleGalleryIntent(intent: Intent?) {
        // Only a result that carries a data URI goes on to cropping. Otherwise an error message is
        // shown.
        intent?.data?.let { uri -> sendToCropPhoto(uri) }
            ?: run {
                Toast.makeText(requireContext(), getString(R.string.gallery_pick_error), Toast.LENGTH_LONG).show()
                findNavController().navigateUp()
            }
    }

    /** Checks if the Android Photo Picker API is available. */
    private fun isSystemPhotoPickerAvailable(): Boolean {
        // The extension check is only reached on Android R or later, where
        // SdkExtensions.getExtensionVersion exists. On R through S, the picker is available only
        // at extension level 2 or higher.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)
    }

    /** Launches fallback gallery intent. */
    private fun launchImagePicker() {
        // The fallback gallery is limited to PNG and JPEG images.
        val pickIntent = ImageUtils.getPickIntent(arrayOf("image/png", "image/jpeg", "image/jpg"))
        galleryLauncher.launch(pickIntent)
    }

    /** Handles result from PhotoPicker and forwards to cropping. */
    private fun onPhotoPickerResult(uri: Uri?) {
        // A null URI means nothing was picked, so the dialog closes without a result.
        uri?.let { sendToCropPhoto(it) } ?: findNavController().navigateUp()
    }

    /** Handles permission result for reading external storage. */
    private fun onPermissionResult(isGranted: Boolean) {
        // A denial does not re-request the permission. It offers the app settings screen instead.
        if (isGranted) launchImagePicker() else showSettingsDialog()
    }

    /**
     * Starts the crop flow by loading bitmap from URI,
     * saving it to cache, and launching the crop intent.
     */
    private fun sendToCropPhoto(uri: Uri) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val bitmap = ImageUtils.loadBitmap(uri, requireContext())
                // The bitmap is saved under the same file name, "temp.jpg", on every call. The
                // crop step reads that cached copy, not the original URI.
                val file = ImageUtils.saveBitmapToCache(bitmap, "temp.jpg", requireContext())
                // Launching the crop activity and navigating must happen on the main thread, so
                // the work switches back from IO.
                withContext(Dispatchers.Main) {
                    if (file != null) {
                        cropLauncher.launch(ImageUtils.getCropIntent(file.toUri(), requireContext()))
                    } else {
                        SnackbarUtils.showSnackbar(this@PhotoPickerFragment, getString(R.string.crop_error_msg))
                        findNavController().navigateUp()
                    }
                }
            } catch (e: Exception) {
                Log.e("PhotoPickerError", e.toString())
                withContext(Dispatchers.Main) {
                    SnackbarUtils.showSnackbar(this@PhotoPickerFragment, getString(R.string.crop_error_msg))
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Creates an empty view to serve as the background canvas.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is an empty container, so the transparent dialog draws nothing over the previous
        // screen.
        return FrameLayout(requireContext())
    }

    /**
     * Makes the dialog fullscreen and transparent once started.
     */
    override fun onStart() {
        // DialogFragment shows the dialog in super.onStart. Window settings are applied after that
        // call so they affect the shown window.
        super.onStart()
        makeDialogTransparentFullscreen()
    }

    /**
     * Starts either modern Photo Picker or legacy photo gallery.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system picker needs no storage permission. READ_EXTERNAL_STORAGE is checked only for
        // the fallback gallery intent.
        if (isSystemPhotoPickerAvailable()) {
            pickVisualMediaLauncher.launch(
                androidx.activity.result.PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        } else {
            if (PermissionUtils.isPermissionGranted(requireContext(), READ_EXTERNAL_STORAGE)) launchImagePicker()
            else permissionLauncher.launch(READ_EXTERNAL_STORAGE)
        }
    }
}
