package com.mirodor.app.ui.account

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.deliverPush
import com.mirodor.app.storedRows
import com.mirodor.app.withFramesOnTheClock
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import imagepicker.CameraPickerActivity
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import remoteconfig.RemoteConfigKey

/** What the account job tests and their error paths share: the ways from the profile to the account's and a wearer's edit screens. */
abstract class AccountRun : AppRun() {

    /** From the account's profile, opens the profile of the first wearer in its list; returns that screen's model. */
    protected fun openTheFirstWearersProfile(): UniversalWearerProfileViewModel {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the tracker in the list") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        waitForDestination(R.id.editUniversalWearerProfileFragment)
        return EditUniversalWearerProfileFragment.universalViewModelOf(fragment() as EditUniversalWearerProfileFragment)
    }

    /** From the account's profile, opens the account's edit screen; returns its name field once it shows the name. */
    protected fun openTheAccountNameEditor(): TextInputEditText {
        activity.findViewById<View>(R.id.edit_account).performClick()
        waitForDestination(R.id.editAccountProfileFragment)
        val name = activity.findViewById<TextInputEditText>(R.id.name_edit_text)
        waitUntil("the name field") { name.text.toString() == "Dana" }
        return name
    }

    /**
     * Taps the photo and its menu's [entry]; the picker screen that it starts runs, the phone's apps answering it as
     * [phone] says, and its answer goes back to the edit screen.
     */
    protected fun pick(entry: Int, phone: (CameraPickerActivity) -> Unit) {
        activity.findViewById<View>(R.id.user_account_edit_image).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, entry, 0L)
        val picker = shadowOf(activity).nextStartedActivityForResult!!.intent
        assertEquals(CameraPickerActivity::class.java.name, picker.component?.className)
        val pickerScreen = Robolectric.buildActivity(CameraPickerActivity::class.java, picker).setup().get()
        phone(pickerScreen)
        assertTrue(pickerScreen.isFinishing)
        shadowOf(activity).receiveResult(picker, shadowOf(pickerScreen).resultCode, shadowOf(pickerScreen).resultIntent)
    }
}

/**
 * The account profile, reached from the dashboard menu of a signed-in user with a tracker.
 * The account's name is edited; an emptied name is refused and nothing is saved, a new name
 * is saved to the backend. The tracker's wearer profile is opened from the list and renamed
 * (an empty name is refused). A paid account opens its cancel page with its
 * subscription and e-mail and leaves it when the page is done, and opens the payment page in the
 * browser; an unpaid account is offered neither. A paid account upgrades its plan (links to other sites
 * open in the browser)
 * and buys a tracker on the shop's pages; an unpaid one gets neither page. The
 * e-mail and the phone number are changed with the codes sent to them; the e-mail screen's sign-out ends on the
 * landing page. The account's photo is taken with the camera, or picked in the phone's gallery, and
 * saved (a cancelled pick keeps it). A plan the account gets while its profile is open shows the plan's buttons.
 */
abstract class MirodorProfileJobs : AccountRun() {

    private val app = RuntimeEnvironment.getApplication()

    /** Remote config values, as the developer override store holds them (there is no config server). */
    private fun flag(key: RemoteConfigKey, value: String) {
        app.getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit().putString(key.value, value).commit()
    }

    private fun openProfile(paid: Boolean = false) {
        // A tracker shipped with a subscription makes its first owner a paying customer.
        if (paid) backend().provisionTracker("tracker-1", "8901000000000000001", "QR-1", null, true)
        signedInWithTracker()
        // The user opens the menu once the dashboard shows the tracker.
        val dashboard = dashboardWithTracker()
        dashboard.onAccountMenuClicked()
        waitForDestination(R.id.mirodorProfileFragment)
        waitUntil("the account's name") { activity.findViewById<TextView>(R.id.account_name_text)?.text?.toString() == "Dana" }
    }

    private fun uid() = FirebaseAuth.getInstance().currentUser!!.uid

    /** What the page's script gets when it asks the app (its `Android` bridge) for the user's token (Firebase's ID token). */
    private fun tokenThePageGets(page: WebView): Any? =
        shadowOf(page).getJavascriptInterface("Android").let { it.javaClass.getMethod("getUserToken").invoke(it) }

