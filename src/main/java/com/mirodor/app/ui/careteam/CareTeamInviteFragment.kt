/*
 * Lets the user pick phone contacts, invite them to a care team for the devices passed in the
 * navigation arguments, and then text them an install link. A contacts CursorLoader with id 0
 * fills CareTeamInviteAdapter and is restarted with whatever is typed. The adapter's selection
 * callback appends to contactInfos and reloads, so chosen numbers drop out of the list. Confirming
 * the OK dialog normalizes the chosen numbers into selectedPhoneNumbers and sends one
 * createCareTeam request per distinct number, removing each number as its response arrives. When
 * that set empties, the messaging app opens, and its activity result either navigates to setup
 * completion or pops the back stack.
 */
package com.mirodor.app.ui.careteam

import android.Manifest
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.CreateCareTeamRequest
import com.mirodor.app.backend.servermodels.ProfileType
import app.auth.NotificationHelper
import network.ApiResult
import app.repository.CareTeamRepository
import app.repository.UserAccountRepository
import app.settings.PermissionHelper
import analytics.AnalyticsHandler
import app.analytics2.AnalyticsTracker as Analytics
import com.mirodor.util.TextUtils2
import widget.ContactPopupView
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remoteconfig.RemoteConfigKey
import featureflags.FeatureFlagHandler
import dispatchers.DispatcherProvider
import javax.inject.Inject

/**
 * The fragment is its own loader callbacks, its own adapter listener, and the click listener
 * handed to mSelectLayout.setItems, so all three route back into this fragment's state.
 */
