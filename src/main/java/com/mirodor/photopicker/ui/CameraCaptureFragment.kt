/*
 * The three launchers form a chain in which each result starts the next step or navigates up. The
 * crop output is compressed on the IO dispatcher, and its URI string is handed back on the main
 * thread. The chain starts only on a fresh creation, not after a restore.
 */
package com.mirodor.photopicker.ui

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toDrawable
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.mirodor.app.R
import com.mirodor.image.ImageUtils
import com.yalantis.ucrop.UCrop
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The "take a photo" destination (action_global_cameraCaptureFragment): a transparent dialog that
 * asks for the camera permission (denied: closes, as a cancelled photo does), then
 * has the phone's camera app write a photo into the app's cache (shared through the app's
 * FileProvider), crops it like [PhotoPickerFragment] and returns it under
 * [PhotoPickerFragment.PICKER_RESULT_KEY] to the previous back stack entry.
 */
class CameraCaptureFragment : DialogFragment() {

    /**
     * Every capture writes to this same file, so a new photo replaces the previous one.
     */
    private val photoFile by lazy { File(requireContext().cacheDir, "camera.jpg") }

    /**
     * The launchers are registered while the fragment is being constructed, because
     * registerForActivityResult must be called before the fragment is started.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> if (granted) takePicture() else findNavController().navigateUp() }

    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { saved -> if (saved) sendToCrop() else findNavController().navigateUp() }

    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCropResult(result) }

    private fun sendToCrop() {
        // The crop screen gets the plain file URI of the photo, while the camera app was given the
        // FileProvider URI.
        cropLauncher.launch(ImageUtils.getCropIntent(Uri.fromFile(photoFile), requireContext()))
    }

    private fun onCropResult(result: ActivityResult) {
        val uri = result.data?.let { UCrop.getOutput(it) }
        // A missing output URI is handled like a cancel. Only UCrop's error code shows a message.
        if (result.resultCode != Activity.RESULT_OK || uri == null) {
            if (result.resultCode == UCrop.RESULT_ERROR) {
                Toast.makeText(requireContext(), getString(R.string.crop_error_msg), Toast.LENGTH_LONG).show()
            }
            findNavController().navigateUp()
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // The caller receives the file that Compressor returns, not the crop output itself.
            val imageFile = Compressor.compress(requireContext(), uri.toFile())
            // Navigation and the saved-state handle are used only on the main thread.
            withContext(Dispatchers.Main) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    PhotoPickerFragment.PICKER_RESULT_KEY,
                    imageFile.toUri().toString()
                )
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())

    override fun onStart() {
        super.onStart()
        // A transparent, full-screen window, so only the screens launched from here are seen.
        dialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore the chain is not started again; pending results still reach the
        // callbacks registered on the new instance.
        if (savedInstanceState != null) return
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun takePicture() {
        val context = requireContext()
        // The authority must match a FileProvider declared for the app, or getUriForFile throws.
        val output = FileProvider.getUriForFile(context, "com.mirodor.app.fileprovider", photoFile)
        try {
            takePictureLauncher.launch(output)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, getString(R.string.camera_unavailable), Toast.LENGTH_LONG).show()
            findNavController().navigateUp()
        }
    }
}
