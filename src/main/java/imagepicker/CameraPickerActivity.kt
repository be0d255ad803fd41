package imagepicker

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.mirodor.app.R
import java.io.File

/**
 * The pickers' camera entry ([ImagePickerUtils.cameraIntent]): asks for the camera permission
 * (denied: RESULT_CANCELED, as when no photo was taken), then has the phone's camera app write a
 * photo into the app's cache (shared through the app's FileProvider, as CameraCaptureFragment does)
 * and answers RESULT_OK with the photo file's Uri as data, RESULT_CANCELED when no photo was taken,
 * with [ImagePickerUtils.EXTRA_ERROR] when no camera app could take one.
 * The gallery entry ([ImagePickerUtils.galleryIntent]) answers the same way: the picture picked in the
 * phone's gallery (a content Uri) is copied into the app's cache, RESULT_CANCELED when none was picked,
 * with [ImagePickerUtils.EXTRA_ERROR] when it could not be read.
 */
class CameraPickerActivity : ComponentActivity() {

    private lateinit var photoFile: File

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) setResult(RESULT_OK, Intent().setData(Uri.fromFile(photoFile))) else setResult(RESULT_CANCELED)
        finish()
    }

    private val pickFromGallery = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val picked = result.data?.data
        if (result.resultCode != RESULT_OK || picked == null) setResult(RESULT_CANCELED)
        else try {
            contentResolver.openInputStream(picked)!!.use { input -> photoFile.outputStream().use { input.copyTo(it) } }
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(photoFile)))
        } catch (e: Exception) {
            setResult(RESULT_CANCELED, Intent().putExtra(ImagePickerUtils.EXTRA_ERROR, getString(R.string.gallery_read_error)))
        }
        finish()
    }

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) launchCamera() else { setResult(RESULT_CANCELED); finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoFile = File(savedInstanceState?.getString(KEY_PHOTO) ?: File(cacheDir, "camera_${System.currentTimeMillis()}.jpg").path)
        if (savedInstanceState != null) return
        if (intent.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE)) {
            pickFromGallery.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtras(intent))
        } else cameraPermission.launch(Manifest.permission.CAMERA)
    }

    private fun launchCamera() {
        try {
            takePicture.launch(FileProvider.getUriForFile(this, "com.mirodor.app.fileprovider", photoFile))
        } catch (e: ActivityNotFoundException) {
            setResult(RESULT_CANCELED, Intent().putExtra(ImagePickerUtils.EXTRA_ERROR, getString(R.string.camera_unavailable)))
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PHOTO, photoFile.path)
    }

    private companion object {
        const val KEY_PHOTO = "photo"
    }
}