class CareTeamInviteFragment :
    BaseCareTeamInviteFragment(),
    LoaderManager.LoaderCallbacks<Cursor>,
    CareTeamInviteAdapter.OnInviteActionListener,
    View.OnClickListener {
    /**
     * The phone is kept exactly as passed to onContactSelected, not normalized, and that raw form
     * is what the server request and the SMS URI receive. As a data class it compares by value, so
     * remove in onContactRemoved drops the first equal entry.
     */
    data class ContactInfo(val name: String?, val phone: String, val avatarUri: String?)

    /**
     * Selected contacts in pick order. They drive the selected-items view, the NOT IN exclusion in
     * onCreateLoader, the dialog text, the request loop and the SMS recipients. Two entries can
     * share one normalized number when they are formatted differently.
     */
    private val contactInfos = ArrayList<ContactInfo>()
    /**
     * Normalized numbers still awaiting a server response. It is filled by inviteSelectedContacts
     * and drained by createCareTeamMember, whose last response triggers the SMS step.
     */
    private val selectedPhoneNumbers = HashSet<String>()

    /**
     * Assigned from the navigation arguments in onCreateView. filterText, createCareTeamMember and
     * onActivityResult read it, so they must not run before the view is created.
     */
    private lateinit var mAssociatedDevices: Array<TrackingDeviceEntity>
    private lateinit var mOkButton: ImageView
    private lateinit var mSelectLayout: SelectEditLayout
    private lateinit var mEditText: EditText
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mDialPadImageView: ImageView
    private lateinit var mShowContactsTextView: TextView
    private lateinit var mInviteAdapter: CareTeamInviteAdapter
    /**
     * Last known READ_CONTACTS result. It gates every loader start and picks the input type and
     * the hint.
     */
    private var hasContactsPermission = false

    @Inject
    lateinit var mUserNotifHandler: NotificationHelper

    @Inject
    lateinit var careTeamRepository: CareTeamRepository

    @Inject
    lateinit var mUserAccountRepository: UserAccountRepository

    @Inject
    lateinit var featureFlagHandler: FeatureFlagHandler

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    private val args by navArgs<CareTeamInviteFragmentArgs>()

    /**
     * Joins the second destructured component of each associated device with ", ", so two devices
     * A and B give "A, B".
     */
    private val filterText: String
        get() = buildString {
            mAssociatedDevices.forEach { (_, name) ->
                append(name).append(", ")
            }
            if (isNotEmpty()) {
                setLength(length - 2) // Remove last comma and space
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_care_team_create, container, false)
        mAssociatedDevices = args.associatedDevices

        mOkButton = view.findViewById(R.id.ok_button)
        mSelectLayout = view.findViewById(R.id.selected_view)
        mEditText = view.findViewById(R.id.edit_text)
        mRecyclerView = view.findViewById(R.id.recycler_view)
        mProgressBar = view.findViewById(R.id.progress_bar)
        mDialPadImageView = view.findViewById(R.id.dialpad_imageview)
        mShowContactsTextView = view.findViewById(R.id.show_contacts_textview)

        // Starts disabled and tinted. onContactSelected and onContactRemoved always change the
        // tint and the enabled state together.
        mOkButton.isEnabled = false
        mOkButton.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.dsb_disabled_color),
            PorterDuff.Mode.MULTIPLY
        )
        mOkButton.setOnClickListener { onOkClicked(it) }
        mDialPadImageView.setOnClickListener { onDialPadClicked(it) }
        mEditText.setOnClickListener { onEditTextClicked(it) }
        mShowContactsTextView.setOnClickListener { onShowContactsClicked(it) }
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Every keystroke restarts the loader with the typed text as the search term; without
            // permission the list is emptied instead.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (hasContactsPermission) {
                    loadContacts(s.toString())
                } else {
                    mInviteAdapter.swapCursor(null)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Created with no cursor; rows appear once onLoadFinished swaps one in.
        mInviteAdapter = CareTeamInviteAdapter(context, null, this)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mInviteAdapter

        return view
    }

    override fun onPause() {
        // Loader 0 is destroyed here and created again in onResume, or in onStart through
        // checkContactsPermission. onLoaderReset empties the adapter in between.
        LoaderManager.getInstance(this).destroyLoader(0)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // initLoader reuses loader 0 if onStart already created it, so returning to the screen
        // runs only one query.
        if (hasContactsPermission) {
            LoaderManager.getInstance(this).initLoader(0, null, this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a permission granted in system settings is picked up when the
        // user comes back.
        checkContactsPermission()
    }

    /**
     * Called by the adapter when a row is picked. A number that normalizes to the user's own
     * number is rejected with a message. Otherwise the contact is appended and the list reloads
     * unfiltered, so onCreateLoader now excludes it.
     */
    override fun onContactSelected(contactName: String?, phoneNumber: String, photoUri: String?) {
        // Check to see if you selected yourself
        val user = mUserAccountRepository.getUser()
        val userPhoneNumber = user?.phoneNumber ?: ""
        val normalizedPN = TextUtils2.INSTANCE.toDialableNumber(phoneNumber)
        if (userPhoneNumber == normalizedPN) {
            val message = requireActivity().resources.getString(R.string.invite_self_error_message)
            mUserNotifHandler.showMessage(message)
        } else {
            val contactInfo = ContactInfo(contactName, phoneNumber, photoUri)
            contactInfos.add(contactInfo)
            mSelectLayout.setItems(contactInfos, this)
            // Clearing the text also fires onTextChanged, which restarts the loader once before
            // the explicit reload below.
            mEditText.setText("")
            mOkButton.clearColorFilter()
            mOkButton.isEnabled = true
            loadContacts("")
        }
    }

    private fun checkContactsPermission() {
        hasContactsPermission = PermissionHelper.hasPermission(
            requireActivity().applicationContext,
            Manifest.permission.READ_CONTACTS
        )
        updateHintText()
        if (hasContactsPermission) {
            LoaderManager.getInstance(this).initLoader(0, null, this)
            mShowContactsTextView.visibility = View.GONE
        } else {
            // Check and request perms
            PermissionHelper.requestPermissions(
                activity,
                { hasPerms ->
                    hasContactsPermission = hasPerms
                    // These are the same steps as the granted branch above, run once the request
                    // completes. On denial the show-contacts link stays visible so the user can
                    // retry through onShowContactsClicked.
                    updateHintText()
                    if (hasContactsPermission) {
                        LoaderManager.getInstance(this).initLoader(0, null, this)
                        mShowContactsTextView.visibility = View.GONE
                    } else {
                        Toast.makeText(
                            context,
                            "Please grant permission to show contact list",
                            Toast.LENGTH_LONG
                        ).show()
                        mShowContactsTextView.visibility = View.VISIBLE
                    }
                },
                Manifest.permission.READ_CONTACTS
            )
        }
    }

    private fun onOkClicked(view: View) {
        showConfirmDialog()
    }

    private fun onDialPadClicked(view: View) {
        // Switches to a numeric keyboard and forces it open, so a number can be typed directly.
        mEditText.inputType = InputType.TYPE_CLASS_NUMBER
        mEditText.requestFocus()
        val mgr = requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun onEditTextClicked(view: View) {
        // Text input for searching contacts when permitted, numeric input otherwise
        mEditText.inputType = if (hasContactsPermission) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
    }

    /**
     * If permission was granted meanwhile, the link is just hidden; otherwise the check and the
     * request run again.
     */
    private fun onShowContactsClicked(view: View) {
        if (hasContactsPermission) {
            mShowContactsTextView.visibility = View.GONE
        } else {
            checkContactsPermission()
        }
    }

    /**
     * Called from the popup's remove action. It drops the contact, redraws the selected items and
     * disables OK once none remain. The unfiltered reload lets the removed number show up in the
     * list again.
     */
    private fun onContactRemoved(popupWindow: PopupWindow, contact: ContactInfo, view: View) {
        popupWindow.dismiss()
        contactInfos.remove(contact)
        mSelectLayout.setItems(contactInfos, this)
        mEditText.setText("")
        if (contactInfos.size == 0) {
            mOkButton.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.dsb_disabled_color),
                PorterDuff.Mode.MULTIPLY
            )
            mOkButton.isEnabled = false
        } else {
            mOkButton.clearColorFilter()
            mOkButton.isEnabled = true
        }
        loadContacts("")
    }

    /**
     * Returns the raw typed text, without normalization.
     */
    override fun getFilter(): String {
        return mEditText.text.toString()
    }

    // LoaderCallbacks overrides
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // Here args is the loader Bundle, which shadows the navigation args property. It is null
        // when the loader comes from initLoader and carries KEY_CONTACTS_SEARCH when it comes from
        // loadContacts.
        showProgress()
        val selectionArgs = ArrayList<String>()
        var filter = args?.getString(KEY_CONTACTS_SEARCH)
        // A non-empty search matches the name or the number as a substring, with the same pattern
        // filling both placeholders. Typing "an" with two contacts selected gives (DISPLAY_NAME
        // LIKE ? OR NUMBER LIKE ?) AND (NUMBER NOT IN (?,?)) with args %an%, %an%, phone1, phone2,
        // in that order.
        if (args != null && !TextUtils.isEmpty(filter)) {
            selectionArgs.add("%$filter%")
            selectionArgs.add("%$filter%")
            filter = " AND (${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} LIKE ? OR ${ContactsContract.CommonDataKinds.Phone.NUMBER} LIKE ?)"
        } else {
            filter = ""
        }

        val selectionBuilder = StringBuilder()
        val displayTextBuilder = StringBuilder()
        // One placeholder per selected contact, appended after the search args so that argument
        // order matches placeholder order. The match is against the raw stored phone, so only rows
        // whose NUMBER equals it exactly are hidden.
        contactInfos.forEach { contactInfo ->
            selectionBuilder.append("?,")
            selectionArgs.add(contactInfo.phone)

            displayTextBuilder.append(
                if (TextUtils.isEmpty(contactInfo.name)) contactInfo.phone else contactInfo.name
            ).append(", ")
        }
        if (selectionBuilder.isNotEmpty()) {
            selectionBuilder.setLength(selectionBuilder.length - 1) // Remove last comma
            filter += " AND (${ContactsContract.CommonDataKinds.Phone.NUMBER} NOT IN ($selectionBuilder))"
        }

        if (displayTextBuilder.isNotEmpty()) {
            displayTextBuilder.setLength(displayTextBuilder.length - 2) // Remove last comma and space
        }

        // Only visible contacts that have a phone number, sorted by display name in locale order.
        return CursorLoader(
            requireContext(),
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            CONTACT_PROJECTION,
            "${ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER}=1 AND ${ContactsContract.CommonDataKinds.Phone.IN_VISIBLE_GROUP}=1$filter",
            selectionArgs.toTypedArray(),
            "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} COLLATE LOCALIZED ASC"
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        // Each finished query replaces the adapter's cursor and hides the progress bar shown in
        // onCreateLoader.
        hideProgress()
        mInviteAdapter.swapCursor(data)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        mInviteAdapter.swapCursor(null)
    }

    private fun showConfirmDialog() {
        // The message is filled with the selected contacts' labels and then the device names. Only
        // OK starts the invites.
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(getString(R.string.invite_care_member))
            .setMessage(
                getString(
                    R.string.invite_care_message,
                    joinContactLabels(),
                    filterText
                )
            )
            .setPositiveButton(getString(R.string.text_ok)) { dialogInterface, i ->
                inviteSelectedContacts()
                dialogInterface.dismiss()
            }
            .setNegativeButton(getString(R.string.text_cancel)) { dialogInterface, i ->
                dialogInterface.dismiss()
            }
            .show()
    }

    private fun inviteSelectedContacts() {
        // Check to see if you happen to have selected yourself?
        val user = mUserAccountRepository.getUser()
        val userPhoneNumber = user?.phoneNumber ?: ""

        // Builds the set of distinct normalized numbers to invite. A repeated number is skipped
        // silently, and the user's own number is skipped with a message.
        contactInfos.forEach { contactInfo ->
            showProgress()
            val normalizedPN = TextUtils2.INSTANCE.toDialableNumber(contactInfo.phone)
            if (selectedPhoneNumbers.contains(normalizedPN)) {
                // Don't add a duplicate number
                return@forEach
            }
            if (userPhoneNumber == normalizedPN) {
                // Don't add yourself
                val message = requireActivity().resources
                    .getString(R.string.invite_self_error_message)
                mUserNotifHandler.showMessage(message)
                return@forEach
            }

            selectedPhoneNumbers.add(normalizedPN)
        }
        hideProgress()
        
        // Requests are sent once for each number added to the set above.
        inviteEachContact()
    }

    /**
     * Sends one request per distinct normalized number. invited.add returns false for a repeat, so
     * two contacts that normalize alike trigger a single request carrying the first contact's raw
     * phone.
     */
    private fun inviteEachContact() {
        val invited = HashSet<String>()
        contactInfos.forEach { contactInfo ->
            val normalizedPN = TextUtils2.INSTANCE.toDialableNumber(contactInfo.phone)
            if (selectedPhoneNumbers.contains(normalizedPN) && invited.add(normalizedPN)) {
                createCareTeamMember(contactInfo.phone)
            }
        }
    }

    private fun createCareTeamMember(phoneNumber: String) {
        // Every request carries the ids of all associated devices, taken as the first destructured
        // component of each.
        val trackingDeviceIds = mAssociatedDevices.map { (deviceId) -> deviceId }
        showProgress()
        
        // Runs on the IO dispatcher in the view's lifecycle scope, so it is cancelled if the view
        // is destroyed first; the result is handled back on the main dispatcher.
        viewLifecycleOwner.lifecycleScope.launch(dispatcherProvider.io()) {
            val apiResult = careTeamRepository.createCareTeam(
                CreateCareTeamRequest(
                    phoneNumber, 
                    trackingDeviceIds
                )
            )
            
            withContext(dispatcherProvider.main()) {
                when (apiResult) {
                    is ApiResult.Success -> {
                        analyticsHandler.logEvent(Analytics.AnalyticsEvent.app_menu_care_team_add)
                        // Success and failure both remove this number, normalized the same way it
                        // was added, so whichever response arrives last empties the set. With
                        // three numbers in flight, the first two responses only shrink the set;
                        // the third hides the progress bar and opens the messaging app.
                        selectedPhoneNumbers.remove(TextUtils2.INSTANCE.toDialableNumber(phoneNumber))
                        if (selectedPhoneNumbers.isEmpty()) {
                            hideProgress()
                            val message = "Invited members."
                            mUserNotifHandler.showMessage(message)
                            sendSmsInvites()
                        }
                    }
                    else -> {
                        // A failure names the raw number but still counts toward completion, so
                        // the SMS step runs even if some requests failed.
                        val message = "Error. Could not send care team invitation (" +
                                "$phoneNumber)."
                        mUserNotifHandler.showMessage(message)
                        selectedPhoneNumbers.remove(TextUtils2.INSTANCE.toDialableNumber(phoneNumber))
                        if (selectedPhoneNumbers.isEmpty()) {
                            hideProgress()
                            sendSmsInvites()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only views tagged with a ContactInfo open the popup; other clicks are ignored.
     */
    override fun onClick(v: View) {
        val tag = v.tag
        if (tag is ContactInfo) {
            showContactPopup(tag)
        }
    }

    private fun showContactPopup(contactInfo: ContactInfo) {
        val popupWindow = PopupWindow()
        val contactView = ContactPopupView(requireActivity())
        contactView.bind(
            contactInfo.name, contactInfo.phone, contactInfo.avatarUri
        ) { view -> onContactRemoved(popupWindow, contactInfo, view) }
        popupWindow.contentView = contactView
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        // It is focusable, accepts outside touches and has a transparent background, so tapping
        // outside dismisses it. It is placed top-centre over the list's window, shifted down by
        // care_team_contact_popup_y.
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isOutsideTouchable = true
        popupWindow.showAtLocation(mRecyclerView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, resources.getDimensionPixelOffset(R.dimen.care_team_contact_popup_y))
    }

    /**
     * Labels each contact by name, or by phone when the name is null or empty, joined with ", ". A
     * named Ann plus a nameless contact with phone P gives "Ann, P".
     */
    private fun joinContactLabels(): String {
        return buildString {
            contactInfos.forEach { contactInfo ->
                append(if (TextUtils.isEmpty(contactInfo.name)) contactInfo.phone else contactInfo.name)
                    .append(", ")
            }
            if (isNotEmpty()) {
                setLength(length - 2) // Remove last comma and space
            }
        }
    }

    /**
     * restartLoader drops the current query and starts a new one with this search text. Without
     * permission nothing happens and the list stays as it is.
     */
    private fun loadContacts(filter: String) {
        if (hasContactsPermission) {
            val loaderArgs = Bundle().apply {
                putString(KEY_CONTACTS_SEARCH, filter)
            }
            LoaderManager.getInstance(this).restartLoader(0, loaderArgs, this)
        }
    }

    private fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    /**
     * Addresses every entry in contactInfos, including ones skipped or failed above, joined by ",
     * " after the sms: scheme; contacts P1 and P2 give "sms:P1, P2". The body is sms_blast_body
     * formatted with the device names, then a space and the install link read from the feature
     * flags.
     */
    private fun launchSmsIntent() {
        val data = buildString {
            append("sms:")
            contactInfos.forEachIndexed { i, contactInfo ->
                append(contactInfo.phone)
                if (i < contactInfos.size - 1) {
                    append(", ")
                }
            }
        }

        val message = resources.getString(R.string.sms_blast_body, filterText) +
                " " + featureFlagHandler.get(RemoteConfigKey.AppInstallLinkForInvitation)
        val uri = Uri.parse(data)
        val intent = Intent(Intent.ACTION_SENDTO, uri).apply {
            putExtra("sms_body", message)
        }
        // The request code lets onActivityResult recognise the return from the messaging app.
        startActivityForResult(intent, SMS_INTENT_RESULT.toInt())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code counts, so cancelling the message still leaves this screen. During
        // setup, the first associated device decides isPet and deviceId for the completion screen,
        // with false and null when there are no devices; outside setup the screen is popped.
        if (requestCode == SMS_INTENT_RESULT.toInt()) {
            if (args.isSetup) {
                val bundle: Bundle = if (mAssociatedDevices.isEmpty()) {
                    bundleOf(
                        "isPet" to false,
                        "deviceId" to null
                    )
                } else {
                    val firstDevice = mAssociatedDevices[0]
                    bundleOf(
                        "isPet" to (firstDevice.profileType == ProfileType.PET),
                        "deviceId" to firstDevice.deviceId
                    )
                }
                findNavController().navigate(
                    R.id.action_careTeamInviteFragment_to_setupCompleteFragment,
                    bundle
                )
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Opens the messaging app first, then asks the repository to refresh the care team.
     */
    private fun sendSmsInvites() {
        launchSmsIntent()
        careTeamRepository.refreshCareTeam()
    }

    /**
     * Chooses between two hint strings by permission. It runs whenever the permission state is
     * checked or changes.
     */
    private fun updateHintText() {
        mEditText.setHint(
            getString(if (hasContactsPermission) R.string.media_results_hint else R.string.care_team_invite_hint)
        )
    }

    companion object {
        /**
         * Bundle key under which loadContacts passes the search text to onCreateLoader.
         */
        private const val KEY_CONTACTS_SEARCH = "contacts_search_key"
        /**
         * Declared as a Long and converted with toInt wherever it serves as a request code.
         */
        private const val SMS_INTENT_RESULT = 3000L
        
        /**
         * Columns returned for each phone row in the cursor handed to the adapter.
         */
        private val CONTACT_PROJECTION = arrayOf(
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE
        )
    }
}
