/*
 * Exposes three static calls that hand the activity or result to ImagePickerUtils and return the
 * camera intent, gallery intent or error text it builds.
 */
package utils

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import imagepicker.ImagePickerUtils

/** The profile-picture pickers under the names the settings screens use (imagepicker.ImagePickerUtils). */
object AddImageUtils {

    @JvmStatic
    fun getCameraIntent(activity: Activity): Intent = ImagePickerUtils.cameraIntent(activity)

    @JvmStatic
    @JvmOverloads
    fun getGalleryIntent(activity: Activity, allowMultiple: Boolean = false): Intent =
        ImagePickerUtils.galleryIntent(activity, allowMultiple)

    /**
     * The nullable result is passed on unchanged.
     */
    @JvmStatic
    fun parseImagePickerError(result: ActivityResult): String? = ImagePickerUtils.parseImagePickerError(result)
}