    private fun trackerName() = ((call("GET", "get-tracking-devices")["tracking_devices"] as List<*>)[0] as Map<*, *>)["device_name"]

    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    fun accountNameIsEditedAndAnEmptyNameIsRefused() {
        openProfile()
        val name = openTheAccountNameEditor()

        name.setText("")
        activity.findViewById<View>(R.id.edit_account_done).performClick()
        idle()
        assertEquals("Enter a name", activity.findViewById<TextInputLayout>(R.id.user_account_display_name_layout).error)
        assertEquals("Dana", backend().account(uid())!!["name"])

        name.setText("Dana Reyes")
        activity.findViewById<View>(R.id.edit_account_done).performClick()
        waitUntil("the new name on the backend") { backend().account(uid())!!["name"] == "Dana Reyes" }
        waitForDestination(R.id.mirodorProfileFragment)
        // The profile shows the new name, and the app keeps it with the account.
        waitUntil("the new name on the profile") { activity.findViewById<TextView>(R.id.account_name_text).text.toString() == "Dana Reyes" }
        waitUntil("the new name stored") { storedRows("SELECT name FROM userAccountData WHERE user_id = ?", uid()) == listOf(listOf("Dana Reyes")) }
    }

    /** The check mark uploads the picked [photo] and saves it as the account's photo, which the profile shows; returns its URL. */
    private fun savedAsTheAccountsPhoto(photo: File): String {
        activity.findViewById<View>(R.id.edit_account_done).performClick()
        waitUntil("the photo on the account") { backend().account(uid())!!["photo_url"] != null }
        val url = backend().account(uid())!!["photo_url"] as String
        assertTrue((URL(url).openConnection() as HttpURLConnection).inputStream.readBytes().contentEquals(photo.readBytes()))
        waitForDestination(R.id.mirodorProfileFragment)
        // The profile shows the saved photo (its letter avatar stands only for an account without one).
        val shown = activity.findViewById<ImageView>(R.id.user_account_image_view)
        waitUntil("the photo on the profile") { shown.drawable.let { (it as? TransitionDrawable)?.getDrawable(1) ?: it } is BitmapDrawable }
        return url
    }

