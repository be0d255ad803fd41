package com.mirodor.image

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Picking, loading, caching and cropping of profile pictures. */
object ImageUtils {
    /** A gallery intent for the given MIME types. */
    @JvmStatic
    fun getPickIntent(mimeTypes: Array<String>): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

    /** Decodes the image at [uri]; throws IOException when it can't be read. */
    @JvmStatic
    fun loadBitmap(uri: Uri, context: Context): Bitmap =
        context.contentResolver.openInputStream(uri).use { input ->
            BitmapFactory.decodeStream(input ?: throw IOException("cannot open $uri"))
        } ?: throw IOException("cannot decode $uri")

    /** Writes [bitmap] as JPEG into the cache folder; null when it can't be written. */
    @JvmStatic
    fun saveBitmapToCache(bitmap: Bitmap, fileName: String, context: Context): File? =
        try {
            val file = File(context.cacheDir, fileName)
            FileOutputStream(file).use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw IOException("compress failed")
            }
            file
        } catch (e: IOException) {
            null
        }

    /** The crop screen for a square picture, written to a file of its own in the cache folder. */
    @JvmStatic
    fun getCropIntent(source: Uri, context: Context): Intent =
        UCrop.of(source, Uri.fromFile(File(context.cacheDir, "cropped_${System.currentTimeMillis()}.jpg")))
            .withAspectRatio(1f, 1f)
            .getIntent(context)
}
