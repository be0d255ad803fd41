/*
 * Shows the signed-in account's profile screen: name, e-mail and avatar, a list of owners and
 * devices, and subscription plan controls. onViewCreated observes the view model's LiveData, wires
 * the buttons and then asks the view model to refresh. Loading, header and list updates go
 * straight to views, while one-off state events pass through handleEvent, which opens dialogs, the
 * share sheet or other screens. Plan choices and confirmations made in dialogs go back to the view
 * model or the messenger. The owner adapter lives only as long as the view and is rebuilt after
 * the view is recreated.
 */
package com.mirodor.app.ui.settings

import analytics.AnalyticsHandler
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.app.ShareCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.app.R
import com.mirodor.app.databinding.FragmentMenuChildProfileBinding
import com.mirodor.app.handlers.feature_flag.UpgradePlan
import events.AnalyticsEvents
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import logging.Logger
import messaging.Messenger
import utils.ImageLoader
import utils.setVisible
import utils.showSnackbar
import utils.viewBindings

class MirodorProfileFragment : BaseFragment(), OwnerAdapter.Listener {

    @Keep
    data class OwnerAndDeviceNames(
        val header: Boolean,
        val id: String?,
        val name: String?,
        val avatarUrl: String?,
        val isOwner: Boolean
    )

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler
    @Inject
    lateinit var messenger: Messenger

    /**
     * Binds to the layout inflated in onCreateView, so both must refer to the same layout.
     */
    private val binding by viewBindings(FragmentMenuChildProfileBinding::bind)

    private val viewModel: MirodorProfileViewModel by viewModels()

    /**
     * Created on the first list delivery and reset in onDestroyView, so a recreated view gets a
     * fresh adapter.
     */
    private var ownerAdapter: OwnerAdapter? = null

    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_menu_child_profile, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears pending subscriptions and drops the adapter, which holds a context and a listener
        // reference to this fragment.
        disposables.clear()
        ownerAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner so they stop with the view and are not registered twice
        // when the view is recreated.
        viewModel.loading.observe(viewLifecycleOwner, ::updateProgress)
        // Each selectedPlanName value is shown as a snackbar message.
        viewModel.selectedPlanName.observe(viewLifecycleOwner, ::showSnackbar)
        viewModel.devices.observe(viewLifecycleOwner, ::onOwnersChanged)
        viewModel.header.observe(viewLifecycleOwner, ::onAccountLoaded)
        viewModel.state.observe(viewLifecycleOwner, ::handleEvent)

        // Button listeners
        binding.backButton.setOnClickListener(::onBackClick)
        binding.avatarContainer.setOnClickListener(::onAvatarClick)
        binding.upgradeButton.setOnClickListener(::onUpgradeClick)
        binding.scanBarcodeButton.setOnClickListener(::onScanClick)
        binding.buyItNowLinkButton.setOnClickListener(::onBuyItNowClick)
        binding.updatePaymentMethodButton.setOnClickListener(::openLink)
        binding.upgradedPlanLinearLayout.setOnClickListener(::reloadPlans)

