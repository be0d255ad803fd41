package com.mirodor.app.ui.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.storedRows
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import com.yalantis.ucrop.UCropActivity
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From the app's start: the wearer's profile (dashboard menu, then the tracker in the list)
 * opens its picture screen. The avatar's menu opens the avatar grid, the picked avatar comes back to
 * the picture screen, and its save sends it to the backend; the wearer's profile then shows it. The
 * head shot's and the avatar's menus open the photo picker, whose picked photo is cropped and comes
 * back; the save uploads it and puts it in the wearer's emergency profile or on the tracker.
 */
abstract class ProfilePictureJobs : AppRun() {

    private fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The clickable nodes of the screen shown now, left to right. */
    protected fun clickables(): List<SemanticsNode> {
        val root = find(fragment()!!.requireView()) { it is ViewRootForTest } as ViewRootForTest
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { it.config.contains(SemanticsActions.OnClick) }
            .sortedBy { it.boundsInRoot.left }
    }

    protected fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun avatarOfTheDevice() = backend().device("tracker-1")!!["avatar_url"]

    /** The crop screen crops the photo the picker handed on; the picture screen then shows it (as the head shot or the avatar). */
    private fun cropToThePictureScreen(avatar: Boolean = false) {
        var crop: Intent? = null
        waitUntil("the crop screen") { crop = shadowOf(activity).nextStartedActivityForResult?.intent; crop != null }
        val cropped = Robolectric.buildActivity(UCropActivity::class.java, crop).create().get()
        shadowOf(activity).receiveResult(crop, shadowOf(cropped).resultCode, shadowOf(cropped).resultIntent)

        waitForDestination(R.id.editKidProfilePictureFragment)
        val picture = ViewModelProvider(fragment()!!)[EditKidProfilePicturesViewModel::class.java]
        val shown = if (avatar) picture.avatarUrlLiveData else picture.photoUrlLiveData
        waitUntil("the photo on the picture screen") { shown.value?.startsWith("file:") == true }
    }

