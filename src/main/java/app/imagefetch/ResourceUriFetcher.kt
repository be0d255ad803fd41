/*
 * Turns an android.resource URI into image data for the image loader. The URI's authority names
 * the package and its first path segment holds the numeric resource id. fetch looks up the
 * resource's file path to find its MIME type. XML resources are inflated as drawables, and vectors
 * among them are drawn into a bitmap at the requested size; any other resource is opened as a raw
 * stream and wrapped as an image source. Factory gives this fetcher only URIs whose scheme is
 * android.resource.
 */
package app.imagefetch

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import app.decode.DataSource
import app.decode.ResourceSourceKey
import app.decode.createImageSource
import app.imageloader.ImageLoader
import app.imageutil.BitmapConverter
import app.imageutil.isVectorDrawable
import app.imageutil.loadDrawable
import app.imageutil.loadXmlDrawable
import app.imageutil.mimeTypeFromUrl
import app.request.RequestOptions
import okio.buffer
import okio.source

internal class ResourceUriFetcher(
    private val uri: Uri,
    private val requestContext: RequestOptions
) : Fetcher {
    override suspend fun fetch(): FetchResult {
        // A null or blank authority throws IllegalStateException, because the package name is
        // needed to choose which resources to read.
        val packageName = (uri.authority ?: throw IllegalStateException("Invalid android.resource URI: $uri")).ifBlank {
            throw IllegalStateException("Invalid android.resource URI: $uri")
        }

        val id = uri.pathSegments.firstOrNull()?.toIntOrNull()
            ?: throw IllegalStateException("Invalid android.resource URI: $uri")

        val context = requestContext.context
        // The app's own package uses the context's resources; any other package is loaded through
        // the package manager.
        val resources = if (packageName == context.packageName) {
            context.resources
        } else {
            context.packageManager.getResourcesForApplication(packageName)
        }

        val resourceValue = TypedValue()
        // With resolveRefs set to true, references are followed to the final value, whose string
        // is the resource's file path; keeping the text from the first '/' keeps the extension for
        // the MIME lookup.
        resources.getValue(id, resourceValue, true)
        val resourcePath = resourceValue.string.subSequence(
            startIndex = resourceValue.string.indexOf('/'),
            endIndex = resourceValue.string.length
        ).toString()
        val mimeType = mimeTypeFromUrl(MimeTypeMap.getSingleton(), resourcePath)

        return if (mimeType == "text/xml") {
            var drawable = if (packageName == context.packageName) {
                loadDrawable(context, id)
            } else {
                loadXmlDrawable(context, resources, id)
            }
            // A vector is drawn to a bitmap at the request's size and reported as sampled; other
            // XML drawables are returned as they are.
            val isVector = isVectorDrawable(drawable)
            if (isVector) {
                drawable = BitmapDrawable(
                    context.resources,
                    BitmapConverter.convertToBitmap(
                        drawable,
                        requestContext.config,
                        requestContext.size,
                        requestContext.scale,
                        requestContext.allowInexactSize,
                    )
                )
            }

            DrawableResult(
                drawable = drawable,
                isSampled = isVector,
                dataSource = DataSource.DISK
            )
        } else {
            // openRawResource fills this with the resource's density, which then becomes part of
            // the source key.
            val options = TypedValue()
            val imageSource =
                createImageSource(
                    resources.openRawResource(id, options).source().buffer(),
                    context,
                    ResourceSourceKey(packageName, id, options.density)
                )
            SourceResult(
                source = imageSource,
                mimeType = mimeType,
                dataSource = DataSource.DISK
            )
        }
    }

    companion object

    class Factory() : Fetcher.Factory<Uri> {
        override fun create(data: Uri, requestContext: RequestOptions, options: ImageLoader): Fetcher? {
            if (!isAndroidResource(data)) return null
            return ResourceUriFetcher(data, requestContext)
        }

        private fun isAndroidResource(data: Uri): Boolean {
            return data.scheme == "android.resource"
        }
    }
}