        // View Model interaction
        viewModel.refresh()
    }

    /**
     * Pass a tapped owner or device on to the view model.
     */
    override fun onDeviceSelected(model: OwnerAndDeviceNames) {
        // The view model decides which detail screen to open and reports it back as a state event.
        viewModel.onDeviceClicked(model)
    }

    private fun onAccountLoaded(header: MirodorProfileViewModel.ProfileHeader){
        // Only the Loaded header fills the views; any other header value leaves them as they are.
        when (header) {
            is MirodorProfileViewModel.ProfileHeader.Loaded -> {
                bindAccount(header.photoUrl, header.name, header.email)
            }
        }
    }

    private fun onOwnersChanged(list: List<OwnerAndDeviceNames>){
        showOwners(list)
    }

    /**
     * Maps each state event to one UI action: sharing, navigation, dialogs or plan-related view
     * visibility.
     */
    private fun handleEvent(event: MirodorProfileViewModel.ProfileEvent) {
        when (event) {
            is MirodorProfileViewModel.ProfileEvent.LoadingEvent -> shareReferral(event.message)
            is MirodorProfileViewModel.ProfileEvent.DeviceDetailsEvent -> navigateToEditKidProfile(event.deviceId)
            is MirodorProfileViewModel.ProfileEvent.PetDetailsEvent -> navigateToEditPetProfile(event.deviceId)
            is MirodorProfileViewModel.ProfileEvent.PlanAvailabilityEvent -> {
                binding.buyItNowLinkButton.setVisible(event.isBuyEnabled)
                binding.updatePaymentMethodButton.setVisible(event.isSubscribed)
                binding.upgradeButtonContainer.setVisible(event.isUpgradeAvailable)
                // The plan row appears only when planId is non-null, and its text is planId
                // itself, so a null id also clears it.
                binding.upgradedPlanLinearLayout.setVisible(event.planId != null)
                binding.planNameTextView.text = event.planId
            }
            is MirodorProfileViewModel.ProfileEvent.PlanListEvent ->
                showPlanPicker(event.planNames, event.selectedPlan)
            is MirodorProfileViewModel.ProfileEvent.ConfirmUpgradeEvent ->
                showUpgradeDialog(event.plan)
            MirodorProfileViewModel.ProfileEvent.DismissEvent ->
                showDeactivateDialog()
            is MirodorProfileViewModel.ProfileEvent.PlanChangeEvent ->
                navigateToUpgradePlan(event.currentPlanName, event.newPlanName)
        }
    }

    private fun shareReferral(msg: String){
        // Opens the system chooser so the user can send the referral message as plain text through
        // any app.
        ShareCompat.IntentBuilder.from(requireActivity())
            .setType("text/plain")
            .setChooserTitle("Share Referral")
            .setText(msg)
            .startChooser()

    }

    private fun showSnackbar(msg: String){
        binding.rootview.showSnackbar(msg)
    }

    /**
     * Show or hide the progress bar.
     */
    private fun updateProgress(isLoading: Boolean) {
        binding.progressBar.setVisible(isLoading)
    }

    /**
     * Show the owners and devices in the list.
     */
    private fun showOwners(data: List<OwnerAndDeviceNames>) {
        // The first list creates the adapter with this fragment as listener; later lists update
        // the existing adapter in place.
        if (ownerAdapter == null) {
            ownerAdapter = OwnerAdapter(requireContext(), data, this)
        } else {
            ownerAdapter?.updateOwners(data)
        }

        // The layout manager and adapter are reassigned on each call, and the list is hidden when
        // it is empty.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.setVisible(data.isNotEmpty())
        binding.recyclerView.adapter = ownerAdapter
    }

    /**
     * Show a dialog for selecting from subscription plans.
     */
    private fun showPlanPicker(map: Map<String, UpgradePlan>, plan: UpgradePlan?) {
        // Dialog rows are the map's keys in iteration order, and the current plan is preselected
        // by matching its name. For example, with keys [A, B, C] and plan.name "B", checkedItem
        // becomes 1. A null plan or a name that is not found leaves it at -1.
        val plans = map.keys.toList()
        val adapter = ArrayAdapter(requireActivity(), R.layout.item_dialog_radio_line, plans)

        var checkedItem = -1
        map@ for ((i, line) in plans.withIndex()) {
            if (line == plan?.name) {
                checkedItem = i
                break@map
            }
        }

        // The builder is null when the fragment has no activity, and then no dialog is shown.
        val builder = activity?.let {
            MaterialAlertDialogBuilder(it)
        }

        // checkedItem is the captured variable that the single-choice listener updates, so Next
        // sends the plan for the row picked last along with the previous plan. While it is still
        // -1, Next only closes the dialog.
        builder?.setPositiveButton(getString(R.string.next)) { p0, p1 ->
            if (checkedItem >= 0) {
                viewModel.onPlanChanged(map[plans[checkedItem]], plan)
            }
        }?.setTitle(getString(R.string.select_plan))?.setSingleChoiceItems(
            adapter, checkedItem
        ) { p0, p1 ->
            checkedItem = p1
        }

        builder?.show()
    }

    private fun showDeactivateDialog() {
        // Yes sends the DeactivatePlan action through the messenger, and Close only dismisses the
        // dialog.
        val builder = MaterialAlertDialogBuilder(requireActivity())
            .setTitle(getString(R.string.cancel_plan_dialog_title))
            .setMessage(getString(R.string.confirm_cancel_plan))
            .setPositiveButton(R.string.yes) { p0, p1 ->
                onDeactivateConfirmed(p0, p1)
            }
            .setNegativeButton(com.instabug.all.R.string.close) { p0, p1 ->
                onDeactivateCancelled(p0, p1)
            }.show()
    }

    private fun onDeactivateConfirmed(dialog: DialogInterface, index: Int) {
        messenger.send(Messenger.Action.DeactivatePlan)
    }

    private fun onDeactivateCancelled(dialog: DialogInterface, index: Int) {
    }

    /**
     * Show a dialog to confirm the chosen plan.
     */
    private fun showUpgradeDialog(plan: UpgradePlan) {
        // The positive button passes the plan from the ConfirmUpgradeEvent on to
        // onUpgradeConfirmed.
        val builder = MaterialAlertDialogBuilder(requireActivity())
            .setTitle(getString(R.string.verify_plan_dialog_title))
            .setMessage(getString(R.string.verify_plan_dialog_message))
            .setPositiveButton(R.string.next) { p0, p1 ->
                onUpgradeConfirmed(plan, p0, p1)
            }
            .setNegativeButton(R.string.cancel) { p0, p1 ->
                onUpgradeCancelled(p0, p1)
            }.show()
    }

    private fun onUpgradeConfirmed(plan: UpgradePlan, dialog: DialogInterface, index: Int) {
        viewModel.deactivatePlan(plan)
    }

    private fun onUpgradeCancelled(dialog: DialogInterface, index: Int) {
    }

    /**
     * Navigate to the kid profile editor.
     */
    private fun navigateToEditKidProfile(deviceId: String) {
        val action = NavGraphDirections.actionMirodorProfileFragmentToEditKidProfileFragment(deviceId)
        findNavController().navigate(action)
    }

    /**
     * Navigate to the pet profile editor.
     */
    private fun navigateToEditPetProfile(deviceId: String) {
        val action = NavGraphDirections.actionMirodorProfileFragmentToEditPetProfileFragment(deviceId)
        findNavController().navigate(action)
    }

    private fun navigateToUpgradePlan(currentPlanName: String?, newPlanName: String?) {
        // Logs the upgrade-start event with entry "account" before navigating, for both the button
        // tap and a PlanChangeEvent.
        val eventParams = HashMap<String, String>()
        eventParams["entry"] = "account"
        analyticsHandler.logEvent(AnalyticsEvents.AnalyticsEvent.app_upgrade_plan_start, eventParams)
        // Slides in from the right going forward and back out to the right on pop.
        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.enter_from_right)
            .setExitAnim(R.anim.exit_to_left)
            .setPopEnterAnim(R.anim.enter_from_left)
            .setPopExitAnim(R.anim.exit_to_right)
            .build()
        // Both names are null when the user opens this from the Upgrade button.
        val action = NavGraphDirections.actionGlobalUpgradePlanFragment().apply {
            setCurrentPlanName(currentPlanName)
            setNewPlanName(newPlanName)
        }
        findNavController().navigate(action, options)
    }

    /**
     * Show the name, e-mail and picture of the account.
     *
     */
    private fun bindAccount(pictureUrl: String, name: String, email: String) {
        Logger.log("init my account called")
        binding.nameTextView.text = name
        binding.emailTextView.text = email
        // Loads the avatar into the image view, passing the name along with the picture URL.
        ImageLoader
            .loadAvatar(context, pictureUrl,
                binding.userAccountImageView, name)
    }

    /**
     * The user taps the "Buy It Now" button.
     */
    private fun onBuyItNowClick(view: View) {
        navigateToBuyItNow()
    }

    /**
     * Navigate to the Buy It Now page.
     */
    private fun navigateToBuyItNow(){
        val action = NavGraphDirections.actionGlobalBuyItNow(false, null, false)
        findNavController().navigate(action)
    }

    /**
     * The user taps the "Upgrade" button to visit the upgrade plan page.
     */
    private fun onUpgradeClick(view: View) {
        // Opens the upgrade screen without a current or new plan name.
        navigateToUpgradePlan(currentPlanName = null, newPlanName = null)
    }

    /**
     * The user taps the "Scan Barcode" button to visit the Barcode Scan page.
     */
    private fun onScanClick(view: View) {
        navigateToScanBarcode()
    }

    /**
     * Navigate to the Barcode Scan page.
     */
    private fun navigateToScanBarcode(){
        val action = NavGraphDirections.actionMirodorProfileFragmentToScanBarcodeIntroFragment(true)
        findNavController().navigate(action)
    }

    private fun onAvatarClick(view: View) {
        // The avatar's on-screen bounds give the start point of the transition: cX is its
        // horizontal centre and cY its top edge. For example, left 100 and width 80 give cX 140.
        // The root view's size goes with them, and the avatar image is the shared element, named
        // "userAccountImageView".
        val fragmentRect = Rect()
        binding.avatarContainer.getGlobalVisibleRect(fragmentRect)
        val cX = fragmentRect.left + binding.avatarContainer.width/2
        val cY = fragmentRect.top
        val extras = FragmentNavigatorExtras(binding.userAccountImageView to "userAccountImageView")
        val action = NavGraphDirections.actionMirodorProfileFragmentToEditAccountProfileFragment(
            cX,
            cY,
            binding.rootview.width,
            binding.rootview.height
        )
        findNavController().navigate(action, extras)
    }

    private fun reloadPlans(view: View) {
        // Asks the view model to load plans again when the user taps the plan row.
        viewModel.loadPlans()
    }

    private fun openLink(view: View) {
        // Opens the payment-method link from the view model in whatever app handles ACTION_VIEW
        // for it.
        val openURL = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(viewModel.paymentMethodLink)
        )
        // startActivity throws when no app can handle the intent, so the error is caught and a
        // toast is shown.
        try {
            startActivity(openURL)
        } catch (ex: Exception) {
            Toast.makeText(requireContext(), "No app to open link", Toast.LENGTH_LONG).show()
        }
    }

    private fun onBackClick(view: View) {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.onBackPressed()
    }
}