    /** The account's photo is taken with the camera; the save uploads it and puts it in the account. */
    fun accountPhotoIsTakenWithTheCameraAndSaved() {
        openProfile()
        openTheAccountNameEditor()
        // The photo's menu: its first entry takes a photo.
        lateinit var photo: File
        pick(0) { pickerScreen ->
            // It asks for the camera first (the system's dialog); the user allows it.
            waitUntil("the camera asked for") { shadowOf(pickerScreen).peekNextStartedActivityForResult() != null }
            val asked = shadowOf(pickerScreen).nextStartedActivityForResult!!
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.intent.action)
            shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
            pickerScreen.onRequestPermissionsResult(asked.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
            // The phone's camera app writes its photo where the app asked and answers OK.
            waitUntil("the camera app") { shadowOf(pickerScreen).peekNextStartedActivityForResult() != null }
            val camera = shadowOf(pickerScreen).nextStartedActivityForResult!!.intent
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
            val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            assertEquals("com.mirodor.app.fileprovider", output.authority)
            photo = File(activity.cacheDir, output.lastPathSegment!!)
            ImageIO.write(BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB), "jpg", photo)
            shadowOf(pickerScreen).receiveResult(camera, Activity.RESULT_OK, null)
        }
        savedAsTheAccountsPhoto(photo)
    }

    /**
     * The account's photo is picked in the phone's gallery (a content Uri) and saved; a pick cancelled later
     * leaves it as it was.
     */
    fun accountPhotoIsPickedFromTheGalleryAndSaved() {
        fun galleryAnswers(code: Int, picked: Uri?): (CameraPickerActivity) -> Unit = { pickerScreen ->
            val gallery = shadowOf(pickerScreen).nextStartedActivityForResult!!.intent
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
            shadowOf(pickerScreen).receiveResult(gallery, code, picked?.let { Intent().setData(it) })
        }
        openProfile()
        openTheAccountNameEditor()
        // A picture in the phone's gallery, which serves it through a content provider.
        val picture = File(activity.cacheDir, "IMG_1.jpg")
        ImageIO.write(BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "jpg", picture)
        // The photo's menu: its second entry picks in the phone's gallery.
        pick(1, galleryAnswers(Activity.RESULT_OK, FileProvider.getUriForFile(activity, "com.mirodor.app.fileprovider", picture)))
        val url = savedAsTheAccountsPhoto(picture)

        // Nothing picked: the check mark leaves without a save, and the account keeps its photo.
        openTheAccountNameEditor()
        pick(1, galleryAnswers(Activity.RESULT_CANCELED, null))
        activity.findViewById<View>(R.id.edit_account_done).performClick()
        waitForDestination(R.id.mirodorProfileFragment)
        assertEquals(url, backend().account(uid())!!["photo_url"])
    }

    fun wearerProfileIsRenamedAndAnEmptyNameIsRefused() {
        openProfile()
        val model = openTheFirstWearersProfile()
        waitUntil("the wearer's name") { model.name == "Kid" }
        model.onSpecialNeedChanged("No")

        model.onNameChanged("")
        model.saveProfile()
        // Read at once: each device refresh reloads the form from the stored device.
        assertTrue(model.uiStateFlow.value.nameError)
        idle()
        assertEquals("Kid", trackerName())

        // A device refresh in between may have reloaded the form from the stored device (its special needs too): the
        // user's choices go in again at once before the save.
        model.onSpecialNeedChanged("No")
        model.onNameChanged("Mia")
        model.saveProfile()
        waitUntil("the new name on the backend") { trackerName() == "Mia" }
        // The app keeps the new name with the tracker, and the profile's list shows it.
        waitUntil("the new name stored") { storedRows("SELECT device_name FROM trackingDeviceData WHERE device_id = ?", "tracker-1") == listOf(listOf("Mia")) }
        waitForDestination(R.id.mirodorProfileFragment)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the new name in the list") { shows(list, "Mia") }
    }

    private fun shows(view: View, text: String): Boolean =
        (view as? TextView)?.text?.toString() == text || (view as? ViewGroup)?.let { group -> (0 until group.childCount).any { shows(group.getChildAt(it), text) } } == true

    /**
     * Runs the main looper while a page shows an endless progress bar (Robolectric would otherwise
     * draw its frames for ever): frames go only as the clock moves, until the web view has a page.
     */
    private fun loadedPage(): WebView = withFramesOnTheClock {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() <= deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            webView(activity.window.decorView)?.let { page ->
                shadowOf(page).lastLoadedUrl?.let { url ->
                    // The page has loaded: the progress bar goes.
                    shadowOf(page).webViewClient.onPageFinished(page, url)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                    return@withFramesOnTheClock page
                }
            }
            Thread.sleep(20)
        }
        throw AssertionError("no page loaded")
    }

    fun paidAccountCancelsOnItsPageAndUpdatesPaymentInTheBrowser() {
        flag(RemoteConfigKey.UpdatePaymentMethodLink, "https://shop.store.example/account/payment")
        openProfile(paid = true)
        val cancel = activity.findViewById<View>(R.id.cancel_membership_button)
        waitUntil("the plan buttons") { cancel.visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.update_payment_method_button).performClick()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://shop.store.example/account/payment", browser.dataString)

        cancel.performClick()
        val page = loadedPage()
        assertEquals(R.id.suspendCancelWebViewFragment, destination())
        val url = shadowOf(page).lastLoadedUrl
        assertTrue(url, url.contains("customer_subscription_id=sub_") && url.contains("email=dana%40example.org"))

        // The shop's page ends on its "done" step.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://shop.store.example/android/#/cancel?step=done")
        waitForDestination(R.id.mirodorProfileFragment)
    }

    /** A paying customer buys another tracker in the shop's checkout, which ends on its success screen. */
    fun paidAccountBuysATracker() {
        app.getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit().putBoolean(RemoteConfigKey.BuyAMirodor.value, true).commit()
        openProfile(paid = true)
        val buy = activity.findViewById<View>(R.id.buy_it_now_link_button)
        waitUntil("the buy button") { buy.visibility == View.VISIBLE }

        buy.performClick()
        val page = loadedPage()
        assertEquals(R.id.buyItNowFragment, destination())
        val url = shadowOf(page).lastLoadedUrl
        assertTrue(url, url.contains("select-product") && url.contains("customer_first_name=Dana"))
        assertEquals(uid(), AuthProjectStandIn.verifyIdToken(tokenThePageGets(page) as String))

        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://shop.store.example/app/android/select-product?step=done&plan_id=family")
        waitForDestination(R.id.buyItNowSuccessFragment)
    }

    /** A paid account's plan page, as the upgrade from the tracker's wearer profile loads it. */
    private fun openedUpgradePage(): WebView {
        flag(RemoteConfigKey.PlanUpgradeOfferPageUrl, "https://shop.store.example/upgrade")
        openProfile(paid = true)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the tracker in the list") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        waitForDestination(R.id.editUniversalWearerProfileFragment)

        nav().navigate(EditUniversalWearerProfileFragment.UpgradePlanDirectionsProvider.INSTANCE.invoke("premium", "basic"))
        return loadedPage()
    }

    /**
     * A link on the plan page to another site opens in the browser, away from the page's bridge to the
     * user's token; the plan site's own pages load in place.
     */
    fun upgradePageOpensOtherSitesInTheBrowser() {
        val page = openedUpgradePage()
        val planPage = shadowOf(page).lastLoadedUrl
        while (shadowOf(activity).nextStartedActivity != null) Unit

        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://help.other.example/plans"))
        assertEquals(planPage, shadowOf(page).lastLoadedUrl)
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://help.other.example/plans", browser.dataString)

        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://shop.store.example/upgrade/checkout")
        assertEquals("https://shop.store.example/upgrade/checkout", shadowOf(page).lastLoadedUrl)
        assertEquals(R.id.upgradePlanFragment, destination())
    }

    /**
     * From the wearer's profile, an upgrade opens the configured plan page with the customer's
     * subscription and the offer, and the page's last step opens the success screen.
     */
    fun paidAccountUpgradesItsPlan() {
        val page = openedUpgradePage()
        assertEquals(R.id.upgradePlanFragment, destination())
        val url = shadowOf(page).lastLoadedUrl
        assertTrue(url, url.startsWith("https://shop.store.example/upgrade?") && url.contains("customer_subscription_id=sub_") &&
            url.contains("offer=premium") && url.contains("current=basic"))
        assertEquals(uid(), AuthProjectStandIn.verifyIdToken(tokenThePageGets(page) as String))

        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://shop.store.example/upgrade?step=done&tier_id=premium&tier_offer_id=premium")
        waitForDestination(R.id.upgradePlanSuccessFragment)
    }

    /**
     * Runs the main looper with frames going only as the clock moves (the contact screens show
     * endless progress bars while they wait) until the condition holds: the harness's wait.
     */
    private fun settle(what: String, condition: () -> Boolean) = waitUntil(what) { condition() }

    /** From the profile's edit screen, the e-mail screen; [steps] run on its view model with the frame clock paused. */
    private fun onTheEmailScreen(steps: (EditEmailViewModel) -> Unit) {
        openProfile()
        activity.findViewById<View>(R.id.edit_account).performClick()
        waitForDestination(R.id.editAccountProfileFragment)
        withFramesOnTheClock {
            // The edit screen's e-mail row shows the address and opens the e-mail screen.
            val row = activity.findViewById<TextView>(R.id.edit_account_email)
            assertEquals("dana@example.org", row.text.toString())
            row.performClick()
            val shown = { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments }
            settle("the e-mail screen") { shown().any { it is EditEmailFragment } }
            steps(EditEmailFragment.`access$getViewModel`(shown().filterIsInstance<EditEmailFragment>().single()))
        }
    }

    /**
     * The account's e-mail is changed with the code sent to the new address; the current address and
     * a wrong code are refused. Signed out, the user then signs in with the new address, and no longer with the old.
     */
    fun emailIsChangedWithItsCodeAndAWrongCodeIsRefused() {
        lateinit var dana: String
        onTheEmailScreen { model ->
            dana = uid()
            model.onEmailChanged("dana@example.org")
            model.confirmButtonClicked()
            assertEquals(activity.getString(R.string.error_same_email), model.errorMessage.value)

            model.onEmailChanged("dana.reyes@example.org")
            model.confirmButtonClicked()
            settle("the code step") { model.codeStep.value == true }
            val code = backend().outbox("dana.reyes@example.org")!!

            model.onCodeChanged(if (code == "000000") "111111" else "000000")
            model.confirmButtonClicked()
            settle("the wrong code refused") { model.errorMessage.value == activity.getString(R.string.error_invalid_code) }
            assertEquals("dana@example.org", backend().account(dana)!!["email"])

            model.onCodeChanged(code)
            model.confirmButtonClicked()
            settle("the new e-mail on the backend") { backend().account(dana)!!["email"] == "dana.reyes@example.org" }
            // The screen says it is done, and the app keeps the new address with the account; its OK leads to the dashboard.
            settle("the success dialog") { model.successDialog.value == true }
            settle("the new e-mail stored") { storedRows("SELECT email FROM userAccountData WHERE user_id = ?", dana) == listOf(listOf("dana.reyes@example.org")) }
            model.onSuccessAcknowledged()
            settle("the dashboard") { destination() == R.id.oneMapDashboardFragment }
        }

        // Signed out from the settings, the user signs in again on the sign-in screen.
        ViewModelProvider(fragment()!!)[OneMapDashboardViewModel::class.java].onSettingsClicked()
        waitForDestination(R.id.settingsFragment)
        (fragment() as PreferenceFragmentCompat).findPreference<Preference>(activity.getString(R.string.sign_out_key))!!.performClick()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForDestination(R.id.landingPageFragment)
        activity.findViewById<View>(R.id.login_button).performClick()
        waitForDestination(R.id.signInFragment)
        fun signIn(email: String) {
            activity.findViewById<EditText>(R.id.email_edit_text).setText(email)
            activity.findViewById<EditText>(R.id.password_edit_text).setText("Secret-pass1")
            activity.findViewById<View>(R.id.continue_with_email_button).performClick()
            idle()
        }
        signIn("dana@example.org")
        waitUntil("the old address refused") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(R.id.signInFragment, destination())
        assertNull(FirebaseAuth.getInstance().currentUser)
        ShadowDialog.getLatestDialog().dismiss()
        signIn("dana.reyes@example.org")
        waitForDestination(R.id.oneMapDashboardFragment)
        assertEquals(dana, uid())
    }

    /** The e-mail screen's sign-out signs the user out and ends its progress. */
    fun emailScreenSignsOut() = onTheEmailScreen { model ->
        // What the screen's "Sign out" button calls.
        model.signOut()
        settle("signed out, the progress over") { FirebaseAuth.getInstance().currentUser == null && model.progress.value == false }
        // Back on the dashboard, the signed-out user is sent to the landing page.
        settle("the landing page") { destination() == R.id.landingPageFragment }
    }

    /** The phone number is changed, from the wearer's profile, with the code texted to the new number. */
    fun phoneNumberIsChangedWithItsCodeAndAWrongCodeIsRefused() {
        openProfile()
        val wearer = openTheFirstWearersProfile()
        withFramesOnTheClock {
            wearer.editPhoneNumber()
            settle("the phone screen") { destination() == R.id.editPhoneNumberFragment }
            val model = EditPhoneNumberFragment.viewModelOf(fragment() as EditPhoneNumberFragment)
            model.onPhoneInputChanged("4155550199")
            model.confirmButtonClicked()
            settle("the code step") { model.submitting.value == true }
            val code = backend().outbox("+14155550199")!!

            model.onCodeInputChanged(if (code == "000000") "111111" else "000000")
            model.confirmButtonClicked()
            settle("the wrong code refused") { model.errorMessage.value == activity.getString(R.string.code_invalid) }
            assertEquals("+15550100", backend().account(uid())!!["phone_number"])

            model.onCodeInputChanged(code)
            model.confirmButtonClicked()
            settle("the new number on the backend") { backend().account(uid())!!["phone_number"] == "+14155550199" }
            settle("the success dialog") { model.successDialog.value == true }
            settle("the new number stored") { storedRows("SELECT phone_number FROM userAccountData WHERE user_id = ?", uid()) == listOf(listOf("+14155550199")) }
        }
    }

    /** A number typed key by key with its country code, 1, is taken whole and its code is sent to it. */
    fun phoneNumberTypedWithItsCountryCodeGetsItsCode() {
        openProfile()
        val wearer = openTheFirstWearersProfile()
        withFramesOnTheClock {
            wearer.editPhoneNumber()
            settle("the phone screen") { destination() == R.id.editPhoneNumberFragment }
            val model = EditPhoneNumberFragment.viewModelOf(fragment() as EditPhoneNumberFragment)
            for (keys in 1.."14155550199".length) model.onPhoneInputChanged("14155550199".take(keys))
            assertEquals("14155550199", model.phoneNumber.value)
            model.confirmButtonClicked()
            settle("the code step") { model.submitting.value == true }
            assertNotNull(backend().outbox("+14155550199"))
        }
    }

    fun unpaidAccountIsOfferedNoPlanPaymentOrPurchase() {
        flag(RemoteConfigKey.PlanUpgradeOfferPageUrl, "https://shop.store.example/upgrade")
        app.getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit().putBoolean(RemoteConfigKey.BuyAMirodor.value, true).commit()
        openProfile()
        waitUntil("the delete button") { activity.findViewById<View>(R.id.delete_account_button).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cancel_membership_button).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.update_payment_method_button).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.buy_it_now_link_button).visibility)

        // The plan checks stay in force: the upgrade page of an unpaid account loads nothing and closes.
        nav().navigate(MirodorProfileFragmentDirections.getNavigationState())
        waitForDestination(R.id.mirodorProfileFragment)
        assertEquals(null, webView(activity.window.decorView))
    }

    /** A plan the account gets while its profile is open (the backend's tier push) shows the plan's buttons. */
    fun planGotWhileTheProfileIsOpenShowsItsButtons() {
        openProfile()
        waitUntil("the delete button") { activity.findViewById<View>(R.id.delete_account_button).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cancel_membership_button).visibility)
        // A tracker shipped with a subscription joins the account (its first owner pays), and the backend says so.
        backend().provisionTracker("tracker-2", "8901000000000000002", "QR-2", null, true)
        tracker("tracker-2", "Max", "CHILD")
        deliverPush("push_notif_data" to """{"type":"tier_features_changed"}""")
        waitUntil("the plan's buttons") {
            activity.findViewById<View>(R.id.cancel_membership_button).visibility == View.VISIBLE &&
                activity.findViewById<View>(R.id.update_payment_method_button).visibility == View.VISIBLE
        }
    }
}

