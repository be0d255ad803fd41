/*
 * Builds and memoizes map marker images for devices as Bitmaps and BitmapDescriptors in one
 * BitmapMemoryCache under string keys. The images are round avatars fetched with Coil, initials
 * placeholders, copies with a coloured circular border, and side-by-side composites of several
 * avatars. A cache miss on an avatar starts a background Coil request in scope, tracked per
 * deviceId in jobs. Until that request finishes, the initials image is returned with a flag saying
 * so. The code puts a result under an avatar-based key only when a real avatar was found, so a
 * later call can pick up the downloaded image.
 */
package com.mirodor.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import com.mirodor.util.BitmapMemoryCache
import com.mirodor.util.ImageLoader

class OneMapBitmapCache(
  val context: Context,
  private val scope: CoroutineScope
) {
  /**
   * Holds both bitmaps and descriptors. Some bitmap and descriptor methods build the same key
   * string, e.g. getDrawableBitmap and getDrawableDescriptor both use the resource id in decimal.
   */
  private val bitmapCache = BitmapMemoryCache()
  /**
   * One fetch job per deviceId. A finished job is dropped on the next startCacheJob call without
   * launching a new one, so a further call is needed to fetch again.
   */
  private val jobs = HashMap<String, Job?>()

  /**
   * One member of a composite. avatarLoaded is a constructor property, so it takes part in equals
   * and hashCode: setting it to true changes the hash used in composite keys, which gives a
   * placeholder composite and a loaded one different entries.
   */
  data class OneMapTpBitmapKey(
    val avatarUrl: String,
    val deviceId: String,
    val name: String,
    var avatarLoaded: Boolean = false
  )

  private fun buildKey(
    name: String?,
    deviceId: String?,
    avatarUrl: String?,
    color: Int
  ): String {
    // Bordered key. It includes the resolved ARGB colour, and a valid URL replaces device id and
    // name, so two devices with the same avatar URL and colour share one entry.
    return if (URLUtil.isValidUrl(avatarUrl)) {
      "${avatarUrl}_${color}"
    } else {
      "${deviceId}_${name}_${color}"
    }
  }

  private fun buildAvatarKey(
    name: String?,
    deviceId: String?,
    avatarUrl: String?
  ): String? {
    // Unbordered key: the URL itself when it is valid, otherwise "deviceId_name". Passing null as
    // the URL, as the initials methods do, gives the "deviceId_name" form.
    return if (!URLUtil.isValidUrl(avatarUrl)) {
      "${deviceId}_${name}"
    } else {
      avatarUrl as? String
    }
  }

  private fun startCacheJob(
    avatarUrl: String,
    name: String?,
    deviceId: String
  ) {
    if (jobs[deviceId]?.isActive == true) {
      Logger.log("Bitmap cache job for $deviceId still running, returning")
      return
    }

    if (jobs[deviceId]?.isCompleted == true) {
      Logger.log("Bitmap cache job for $deviceId completed, removing job from cache")
      jobs.remove(deviceId)
      return
    }

    // The request reports its outcome by writing into bitmapCache from the listener, not by
    // returning a value; the job is recorded in jobs after launch returns.
    val job = scope.launch {
      Logger.log("Launching get avatar bitmap request: $deviceId, $name")
      val loader = coil.Coil.imageLoader(context)
      val request = ImageRequest.Builder(context)
        .data(avatarUrl)
        .placeholder(ImageLoader.INSTANCE.createPlaceholder(name ?: "-", 80, 80))
        .transformations(CircleCropTransformation())
        .listener(
          object : ImageRequest.Listener {
            override fun onError(request: ImageRequest, result: coil.request.ErrorResult) {
              Logger.log("Avatar bitmap request errored: $deviceId, $name")
              // A failed download stores the initials image under the "deviceId_name" key.
              putInitialsBitmap(name, deviceId)
            }

            override fun onSuccess(request: ImageRequest, result: coil.request.SuccessResult) {
              val drawable = result.drawable!!
              // Stored under the raw URL, which is the key loadAvatarBitmap reads when the URL is
              // valid. The image is scaled to 80x80.
              bitmapCache.putBitmap(avatarUrl, drawable.toBitmap(80, 80))
            }
          }
        )
        .allowHardware(false)
        .build()

      loader.execute(request)
    }

    jobs[deviceId] = job
  }

  private fun putInitialsBitmap(
    name: String?,
    deviceId: String?
  ) {
    val key = buildAvatarKey(name, deviceId, null)
    bitmapCache.putBitmap(
      key!!,
      ImageLoader.INSTANCE.createPlaceholder(name ?: "-", 80, 80).toBitmap()
    )
  }

  /**
   * Returns a new bitmap, larger by twice the border, with the receiver cropped to a circle and a
   * stroke of borderColor drawn around it. The receiver itself is not changed.
   */
  fun Bitmap.withCircleBorder(
    borderWidth: Float,
    borderColor: Int
  ): Bitmap {
    // Example: an 80x80 bitmap with a 5 px border gives a 90x90 output, a circle centred at
    // (45,45) and a radius of 40. Integer division applies to odd sizes.
    val doubledBorder = (2 * borderWidth).toInt()
    val radiusInner = width / 2
    val radiusOuter = height / 2
    val radius = min(radiusInner, radiusOuter)

    val output = Bitmap.createBitmap(
      width + doubledBorder,
      height + doubledBorder,
      Bitmap.Config.ARGB_8888
    )

    val paint = Paint()
    val canvas = Canvas(output)
    canvas.drawARGB(0, 0, 0, 0)
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    canvas.drawCircle(
      radiusInner + borderWidth,
      radiusOuter + borderWidth,
      radius.toFloat(),
      paint
    )
    // SRC_IN keeps the avatar's pixels only where the filled circle was painted, cropping it to a
    // disc.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, borderWidth, borderWidth, paint)
    paint.xfermode = null
    // The stroke is centred on the circle's edge, so half of its width covers the image and half
    // falls in the added margin.
    paint.style = Paint.Style.STROKE
    paint.color = borderColor
    paint.strokeWidth = borderWidth
    canvas.drawCircle(
      radiusInner + borderWidth,
      radiusOuter + borderWidth,
      radius.toFloat(),
      paint
    )

    return output
  }

  fun getBorderedAvatarDescriptor(
    avatarUrl: String,
    name: String,
    deviceId: String,
    colorRes: Int
  ): BitmapDescriptor {
    // The colour resource is resolved against the current theme before it goes into the key, so
    // the key holds the ARGB value rather than the resource id.
    val key = buildKey(name, deviceId, avatarUrl, context.resources.getColor(colorRes, context.theme))
    return bitmapCache.getOrCreateDescriptor(key!!) {
      val result = loadBorderedAvatarBitmap(avatarUrl, name, deviceId, colorRes)
      // When only a placeholder exists, this returns the bordered initials descriptor and puts
      // nothing under the avatar key.
      val descriptor: BitmapDescriptor = if (result.second) {
        getBorderedDeviceDescriptor(deviceId, name, colorRes)
      } else {
        BitmapDescriptorFactory.fromBitmap(result.first).also {
          bitmapCache.putDescriptor(
            key,
            it
          )
        }
      }

      descriptor
    }
  }

  fun getAvatarDescriptor(
    avatarUrlKey: String,
    name: String,
    deviceId: String
  ): BitmapDescriptor {
    val key = buildAvatarKey(name, deviceId, avatarUrlKey)
    return bitmapCache.getOrCreateDescriptor(key!!) {
      val result = loadAvatarBitmap(avatarUrlKey, name, deviceId)
      // Same placeholder rule as the bordered variant: only a real avatar's descriptor is put
      // under the avatar key.
      val descriptor: BitmapDescriptor = if (result.second) {
        getNameDescriptor(deviceId, name)
      } else {
        BitmapDescriptorFactory.fromBitmap(result.first).also {
          bitmapCache.putDescriptor(
            key,
            it
          )
        }
      }

      descriptor
    }
  }

  fun loadBorderedAvatarBitmap(
    avatarUrl: String,
    name: String,
    deviceId: String,
    colorRes: Int
  ): Pair<Bitmap, Boolean> {
    val color = context.resources.getColor(colorRes, context.theme)
    val key = buildKey(name, deviceId, avatarUrl, color)
    // Set only inside the block. If the block does not run, the pair reports false.
    var fromCache = false

    val bitmap = bitmapCache.getOrCreateBitmap(key!!) {
      val result = loadAvatarBitmap(avatarUrl, name, deviceId)
      val bitmap = result.first
      fromCache = result.second
      val borderedBitmap: Bitmap = if (fromCache) {
        loadBorderedDeviceBitmap(deviceId, name, colorRes)
      } else {
        // A 5 px border turns an 80x80 avatar into 90x90.
        bitmap.withCircleBorder(
          borderWidth = 5f,
          borderColor = color
        ).also {
          bitmapCache.putBitmap(
            key,
            it
          )
        }
      }

      borderedBitmap
    }

    return bitmap to fromCache
  }

  // The second value is true when the name placeholder was used because no avatar bitmap is cached yet.
  fun loadAvatarBitmap(avatarUrlKey: String, name: String, deviceId: String): Pair<Bitmap, Boolean> {
    var fromCache = false
    val key = buildAvatarKey(name, deviceId, avatarUrlKey)
    val bitmap = bitmapCache.getOrCreateBitmap(key!!) {
      // Called before the hasBitmap check, so a miss queues a download unless a job is active or
      // has just finished. This call still finds no avatar and falls back to initials.
      startCacheJob(avatarUrlKey, name, deviceId)

      val bitmap: Bitmap = if (!bitmapCache.hasBitmap(key)) {
        fromCache = true
        loadNameBitmap(deviceId, name)
      } else {
        bitmapCache.getBitmap(key)
      }

      bitmap
    }

    return bitmap to fromCache
  }

  fun getDrawableBitmap(resId: Int): Bitmap {
    // Int.hashCode is the value itself, so the key is the resource id in decimal.
    val key = resId.hashCode().toString()
    return bitmapCache.getOrCreateBitmap(key) {
      val drawable: Drawable? = AppCompatResources.getDrawable(context, resId)
      // A resource id that resolves to no drawable throws here.
      drawable?.toBitmap()!!.also {
        bitmapCache.putBitmap(key, it)
      }
    }
  }

  fun getDrawableDescriptor(resId: Int): BitmapDescriptor {
    val key = resId.hashCode().toString()
    return bitmapCache.getOrCreateDescriptor(key) {
      BitmapDescriptorFactory.fromBitmap(getDrawableBitmap(resId)).also {
        bitmapCache.putDescriptor(key, it)
      }
    }
  }

  fun getBorderedDeviceDescriptor(deviceId: String, name: String, colorRes: Int): BitmapDescriptor {
    val key = buildKey(
      name = name,
      deviceId = deviceId,
      avatarUrl = null,
      color = context.resources.getColor(colorRes, context.theme)
    )

    return bitmapCache.getOrCreateDescriptor(key!!) {
      BitmapDescriptorFactory.fromBitmap(loadBorderedDeviceBitmap(deviceId, name, colorRes)).also {
        bitmapCache.putDescriptor(key, it)
      }
    }
  }

  fun getNameDescriptor(deviceId: String, name: String): BitmapDescriptor {
    val key = buildAvatarKey(name, deviceId, null)
    return bitmapCache.getOrCreateDescriptor(key!!) {
      BitmapDescriptorFactory.fromBitmap(loadNameBitmap(deviceId, name)).also {
        bitmapCache.putDescriptor(key, it)
      }
    }
  }

  fun loadBorderedDeviceBitmap(deviceId: String, name: String, colorRes: Int): Bitmap {
    val color = context.resources.getColor(colorRes, context.theme)
    val key = buildKey(
      name = name,
      deviceId = deviceId,
      avatarUrl = null,
      color = color
    )

    return bitmapCache.getOrCreateBitmap(key!!) {
      val bitmap = loadNameBitmap(deviceId, name)
      val borderedBitmap = bitmap.withCircleBorder(
        borderWidth = 5f,
        borderColor = color
      )

      bitmapCache.putBitmap(key, borderedBitmap)
      borderedBitmap
    }
  }

  /**
   * The 80x80 initials image that every placeholder path uses, cached under "deviceId_name".
   */
  fun loadNameBitmap(deviceId: String, name: String): Bitmap {
    val key = buildAvatarKey(name, deviceId, null)

    return bitmapCache.getOrCreateBitmap(key!!) {
      ImageLoader.INSTANCE.createPlaceholder(name ?: "-", 80, 80)
        .toBitmap()
        .also { bitmapCache.putBitmap(key, it) }
    }
  }

  fun getBorderedCompositeDescriptor(
    keys: Array<OneMapTpBitmapKey>,
    colorRes: Int
  ): BitmapDescriptor {
    val color = context.resources.getColor(colorRes, context.theme)
    var key = "TP_${color}_"

    // A single member goes through the single bordered-avatar path and its key. An empty array
    // falls through and throws at keys.first() in loadBorderedCompositeBitmap.
    if (keys.count() == 1) {
      return getBorderedAvatarDescriptor(
        avatarUrl = keys.first().avatarUrl,
        name = keys.first().name,
        deviceId = keys.first().deviceId,
        colorRes = colorRes
      )
    }

    // Loading each member first starts any missing downloads and marks real avatars, and these
    // marks must be set before the hashes below are taken.
    keys.forEachIndexed { index, oneMapTpBitmapKey ->
      val url = keys[index].avatarUrl
      val deviceId = keys[index].deviceId
      val result = loadAvatarBitmap(url, keys[index].name, deviceId)
      if (!result.second) oneMapTpBitmapKey.avatarLoaded = true
      // Key example for two members: "TP_<color>_<hash0>_<hash1>", using hashes that already
      // reflect avatarLoaded.
      key += if (index == keys.lastIndex) "${keys[index].hashCode()}" else "${keys[index].hashCode()}_"
    }

    return bitmapCache.getOrCreateDescriptor(key) {
      val bitmap = loadBorderedCompositeBitmap(keys, colorRes)

      BitmapDescriptorFactory
        .fromBitmap(bitmap)
        .also {
          bitmapCache.putDescriptor(key, it)
        }
    }
  }

  fun getCompositeDescriptor(keys: Array<OneMapTpBitmapKey>): BitmapDescriptor {
    var key = "TP_"

    // A single member uses the unbordered single-avatar descriptor.
    if (keys.count() == 1) {
      return getAvatarDescriptor(
        avatarUrlKey = keys.first().avatarUrl, name = keys.first().name,
        deviceId = keys.first().deviceId
      )
    }

    keys.forEachIndexed { index, oneMapTpBitmapKey ->
      val url = keys[index].avatarUrl
      val deviceId = keys[index].deviceId
      val result = loadAvatarBitmap(url, keys[index].name, deviceId)
      if (!result.second) oneMapTpBitmapKey.avatarLoaded = true
      // Same key scheme as the bordered composite but without a colour, e.g. "TP_<hash0>_<hash1>".
      key += if (index == keys.lastIndex) "${keys[index].hashCode()}" else "${keys[index].hashCode()}_"
    }

    return bitmapCache.getOrCreateDescriptor(key) {
      val bitmap = loadCompositeBitmap(keys)

      BitmapDescriptorFactory
        .fromBitmap(bitmap)
        .also {
          bitmapCache.putDescriptor(key, it)
        }
    }
  }

  fun loadBorderedCompositeBitmap(
    keys: Array<OneMapTpBitmapKey>,
    colorRes: Int
  ): Bitmap {
    val color = context.resources.getColor(colorRes, context.theme)
    var key = "TP_${color}_"

    if (keys.count() == 1) {
      return loadBorderedAvatarBitmap(
        avatarUrl = keys.first().avatarUrl,
        name = keys.first().name,
        deviceId = keys.first().deviceId,
        colorRes = colorRes
      ).first
    }

    // Members after the first are collected here; the first member becomes the bordered front
    // image in overlayBitmaps.
    val drawables = mutableListOf<Bitmap>()

    val firstUrl = keys.first().avatarUrl
    val firstDeviceId = keys.first().deviceId
    val result = loadAvatarBitmap(firstUrl, keys.first().name, firstDeviceId)
    val firstKey = result.first

    if (!result.second) keys.first().avatarLoaded = true

    keys.forEachIndexed { index, oneMapTpBitmapKey ->
      if (index != 0) {
        val urlIndex = keys[index].avatarUrl
        val deviceIdIndex = keys[index].deviceId
        val secResult = loadAvatarBitmap(urlIndex, keys[index].name, deviceIdIndex)
        drawables += secResult.first
        if (!secResult.second) oneMapTpBitmapKey.avatarLoaded = true
      }

      // Builds the same key string as getBorderedCompositeDescriptor, after every member's
      // avatarLoaded is set.
      key += if (index == keys.lastIndex) "${keys[index].hashCode()}" else "${keys[index].hashCode()}_"
    }

    val bitmap = bitmapCache.getOrCreateBitmap(key) {
      overlayBitmaps(
        bitmap = firstKey,
        bitmaps = drawables,
        color
      ).also {
        bitmapCache.putBitmap(key, it)
      }
    }

    return bitmap
  }

  fun loadCompositeBitmap(keys: Array<OneMapTpBitmapKey>): Bitmap {
    var key = "TP_"

    if (keys.count() == 1) {
      return loadAvatarBitmap(
        avatarUrlKey = keys.first().avatarUrl, name = keys.first().name,
        deviceId = keys.first().deviceId
      ).first
    }

    val drawables = mutableListOf<Bitmap>()

    // Every member, including the first, goes into drawables, and none is drawn in front.
    keys.forEachIndexed { index, oneMapTpBitmapKey ->
      val url = keys[index].avatarUrl
      val deviceId = keys[index].deviceId
      val secResult = loadAvatarBitmap(url, keys[index].name, deviceId)
      drawables += secResult.first
      if (!secResult.second) oneMapTpBitmapKey.avatarLoaded = true
      key += if (index == keys.lastIndex) "${keys[index].hashCode()}" else "${keys[index].hashCode()}_"
    }

    val bitmap = bitmapCache.getOrCreateBitmap(key) {
      overlayBitmaps(
        bitmap = null,
        bitmaps = drawables
      ).also {
        bitmapCache.putBitmap(key, it)
      }
    }

    return bitmap
  }

  /**
   * Lays the bitmaps out in a row, each overlapping the next by all but 40 px. When bitmap is
   * given, it is drawn last with a circular border so that it sits on top.
   */
  fun overlayBitmaps(
    bitmap: Bitmap?,
    bitmaps: List<Bitmap>,
    borderColor: Int = Color.Green.toArgb()
  ): Bitmap {
    val borderSpace = 5
    // Width example: a front bitmap 80 wide plus two 80-wide bitmaps gives 80 + 160 + 5 = 245.
    val width = run {
      var total = bitmap?.width ?: 0
      bitmaps.forEach { total += it.width }
      total += borderSpace
      total
    }

    val height = (bitmap?.height ?: bitmaps.last().height) + borderSpace

    val base = Bitmap.createBitmap(
      width,
      height,
      (bitmap?.config ?: bitmaps.last().config)
    )

    val canvas = Canvas(base)

    val scrimLeft = 40f
    var leftPos = (bitmaps.size * scrimLeft)
    if (bitmap == null && bitmaps.isNotEmpty()) {
      // Drawn from the last bitmap to the first, each 40 px further left, so earlier bitmaps cover
      // later ones. Three 80-wide bitmaps land at x=120, 80 and 40.
      for (previousIndex in bitmaps.lastIndex.downTo(0)) {
        val b = bitmaps[previousIndex]
        canvas.drawBitmap(
          b,
          if (bitmaps.size == 1) 0f else leftPos,
          0f,
          null
        )
        leftPos -= scrimLeft
      }
    }

    if (bitmap != null) {
      // Starts 40 px further right to leave room for the front image. With two others, they land
      // at x=120 and 80, and the front image goes at x=40.
      leftPos = 40 + (bitmaps.size * scrimLeft)

      for (previousIndex in bitmaps.lastIndex.downTo(0)) {
        val b = bitmaps[previousIndex]
        canvas.drawBitmap(
          b,
          leftPos,
          0f,
          null
        )
        leftPos -= scrimLeft
      }

      // The 3 px border grows the front image by 6 px on each side, and drawing it after the loop
      // puts it over the others.
      canvas.drawBitmap(
        bitmap.withCircleBorder(
          borderWidth = 3f,
          borderColor = borderColor
        ),
        if (bitmaps.isEmpty()) 0f else scrimLeft,
        0f,
        null
      )
    }

    return base
  }
}