    /** The avatar's circle (the left one) or the head shot's (the right one) opens its menu; its second entry is the gallery. */
    private fun pickFromTheGallery(avatar: Boolean, photo: Uri, cropped: Boolean = true) {
        val circles = clickables().filter { !it.config.contains(SemanticsProperties.Role) }
        (if (avatar) circles.first() else circles.last()).click()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1L)
        waitForDestination(R.id.photoPickerFragment)
        val picker = shadowOf(activity).nextStartedActivityForResult!!.intent
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.action)
        // The system's photo picker answers with the photo.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(photo))
        if (cropped) cropToThePictureScreen(avatar)
    }

    /** The picture the backend serves at [url]. */
    private fun served(url: String): BufferedImage {
        val served = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, served.responseCode)
        return ImageIO.read(served.inputStream)
    }

    /** From the app's start to the wearer's picture screen; returns the wearer's profile. */
    protected fun openPictureScreen(): UniversalWearerProfileViewModel {
        signedInWithTracker()
        val dashboard = dashboardWithTracker()
        dashboard.onAccountMenuClicked()
        waitForDestination(R.id.mirodorProfileFragment)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the tracker in the list") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        waitForDestination(R.id.editUniversalWearerProfileFragment)
        val wearer = EditUniversalWearerProfileFragment.universalViewModelOf(fragment() as EditUniversalWearerProfileFragment)
        waitUntil("the wearer's name") { wearer.name == "Kid" }

        // The avatar's "edit picture" opens the picture screen.
        wearer.goToEditAvatar()
        waitForDestination(R.id.editKidProfilePictureFragment)
        waitUntil("the picture screen") { clickables().size >= 4 }
        return wearer
    }

    fun anAvatarIsPickedAndSaved() {
        val wearer = openPictureScreen()

        // The avatar's circle (the left one) opens its menu; its last entry is the avatar grid.
        clickables().first { !it.config.contains(SemanticsProperties.Role) }.click()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        menu.listView.performItemClick(null, 2, 2L)
        waitForDestination(R.id.avatarSelectFragment22)
        val grid = activity.findViewById<RecyclerView>(R.id.avatar_recycler_view)
        waitUntil("the avatars") { grid.childCount > 2 }
        grid.getChildAt(2).findViewById<View>(R.id.avatar_image_view).performClick()

        waitForDestination(R.id.editKidProfilePictureFragment)
        val picture = ViewModelProvider(fragment()!!)[EditKidProfilePicturesViewModel::class.java]
        val chosen = "https://storage.example/avatars/ic_avatar_03.png"
        waitUntil("the picked avatar on the picture screen") { picture.avatarUrlLiveData.value == chosen }
        assertEquals("", avatarOfTheDevice())

        // The top bar's check mark (the rightmost button) saves.
        clickables().last { it.config.contains(SemanticsProperties.Role) }.click()
        waitUntil("the avatar on the backend") { avatarOfTheDevice() == chosen }
        waitUntil("the avatar stored") { storedRows("SELECT avatar_url FROM trackingDeviceData WHERE device_id = ?", "tracker-1") == listOf(listOf(chosen)) }
        waitForDestination(R.id.editUniversalWearerProfileFragment)
        waitUntil("the avatar on the wearer's profile") { wearer.avatarUrl == chosen }
    }

    fun aGalleryPhotoBecomesTheHeadShotAndTheAvatar() {
        val wearer = openPictureScreen()
        // Two photos in the phone's gallery, which serves them through a content provider.
        val (portrait, landscape) = listOf(60 to 90, 120 to 80).map { (width, height) ->
            val photo = File(activity.cacheDir, "gallery_$width.png")
            ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", photo)
            FileProvider.getUriForFile(activity, "com.mirodor.app.fileprovider", photo)
        }

        // The head shot, then the avatar, is picked from the gallery.
        pickFromTheGallery(avatar = false, portrait)
        pickFromTheGallery(avatar = true, landscape)

        // The top bar's check mark uploads both: the head shot goes in the emergency profile, the avatar on the tracker.
        clickables().last { it.config.contains(SemanticsProperties.Role) }.click()
        waitUntil("the photo in the emergency profile") { backend().device("tracker-1")!!["emergency_profile"] != null }
        val uploaded = (backend().device("tracker-1")!!["emergency_profile"] as Map<*, *>)["photo"] as String
        waitUntil("the avatar on the backend") { avatarOfTheDevice() != "" }
        val avatar = avatarOfTheDevice() as String
        // The backend serves the uploaded pictures (each its gallery photo, cropped square); the account's own photo stays as it was.
        assertEquals(60 to 60, served(uploaded).let { it.width to it.height })
        assertEquals(80 to 80, served(avatar).let { it.width to it.height })
        assertEquals(null, backend().account(FirebaseAuth.getInstance().currentUser!!.uid)!!["photo_url"])
        waitForDestination(R.id.editUniversalWearerProfileFragment)
        waitUntil("both stored") { storedRows("SELECT photo, avatar_url FROM trackingDeviceData WHERE device_id = ?", "tracker-1") == listOf(listOf(uploaded, avatar)) }
        waitUntil("the avatar on the wearer's profile") { wearer.avatarUrl == avatar }
    }

    fun aHeadShotIsTakenWithTheCameraAndCropped() {
        openPictureScreen()
        // The user has let the app use the camera.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The head shot's menu: its first entry takes a photo.
        clickables().last { !it.config.contains(SemanticsProperties.Role) }.click()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0L)
        waitForDestination(R.id.cameraCaptureFragment)
        // The phone's camera app writes its photo where the app asked and answers OK.
        waitUntil("the camera app") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(activity).nextStartedActivityForResult!!.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.mirodor.app.fileprovider", output.authority)
        // The file the app's provider shares (its cache folder; Robolectric's descriptors can't be closed here).
        ImageIO.write(BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB), "jpg", File(activity.cacheDir, output.lastPathSegment!!))
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        cropToThePictureScreen()
    }

    fun aCropBackedOutOfReturnsToThePictureScreen() {
        openPictureScreen()
        val photo = File(activity.cacheDir, "gallery.png")
        ImageIO.write(BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB), "png", photo)
        pickFromTheGallery(avatar = false, FileProvider.getUriForFile(activity, "com.mirodor.app.fileprovider", photo), cropped = false)
        // The user backs out of the crop screen: the picker closes and the head shot stays as it was.
        var crop: Intent? = null
        waitUntil("the crop screen") { crop = shadowOf(activity).nextStartedActivityForResult?.intent; crop != null }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_CANCELED, null)
        waitForDestination(R.id.editKidProfilePictureFragment)
        assertFalse(ViewModelProvider(fragment()!!)[EditKidProfilePicturesViewModel::class.java].photoUrlLiveData.value.orEmpty().startsWith("file:"))
    }
}

// One job a class: each class runs in a JVM of its own (app/pom.xml), where Compose starts fresh.
class ProfilePictureJobsTest : ProfilePictureJobs() { @Test fun job() = anAvatarIsPickedAndSaved() }
class ProfilePhotoJobsTest : ProfilePictureJobs() { @Test fun job() = aGalleryPhotoBecomesTheHeadShotAndTheAvatar() }
class ProfileCameraJobsTest : ProfilePictureJobs() { @Test fun job() = aHeadShotIsTakenWithTheCameraAndCropped() }
class CropBackedOutJobsTest : ProfilePictureJobs() { @Test fun job() = aCropBackedOutOfReturnsToThePictureScreen() }