// One job a class: each class runs in a JVM of its own (app/pom.xml), where Compose starts fresh.
class EditAccountNameJobsTest : MirodorProfileJobs() { @Test fun job() = accountNameIsEditedAndAnEmptyNameIsRefused() }
class EditAccountPhotoJobsTest : MirodorProfileJobs() { @Test fun job() = accountPhotoIsTakenWithTheCameraAndSaved() }
class RenameWearerJobsTest : MirodorProfileJobs() { @Test fun job() = wearerProfileIsRenamedAndAnEmptyNameIsRefused() }
class CancelPlanJobsTest : MirodorProfileJobs() { @Test fun job() = paidAccountCancelsOnItsPageAndUpdatesPaymentInTheBrowser() }
class BuyTrackerJobsTest : MirodorProfileJobs() { @Test fun job() = paidAccountBuysATracker() }
class UpgradePlanJobsTest : MirodorProfileJobs() { @Test fun job() = paidAccountUpgradesItsPlan() }
class UpgradePlanOtherSiteJobsTest : MirodorProfileJobs() { @Test fun job() = upgradePageOpensOtherSitesInTheBrowser() }
class ChangeEmailJobsTest : MirodorProfileJobs() { @Test fun job() = emailIsChangedWithItsCodeAndAWrongCodeIsRefused() }
class ChangePhoneJobsTest : MirodorProfileJobs() { @Test fun job() = phoneNumberIsChangedWithItsCodeAndAWrongCodeIsRefused() }
class ChangePhoneWithCountryCodeJobsTest : MirodorProfileJobs() { @Test fun job() = phoneNumberTypedWithItsCountryCodeGetsItsCode() }
class UnpaidAccountJobsTest : MirodorProfileJobs() { @Test fun job() = unpaidAccountIsOfferedNoPlanPaymentOrPurchase() }
class EmailScreenSignOutJobsTest : MirodorProfileJobs() { @Test fun job() = emailScreenSignsOut() }
class PlanShownWhileOpenJobsTest : MirodorProfileJobs() { @Test fun job() = planGotWhileTheProfileIsOpenShowsItsButtons() }
class GalleryAccountPhotoJobsTest : MirodorProfileJobs() { @Test fun job() = accountPhotoIsPickedFromTheGalleryAndSaved() }
