package imagepicker

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * Intents for picking a profile picture from the camera or the gallery, and the error message a
 * failed pick returns.
 */
object ImagePickerUtils {
    /** Extra under which a picker reports why it failed. */
    const val EXTRA_ERROR = "extra.error"

    /** The camera entry: [CameraPickerActivity] answers with the taken photo's file Uri as data. */
    @JvmStatic
    fun cameraIntent(activity: Activity): Intent =
        Intent(activity, CameraPickerActivity::class.java)

    /** The gallery entry: [CameraPickerActivity] answers with a copy of the picked picture's file Uri as data. */
    @JvmStatic
    @JvmOverloads
    fun galleryIntent(activity: Activity, allowMultiple: Boolean = false): Intent =
        Intent(activity, CameraPickerActivity::class.java)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)

    /** The picker's error message, or null when the pick was only cancelled. */
    @JvmStatic
    fun parseImagePickerError(result: ActivityResult): String? =
        if (result.resultCode == Activity.RESULT_OK) null else result.data?.getStringExtra(EXTRA_ERROR)
}
