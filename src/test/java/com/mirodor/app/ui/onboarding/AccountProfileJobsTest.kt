/*
 * Checks registration for a Firebase user with no backend account: the profile step takes a name
 * and the terms checkbox, and the picture step takes a gallery photo through the crop screen. The
 * test reaches the current step's views through nested fragment managers and drives the photo
 * picker and crop screen by answering their started activities with results. It ends on the
 * tracker scan intro and checks the backend account and its served photo.
 */
package com.mirodor.app.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

/** A signed-in user with no account makes the account profile (name, terms, photo) in the registration flow. */
class AccountProfileJobsTest : AppRun() {

    /**
     * Returns the controller for the steps nested inside the registration screen, not the app's
     * main graph.
     */
    private fun steps(): NavController = Navigation.findNavController(activity, R.id.registration_container)

    /**
     * Walks from the main nav host to its last fragment (the registration screen), then to that
     * screen's step container and its last fragment, which is the step on show.
     */
    private fun <T : View> stepView(id: Int): T =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .last().childFragmentManager.findFragmentById(R.id.registration_container)!!
            .childFragmentManager.fragments.last().requireView().findViewById(id)

    @Test
    fun accountProfileRegistersTheAccount() {
        // The user exists in Firebase only, so the app opens registration instead of the
        // dashboard.
        val uid = firebaseUser("sam@example.org", "Secret-pass1", "+15550123").uid
        launch()
        waitForDestination(R.id.accountRegistrationFragment)
        waitUntil("the profile step") { steps().currentDestination?.id == R.id.accountProfileFragment }

        stepView<EditText>(R.id.edit_text).setText("Sam")
        stepView<CheckBox>(R.id.profile_checkbox).isChecked = true
        stepView<View>(R.id.next_button).performClick()
        idle()
        assertEquals(R.id.accountProfileAddPicFragment, steps().currentDestination?.id)
        // A photo from the phone's gallery, cropped, for the account.
        val photo = File(activity.cacheDir, "gallery.png")
        // A blank 120 by 80 PNG stands as the gallery image the picker will return.
        ImageIO.write(BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", photo)
        stepView<View>(R.id.choose_from_library_frame_layout).performClick()
        waitForDestination(R.id.photoPickerFragment)
        val picker = shadowOf(activity).nextStartedActivityForResult!!.intent
        // Answers the picker's started intent with the file's Uri, as a gallery app would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        var crop: Intent? = null
        // The app starts the crop screen only after it gets the picked photo, so the test polls
        // for it.
        waitUntil("the crop screen") { crop = shadowOf(activity).nextStartedActivityForResult?.intent; crop != null }
        val cropped = Robolectric.buildActivity(UCropActivity::class.java, crop).create().get()
        // The crop activity's own result code and intent are fed back to the app, as if the user
        // confirmed the crop.
        shadowOf(activity).receiveResult(crop, shadowOf(cropped).resultCode, shadowOf(cropped).resultIntent)
        waitForDestination(R.id.accountRegistrationFragment)
        waitUntil("the photo step") { steps().currentDestination?.id == R.id.accountProfileAddPicFragment }
        stepView<View>(R.id.next_button).performClick()

        // Registered with its photo (uploaded before the account exists), with no tracker yet: the app goes on to adding one.
        waitForDestination(R.id.scanBarcodeIntroFragment)
        assertEquals("Sam", backend().account(uid)!!["name"])
        assertEquals("sam@example.org", backend().account(uid)!!["email"])
        // A 200 response shows the photo was uploaded and is served at the stored URL.
        val served = URL(backend().account(uid)!!["photo_url"] as String).openConnection() as HttpURLConnection
        assertEquals(200, served.responseCode)
    }
}
